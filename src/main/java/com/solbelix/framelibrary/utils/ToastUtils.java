/*
 * Static toast entry points for the older screens; every variant forwards to show, so error,
 * success, warning and the rest look identical, centered on screen.
 */
package com.solbelix.framelibrary.utils;

import android.content.Context;
import android.view.Gravity;

/**
 * Toasts of the older screens: every kind shows the text through the app's one reusable toast
 * (app.log.ToastUtils), which drops empty text and calls from other threads.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text) {
        // A null context skips the update of the shared toast's context; passing the application
        // context keeps the singleton from holding an activity.
        if (context != null) {
            app.log.ToastUtils.INSTANCE.setContext(context.getApplicationContext());
        }
        // Null text is turned into an empty string before it reaches the shared toast.
        app.log.ToastUtils.INSTANCE.show(text == null ? "" : text, Gravity.CENTER);
    }

    /**
     * Each of these names only calls show with the same arguments.
     */
    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showError(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showSuccess(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showWarning(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showTip(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showHint(Context context, CharSequence text) {
        show(context, text);
    }
}
