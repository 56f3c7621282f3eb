/*
 * Lets the user type or scan an order number, checks it, and reports it through an OnScanListener.
 * The views are bound in onCreate, so setNumberText works only after creation. onScan does not
 * dismiss, so the dialog stays open while a scan runs. Enter checks the number and, if it passes,
 * calls onEnter and dismisses. Cancel calls onCancel and dismisses, and the x icon dismisses with
 * no callback.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;

/**
 * 输入或扫描单号对话框
 */

public class ScanInputDialog extends Dialog implements View.OnClickListener {

    /**
     * Used as the context of the validation toasts; assigned in the one-argument constructor.
     */
    Context context;

    TextView cancelButton;

    TextView enterButton;

    EditText numberInput;

    ImageView scanButton;

    ImageView closeButton;

    private OnScanListener listener;

    public ScanInputDialog(Context context) {
        this(context, R.style.Dialog);
        this.context = context;
    }

    public ScanInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 验证单号是否正确
     *
     * @param number
     * @return
     */
    private boolean validateNumber(String number) {
        // The empty check comes before the format rule, so a blank field gets the prompt to enter
        // or scan rather than a format error.
        if (OrderValidator.isEmpty(number)) {
            ToastUtils.showNotNull(context, "请输入或扫描单号");
            return false;
        }
        if (!OrderValidator.isValidOrderNoInApp(number)) {
            ToastUtils.showNotNull(context, "单号不符合规则");
            return false;
        }
        return true;
    }

    public ScanInputDialog setListener(OnScanListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置单号
     *
     * @param number 单号
     */
    public void setNumberText(String number) {
        // Replaces the field's text; the next tap on enter checks whatever the field then holds.
        numberInput.setText(number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel_x:
                dismiss();
                break;
            case R.id.dialog_msg_cancel:
                listener.onCancel();
                dismiss();
                break;
            case R.id.dialog_msg_enter:
                // Without a listener, enter neither checks the number nor dismisses.
                if (listener != null) {
                    String number = numberInput.getText().toString();
                    if (validateNumber(number)) {
                        listener.onEnter(number);
                        dismiss();
                    }
                }
                break;
            case R.id.iv_scan_black:
                // Scanning keeps the dialog open; only enter, cancel and the x icon dismiss it.
                listener.onScan();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.close_open_dialog2, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        cancelButton = view.findViewById(R.id.dialog_msg_cancel);
        enterButton = view.findViewById(R.id.dialog_msg_enter);
        numberInput = view.findViewById(R.id.et_id_card_number);
        scanButton = view.findViewById(R.id.iv_scan_black);
        closeButton = view.findViewById(R.id.iv_cancel_x);

        cancelButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public interface OnScanListener {

        void onCancel();

        void onEnter(String number);

        void onScan();
    }
}
