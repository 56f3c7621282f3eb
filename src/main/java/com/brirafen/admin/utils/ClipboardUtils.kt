/*
 * Copies text to the system clipboard through one shared instance and reports the outcome with a
 * toast. A null message shows a failure toast and copies nothing.
 */
package com.brirafen.admin.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardUtils{

    companion object{

        fun getInstance(): ClipboardUtils{
            return SingletonHolder.getInstance()
        }

        /**
         * The holder object creates the single instance the first time getInstance is called.
         */
        private object SingletonHolder {
            @SuppressLint("StaticFieldLeak")
            private val instance = ClipboardUtils()
            fun getInstance(): ClipboardUtils {
                return instance
            }
        }
    }


    private var clipboardManager : ClipboardManager?= null

    fun copyText(context: Context, msg: String?){
        if(null==msg){
            ToastUtils.showNotNull(context, "复制失败")
            return
        }
        if (null == clipboardManager) {
            // The manager is fetched from the first context passed in and is reused on every later
            // call.
            clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        val clip = ClipData.newPlainText("Label", msg)
        clipboardManager?.setPrimaryClip(clip)
        ToastUtils.showNotNull(context, "复制信息成功")
    }

}
