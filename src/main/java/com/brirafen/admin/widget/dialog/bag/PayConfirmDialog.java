/*
 * Confirmation dialog that passes its three buttons on to a PayConfirmListener. onCreate inflates
 * the layout, blocks dismissal by touching outside and routes the close, cancel and confirm views
 * to onClick. Only the close button dismisses the dialog itself; after onConfirm or onCancelPay
 * the dialog stays open until the caller dismisses it.
 */
package com.brirafen.admin.widget.dialog.bag;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brirafen.admin.R;

public class PayConfirmDialog extends Dialog implements View.OnClickListener {
    TextView closeView;
    TextView contentView;
    TextView cancelView;
    TextView enterView;
    View midView;
    private PayConfirmListener listener;

    public PayConfirmDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public PayConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Returns this so the call can be chained, e.g. new
     * PayConfirmDialog(ctx).setListener(l).show(). With a null listener, confirm and cancel do
     * nothing, while close still dismisses.
     */
    public PayConfirmDialog setListener(PayConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_msg_close:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.dialog_msg_enter:
                // Neither confirm nor cancel-pay dismisses the dialog here; the listener is
                // responsible for closing it.
                if (listener != null) {
                    listener.onConfirm();
                }

                break;
            case R.id.dialog_msg_cancel:
                if (listener != null) {
                    listener.onCancelPay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_package_cash_payment, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);

        closeView = (TextView) rootView.findViewById(R.id.dialog_msg_close);
        contentView = (TextView) rootView.findViewById(R.id.dialog_msg_content);
        cancelView = (TextView) rootView.findViewById(R.id.dialog_msg_cancel);
        enterView = (TextView) rootView.findViewById(R.id.dialog_msg_enter);
        midView = rootView.findViewById(R.id.view_mid);
        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);
    }

    /**
     * onCancel comes from the close button and follows dismissal; onCancelPay comes from the
     * cancel button and leaves the dialog open.
     */
    public interface PayConfirmListener {
        void onConfirm();

        void onCancelPay();

        void onCancel();

    }

}
