/*
 * Subclass of ConfirmDialog4 that adapts a one-method DialogClickListener to the base
 * ConfirmDialogListener, passing the clicked button view on unchanged. The three setters are one
 * call under different names, each returning this for chaining.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * Resend / search-again confirmation: the listener gets the button pressed (btn_cancel_search or
 * btn_search_again).
 */
public class ResendDialog extends ConfirmDialog4 {

    public interface DialogClickListener {
        void OnEnterClick(View view);
    }

    public ResendDialog(Context context) {
        super(context);
    }

    public ResendDialog setOnDialogClickListener(DialogClickListener l) {
        // A null listener passes null to setOnButtonClickListener instead of a wrapper.
        setOnButtonClickListener(l == null ? null : new ConfirmDialogListener() {
            @Override
            public void onButtonClick(View v) {
                l.OnEnterClick(v);
            }
        });
        return this;
    }

    public ResendDialog setDialogClickListener(DialogClickListener l) {
        return setOnDialogClickListener(l);
    }

    public ResendDialog setOnConfirmListener(DialogClickListener l) {
        return setOnDialogClickListener(l);
    }
}
