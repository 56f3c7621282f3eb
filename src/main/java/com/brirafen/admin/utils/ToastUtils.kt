package com.brirafen.admin.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import java.lang.ref.WeakReference

object ToastUtils {
    private val mHashMap = HashMap<Context, WeakReference<Toast>>()


    @JvmStatic
    fun showNotNull(context: Context, str: String?) {
        if (str == null) {
            return
        }
        show2(str)
    }

    @JvmStatic
    fun showNonEmpty(context: Context, str: String?) {
        if (android.text.TextUtils.isEmpty(str)) {
            return
        }
        show2(str ?: "")
    }

    @JvmStatic
    fun showNonEmptyText(str: String?) {
        if (android.text.TextUtils.isEmpty(str)) {
            return
        }
        show2(str ?: "")
    }

    @JvmStatic
    fun showSafe(context: Context, str: String?) {
        try {
            show2(str ?: "")
        } catch (e: Exception) {
            Toast.makeText(context, "${str}", Toast.LENGTH_SHORT).show()
        }
    }

    fun show2(text: CharSequence, gravity: Int = Gravity.CENTER) {
        app.log.ToastUtils.show(text, gravity)
    }
}
