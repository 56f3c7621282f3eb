/*
 * Sends error and info messages to Android Log only after setEnabled(true). Logging is off by
 * default.
 */
package com.brirafen.ocr.util

import android.util.Log

/**
 * @Description: 输出log日志
 */
object LogUtils2 {
    private var enabled: Boolean = false
    fun setEnabled(enabled: Boolean) {
        LogUtils2.enabled = enabled
    }
    @JvmStatic
    fun logError(tag: String, value: String) {
        if (enabled) {
            Log.e(tag,value)
        }
    }

    fun logInfo(tag: String, value: String) {
        if (enabled) {
            Log.i(tag,value)
        }
    }
}
