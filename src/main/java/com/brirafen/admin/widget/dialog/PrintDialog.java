/*
 * Chainable wrapper around AlertDialog.Builder: each setter copies its value onto the builder and
 * returns this, so calls can be strung together after builder(). isShowing and dismiss act on the
 * held dialog field and do nothing while it is null.
 */
package com.brirafen.admin.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** The printing-in-progress dialog: title, message and two buttons, each handed the dialog's button view. */
public class PrintDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public PrintDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /**
     * Returns this unchanged, only to start a call chain.
     */
    public PrintDialog builder() {
        return this;
    }

    public PrintDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public PrintDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public PrintDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public PrintDialog setNegativeButton(String text, View.OnClickListener listener) {
        // The builder's (dialog, which) callback becomes a View callback by looking up the button
        // for which on the held dialog when the click happens.
        builder.setNegativeButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public PrintDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
