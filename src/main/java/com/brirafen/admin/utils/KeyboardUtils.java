/*
 * Each public method ends in one of two routines: hideKeyboard(Context) asks the input method
 * manager to close the keyboard for the window of the focused view, and showKeyboard(Context,
 * View) focuses a view and asks for the keyboard to open. The other names are aliases that pass
 * their argument through unchanged, and the no-argument forms first fetch ActivityStack's current
 * activity. No state is kept between calls.
 */
package com.brirafen.admin.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard; without a context it works on the current activity of ActivityStack.
 */
public class KeyboardUtils {

    /**
     * A null or non-activity context is ignored, because only an activity gives a focused view and
     * a window to take a token from.
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's token still identifies the activity's window, so
        // the keyboard can be closed anyway.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard() { hideKeyboard(ActivityStack.getInstance().currentActivity()); }
    public static void hideSoftInput() { hideKeyboard(); }
    public static void hideSoftInput(Context context) { hideKeyboard(context); }
    public static void hideSoftKeyboard(Context context) { hideKeyboard(context); }
    public static void hide(Context context) { hideKeyboard(context); }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus comes first because the input method opens for the focused view; SHOW_IMPLICIT
        // makes this an implicit request, which the system may ignore.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * When nothing has focus, getCurrentFocus gives null and the two-argument form returns without
     * doing anything.
     */
    public static void showKeyboard(Context context) {
        if (context instanceof Activity) {
            showKeyboard(context, ((Activity) context).getCurrentFocus());
        }
    }

    public static void showKeyboard() { showKeyboard(ActivityStack.getInstance().currentActivity()); }
    public static void showSoftKeyboard() { showKeyboard(); }
    public static void showSoftInput(Context context, View view) { showKeyboard(context, view); }
}
