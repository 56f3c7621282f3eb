/*
 * Shows short toasts from the main thread through one reused Toast built from the context given to
 * setContext. show recreates the toast when the text changes, or when the same text was last shown
 * at least 2000 ms ago. Otherwise it re-shows the existing toast. lastText and lastShowTime carry
 * this state between calls. setContext must be called first, since with no context createToast
 * leaves toast null and show displays nothing.
 */
package app.log

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

/**
 *
 * 可重用的Toast管理
 *
 */
@SuppressLint("StaticFieldLeak")
object ToastUtils {
    private var toast: Toast? = null
    private var lastText: CharSequence? = null
    private var lastShowTime: Long = 0
    private var context: Context? = null

    @SuppressLint("ShowToast")
    private fun createToast() {
        val ctx = context ?: return
        toast = Toast.makeText(ctx, "", Toast.LENGTH_SHORT)
    }

    private fun getText(): CharSequence? {
        return lastText
    }

    private fun setText(text: CharSequence) {
        toast?.setText(text)
        lastText = text
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun show(text: CharSequence, gravity: Int = Gravity.CENTER) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        // Calls from any thread other than the main looper's are dropped silently rather than
        // posted.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            return
        }
        if (toast != null) {
            if (text != getText()) {
                // A different text arriving within 200 ms of the last shown one blocks the calling
                // main thread for 200 ms before the old toast is cancelled.
                if (System.currentTimeMillis() - lastShowTime < 200) {
                    Thread.sleep(200)
                }
                toast?.cancel()
                toast = null
            } else {
                if (System.currentTimeMillis() - lastShowTime >= 2000) {
                    toast?.cancel()
                    toast = null
                }
            }
        }
        if (toast == null) {
            lastShowTime = System.currentTimeMillis()
            createToast()
        }
        if (text != getText()) {
            lastShowTime = System.currentTimeMillis()
        }
        setText(text)
        toast?.setGravity(gravity, 0, 0)
        toast?.show()
    }
}
