/*
 * Asks for a phone number, checks it, and passes it to an OnPhoneConfirmListener. The views are
 * bound in onCreate, so setTitleText works only after the dialog is created. Enter goes through
 * submitPhone; cancel and the close icon both dismiss without any callback. Outside touches are
 * ignored.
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
 * 手机号输入对话框
 */

public class PhoneInputDialog extends Dialog implements View.OnClickListener {

    TextView titleView;

    ImageView closeButton;

    EditText phoneInput;

    TextView cancelButton;

    TextView enterButton;

    private OnPhoneConfirmListener confirmListener;

    public PhoneInputDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public PhoneInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 提交添加手机号码
     */
    private void submitPhone() {
        // Returns early with a toast on an empty or malformed number and keeps the dialog open for
        // correction; only a valid number reaches the listener.
        String phone = phoneInput.getText().toString();
        if (OrderValidator.isEmpty(phone)) {
            ToastUtils.showSafe(getContext(), "添加手机号码不能为空");
            return;
        }
        if (!OrderValidator.isValidMobile(phone)) {
            ToastUtils.showSafe(getContext(), "添加手机号码不合法");
            return;
        }

        //监听事件添加电话数据
        if (confirmListener != null) {
            // Dismisses only after the listener has received the number; with no listener set, a
            // valid number leaves the dialog open.
            confirmListener.onConfirm(phone);
            dismiss();
        }
    }

    /**
     * Not chainable, unlike the setters of the other dialogs; it only stores the reference, so it
     * may be called before or after show.
     */
    public void setOnConfirmListener(OnPhoneConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_yw_enter:
                submitPhone();
                break;
            // The cancel and close ids share one branch: both dismiss without calling the
            // listener.
            case R.id.dialog_yw_cancel:
            case R.id.dialog_yw_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_yellow_and_white, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        titleView = view.findViewById(R.id.dialog_yw_title);
        closeButton = view.findViewById(R.id.dialog_yw_close);
        phoneInput = view.findViewById(R.id.dialog_yw_phone);
        cancelButton = view.findViewById(R.id.dialog_yw_cancel);
        enterButton = view.findViewById(R.id.dialog_yw_enter);

        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
    }

    /**
     * 监听事件
     */
    public interface OnPhoneConfirmListener {

        void onConfirm(String phone);
    }
}
