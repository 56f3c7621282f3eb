/*
 * Confirm dialog subclass whose two setListener overloads adapt either a confirm-and-cancel
 * listener or a confirm-only one to the base class's listen call.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;

/**
 * Message dialog with enter and cancel.
 */
public class MessageDialog extends BaseConfirmDialog<MessageDialog> {

    public interface MessageDialogListener {
        void onConfirm();

        void onCancel();
    }

    public interface DialogActionListener {
        void onConfirm();
    }

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog setListener(MessageDialogListener l) {
        return l == null ? listen(null, null) : listen(l::onConfirm, l::onCancel);
    }

    /**
     * No cancel callback is handed on here. A bare null argument matches both overloads, so it
     * must be cast to one of the interfaces to compile.
     */
    public MessageDialog setListener(DialogActionListener l) {
        return l == null ? listen(null, null) : listen(l::onConfirm, null);
    }
}
