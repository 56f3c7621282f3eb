/*
 * Appends timestamped lines to the daily log through FileLogger on a background coroutine, but
 * only when the logEnabled flag is set.
 */
package com.brirafen.admin.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FileLogKt {

    private val logEnabled = false

    /**
     * 日志时间格式化器
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")

    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    @JvmName("getDateFormat")
    fun getDateFormat(): SimpleDateFormat = dateFormat

    /**
     * 日志写入
     */
    @JvmStatic
    fun writeLog(content: String) {
        if (logEnabled) {
            // The work runs on Dispatchers.IO in GlobalScope, so callers never wait. The timestamp
            // is taken when the coroutine runs, followed by a tab and then the content.
            GlobalScope.launch(Dispatchers.IO) {
                val message = getDateFormat().format(System.currentTimeMillis()) + "\t" + content
                FileLogger.writeDailyLog(message)
            }
        }
    }

}
