/*
 * Maps a confirm/cancel listener onto the base dialog. Enter runs onConfirm and cancel or the X
 * runs onCancel, each after the dialog is dismissed; null clears both. setCanCancel is a second
 * name for the base dialog's cancelable setter.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;

/**
 * Dialog asking the user to go on with an action or not.
 */
public class ActionDialog extends BaseConfirmDialog<ActionDialog> {

    public interface MessageDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ActionDialog(Context context) {
        super(context);
    }

    public ActionDialog setListener(MessageDialogListener l) {
        return l == null ? listen(null, null) : listen(l::onConfirm, l::onCancel);
    }

    public ActionDialog setOnDialogListener(MessageDialogListener l) {
        return setListener(l);
    }

    public ActionDialog setCanCancel(boolean cancelable) {
        return setOutsideCancelable(cancelable);
    }
}
