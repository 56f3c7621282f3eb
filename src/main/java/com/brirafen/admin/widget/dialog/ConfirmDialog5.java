package com.brirafen.admin.widget.dialog;

import android.content.Context;

/**
 * Confirm dialog of the bag and out-stock screens.
 */
public class ConfirmDialog5 extends BaseConfirmDialog<ConfirmDialog5> {

    /** Enter reports onPositive, cancel onNegative; by default they go on to onConfirm and onCancel. */
    public interface BagDialogListener {
        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onPositive() {
            onConfirm();
        }

        default void onNegative() {
            onCancel();
        }
    }

    public ConfirmDialog5(Context context) {
        super(context);
    }

    /** Back to the default texts, for a dialog that is shown again with other ones. */
    public ConfirmDialog5 configure() {
        return setTitle("").setMessage("").setConfirmText(getContext().getString(android.R.string.ok))
                .setCancelText(getContext().getString(android.R.string.cancel)).setCancelVisible(true);
    }

    public ConfirmDialog5 setListener(BagDialogListener l) {
        return l == null ? listen(null, null) : listen(l::onPositive, l::onNegative);
    }

    public ConfirmDialog5 setDialogListener(BagDialogListener l) {
        return setListener(l);
    }

    public ConfirmDialog5 setBagDialogListener(BagDialogListener l) {
        return setListener(l);
    }

    public ConfirmDialog5 setPositiveButton(String text) {
        return setConfirmText(text);
    }

    public ConfirmDialog5 setNegativeButton(String text) {
        return setCancelText(text);
    }
}
