/*
 * Gathers many toast entry points behind one object. Most of them end in show2, which hands the
 * text to app.log.ToastUtils with centered gravity. Only the context-taking short and long
 * variants build a platform Toast, using the application context. Names such as showError, showTip
 * and showWarning are aliases that differ only in short or long duration.
 */
package com.brirafen.admin.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import java.lang.ref.WeakReference

object ToastUtils {
    private val mHashMap = HashMap<Context, WeakReference<Toast>>()


    @JvmStatic
    fun showNotNull(context: Context, str: String?) {
        // Only null is filtered here, so an empty string still reaches show2; the context argument
        // is not used.
        if (str == null) {
            return
        }
        show2(str)
    }

    @JvmStatic
    fun showNonEmpty(context: Context, str: String?) {
        // isEmpty rejects both null and the empty string, so the elvis fallback below only
        // satisfies the type.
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
            // This fallback runs only when show2 throws; the string template shows the text "null"
            // when str is null.
            Toast.makeText(context, "${str}", Toast.LENGTH_SHORT).show()
        }
    }

    fun show2(text: CharSequence, gravity: Int = Gravity.CENTER) {
        app.log.ToastUtils.show(text, gravity)
    }

    /** Shows msg for the given length; with no context through the shared toast; null or empty msg shows nothing. */
    private fun toast(context: Context?, msg: CharSequence?, length: Int) {
        if (android.text.TextUtils.isEmpty(msg)) {
            return
        }
        if (context == null) {
            // The emptiness check above guarantees that msg is non-null here.
            show2(msg!!)
        } else {
            // Using the application context keeps the toast from holding a reference to the
            // caller's activity.
            Toast.makeText(context.applicationContext ?: context, msg, length).show()
        }
    }

    @JvmStatic
    fun show(context: Context?, msg: CharSequence?) = toast(context, msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun show(msg: CharSequence?) = toast(null, msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(null, msg)

    @JvmStatic
    fun showShort(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showTip(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showMessage(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showError(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showErrorToast(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showWarning(context: Context?, msg: CharSequence?) = show(context, msg)

    /**
     * showLong and showMessageL are the only entry points that use LENGTH_LONG.
     */
    @JvmStatic
    fun showLong(context: Context?, msg: CharSequence?) = toast(context, msg, Toast.LENGTH_LONG)

    @JvmStatic
    fun showMessageL(context: Context?, msg: CharSequence?) = showLong(context, msg)
}
