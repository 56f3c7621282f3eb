/*
 * Payment prompt that shows the freight due for a waybill, a scan-to-pay QR code and three
 * controls, relaying clicks to a JdPayListener. The views are bound only in onCreate, so
 * showPayment, setContent, setSecondaryContent and setQrCode must be called after the dialog has
 * been created. Only the close control dismisses the dialog; confirm and cancel just notify the
 * listener and leave the caller to decide when to close it.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.JDPaymentBean;
import com.brirafen.admin.utils.BitmapUtils2;
import com.brirafen.admin.utils.OrderValidator;

/**
 * 京东支付Dialog
 */

public class JdPayDialog extends Dialog implements View.OnClickListener {

    private JdPayListener listener;

    TextView titleView;
    TextView closeView;
    TextView contentView;
    TextView cancelView;
    TextView enterView;
    TextView secondaryContentView;
    ImageView qrImageView;
    View dividerView;

    public JdPayDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public JdPayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builds a 500-pixel QR bitmap from the text. Empty content, or a null bitmap from
     * BitmapUtils2, leaves the previous image in place.
     */
    private void showQrCode(String qrCodeContent) {
        if (OrderValidator.isNotEmpty(qrCodeContent)) {
            Bitmap bitmap = BitmapUtils2.createQrCode(qrCodeContent, 500);
            if (bitmap != null) {
                qrImageView.setImageBitmap(bitmap);
            }
        }
    }

    public JdPayDialog setContent(Spanned str) {
        contentView.setText(str);
        return this;
    }

    public JdPayDialog setSecondaryContent(Spanned str) {
        secondaryContentView.setText(str);
        return this;
    }

    /**
     * Composes a coloured HTML line: the waybill number (passed through OrderValidator.beforeDash
     * and wrapped in quotes), then the freight amount (bean.getAmount() converted by
     * OrderValidator.fenToYuan), followed by the unit "元". A fixed second line asks the payer to
     * scan the code with WeChat or JD, and then the bean's QR text is rendered.
     */
    public void showPayment(String expNo, JDPaymentBean bean) {

        Spanned title = Html.fromHtml("<font color=#666666>运单号</font><font color=#141F33>" + "\"" + OrderValidator.beforeDash(expNo) + "\"" + "</font>" +
                "<font color=#666666>需要收运费</font><font color=#4B96F9>" + OrderValidator.fenToYuan(bean.getAmount()) + "</font><font color=#666666>元</font>");
        Spanned content = Html.fromHtml("<font color=#616B80>请使用微信或京东扫码收款</font>");

        this.setContent(title)
                .setSecondaryContent(content)
                .setQrCode(bean.getQrCode());
    }

    public JdPayDialog setListener(JdPayListener listener) {
        this.listener = listener;
        return this;
    }

    public JdPayDialog setQrCode(String qrCodeContent) {
        showQrCode(qrCodeContent);
        return this;
    }


    @Override
    public void onClick(View v) {
        // Confirm and cancel-button clicks only notify the listener and do not dismiss. The close
        // control dismisses first and then reports onCancel.
        switch (v.getId()) {
            case R.id.dialog_msg_enter:
                if (listener != null) {
                    listener.onEnterClick();
                }
                break;
            case R.id.dialog_msg_cancel:
                if (listener != null) {
                    listener.onCancelButtonClick();
                }
                break;
            case R.id.dialog_msg_close:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches do not dismiss, so the close control is the only in-dialog way to close
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.jd_pay_dialog, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        titleView = view.findViewById(R.id.dialog_msg_title);
        closeView = view.findViewById(R.id.dialog_msg_close);
        contentView = view.findViewById(R.id.dialog_msg_content);
        cancelView = view.findViewById(R.id.dialog_msg_cancel);
        enterView = view.findViewById(R.id.dialog_msg_enter);
        secondaryContentView = view.findViewById(R.id.dialog_msg_content_2);
        dividerView = view.findViewById(R.id.view_mid);
        qrImageView = view.findViewById(R.id.iv_pay);
        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);

    }

    public interface JdPayListener {
        void onCancel();

        void onEnterClick();

        void onCancelButtonClick();
    }
}
