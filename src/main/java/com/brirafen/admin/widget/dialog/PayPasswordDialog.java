/*
 * Subclass that only renames listener callbacks: setOnPayListener wraps an OnPayListener in a
 * PasswordDialog.OnPasswordListener, so the base click handling stays the same.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;

/** The pay-password dialog under the listener names the lease order screen uses. */
public class PayPasswordDialog extends PasswordDialog {

    public PayPasswordDialog(Context context) {
        super(context);
    }

    public void setOnPayListener(final OnPayListener listener) {
        // Replaces any listener set earlier through setOnPasswordListener; cancel and confirm pass
        // straight through, and the close mark's onBack becomes onClose.
        setOnPasswordListener(new OnPasswordListener() {
            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onConfirm(String password) {
                listener.onConfirm(password);
            }

            @Override
            public void onBack() {
                listener.onClose();
            }
        });
    }

    public interface OnPayListener {
        void onCancel();

        void onConfirm(String password);

        void onClose();
    }
}
