/*
 * Both listener types report only the enter button, after the dialog is dismissed. Cancel and the
 * X close it without a callback, and setting either listener replaces the other.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;

/**
 * Confirm dialog that reports only the enter button.
 */
public class ConfirmDialog3 extends BaseConfirmDialog<ConfirmDialog3> {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnEnterClickListener {
        void OnEnterClick();
    }

    public ConfirmDialog3(Context context) {
        super(context);
    }

    public ConfirmDialog3 setOnConfirmListener(OnConfirmListener l) {
        return l == null ? listen(null, null) : listen(l::onConfirm, null);
    }

    public ConfirmDialog3 setOnEnterClickListener(OnEnterClickListener l) {
        return l == null ? listen(null, null) : listen(l::OnEnterClick, null);
    }

    public ConfirmDialog3 withListener(OnEnterClickListener l) {
        return setOnEnterClickListener(l);
    }
}
