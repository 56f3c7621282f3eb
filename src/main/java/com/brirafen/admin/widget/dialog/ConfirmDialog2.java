/*
 * Confirm dialog whose full listener has three setter names. The one-method OnConfirmListener
 * reports only enter, so cancel and the X just dismiss.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;

/**
 * Confirm dialog with a one-callback and a confirm/cancel listener.
 */
public class ConfirmDialog2 extends BaseConfirmDialog<ConfirmDialog2> {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog2(Context context) {
        super(context);
    }

    /**
     * Each setter replaces both callbacks through listen, so the last one set wins.
     */
    public ConfirmDialog2 setListener(ConfirmDialogListener l) {
        return l == null ? listen(null, null) : listen(l::onConfirm, l::onCancel);
    }

    public ConfirmDialog2 setDialogListener(ConfirmDialogListener l) {
        return setListener(l);
    }

    public ConfirmDialog2 setOnConfirmListener(ConfirmDialogListener l) {
        return setListener(l);
    }

    public ConfirmDialog2 setOnConfirmListener(OnConfirmListener l) {
        return l == null ? listen(null, null) : listen(l::onConfirm, null);
    }

    /**
     * Changes the enter button's label.
     */
    public ConfirmDialog2 setButtonText(String text) {
        return setConfirmText(text);
    }
}
