/*
 * Confirm dialog subclass that only adds two listener setters, each adapting a two-method listener
 * to the base class's listen call, confirm first and cancel second.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;

/**
 * Confirm dialog whose message is styled text (Html.fromHtml spans).
 */
public class HtmlConfirmDialog extends BaseConfirmDialog<HtmlConfirmDialog> {

    public interface HtmlConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public HtmlConfirmDialog(Context context) {
        super(context);
    }

    /**
     * A null listener passes null for both callbacks to listen.
     */
    public HtmlConfirmDialog setOnDialogListener(HtmlConfirmDialogListener l) {
        return l == null ? listen(null, null) : listen(l::onConfirm, l::onCancel);
    }

    public HtmlConfirmDialog setListener(OnConfirmListener l) {
        return l == null ? listen(null, null) : listen(l::onConfirm, l::onCancel);
    }
}
