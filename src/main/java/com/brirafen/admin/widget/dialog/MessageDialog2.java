/*
 * One-button variant of the base confirm dialog: the cancel button is hidden from construction on,
 * and all three listener setters route the remaining button to onDismiss.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;

/**
 * One-button message dialog; its button reports onDismiss (by default onConfirm).
 */
public class MessageDialog2 extends BaseConfirmDialog<MessageDialog2> {

    public interface DialogDismissListener {
        default void onConfirm() {
        }

        /**
         * Overriding onDismiss bypasses onConfirm; overriding only onConfirm is enough, because
         * this default calls it.
         */
        default void onDismiss() {
            onConfirm();
        }
    }

    public MessageDialog2(Context context) {
        super(context);
        setCancelVisible(false);
    }

    public MessageDialog2 setListener(DialogDismissListener l) {
        // The cancel slot gets null, matching the hidden cancel button.
        return l == null ? listen(null, null) : listen(l::onDismiss, null);
    }

    public MessageDialog2 setDismissListener(DialogDismissListener l) {
        return setListener(l);
    }

    public MessageDialog2 setDialogDismissListener(DialogDismissListener l) {
        return setListener(l);
    }

    public MessageDialog2 setButtonText(String text) {
        return setConfirmText(text);
    }
}
