/*
 * Maps four listener interfaces onto the base dialog's enter and cancel callbacks. Every setter
 * goes through listen, so only the last one set is in effect.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;

/**
 * Confirm dialog; its screens listen under four names.
 */
public class ConfirmDialog extends BaseConfirmDialog<ConfirmDialog> {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /** showCloth on enter, hideCloth on cancel. */
    public interface OnConfirmListener {
        void showCloth();

        void hideCloth();
    }

    public interface OnEnterClickListener {
        void OnEnterClick();
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Enter runs onConfirm and cancel or the X runs onCancel, each after the dialog is dismissed;
     * null clears both.
     */
    public ConfirmDialog setListener(ConfirmDialogListener l) {
        return l == null ? listen(null, null) : listen(l::onConfirm, l::onCancel);
    }

    public ConfirmDialog setOnDialogListener(ConfirmDialogListener l) {
        return setListener(l);
    }

    public ConfirmDialog setConfirmListener(ConfirmListener l) {
        return l == null ? listen(null, null) : listen(l::onConfirm, l::onCancel);
    }

    public ConfirmDialog setListener(OnConfirmListener l) {
        return l == null ? listen(null, null) : listen(l::showCloth, l::hideCloth);
    }

    public ConfirmDialog setOnEnterClickListener(OnEnterClickListener l) {
        // With this listener, cancel and the X only dismiss.
        return l == null ? listen(null, null) : listen(l::OnEnterClick, null);
    }

    public ConfirmDialog withListener(OnEnterClickListener l) {
        return setOnEnterClickListener(l);
    }

    /**
     * Hides the cancel button; the X still reports cancel.
     */
    public ConfirmDialog setCancelEnabled(boolean enabled) {
        return setCancelVisible(enabled);
    }

    /**
     * The hint is shown as the dialog's message.
     */
    public ConfirmDialog setHint(String hint) {
        return setMessage(hint);
    }
}
