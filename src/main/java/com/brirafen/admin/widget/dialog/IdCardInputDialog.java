/*
 * Collects an ID card holder's name and number, checks them, and hands them to an
 * OnIdCardListener. The views are bound in onCreate, so setIdCardInfo must come after the dialog
 * is created. Enter reads both fields and runs validateIdCard. Only when the check passes does it
 * call onConfirm and dismiss; a failed check shows a toast and leaves the dialog open for
 * correction. Cancel calls the listener if set and always dismisses; outside touches are ignored.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;

/**
 * 输入身份证号码对话框
 */

public class IdCardInputDialog extends Dialog implements View.OnClickListener {

    /**
     * Context for the validation toasts.
     */
    Context context;

    TextView cancelButton;

    TextView enterButton;

    EditText nameInput;

    EditText numberInput;

    private OnIdCardListener listener;

    public IdCardInputDialog(Context context) {
        this(context, R.style.Dialog);
        // Both constructors store context, which the validation toasts use.
        this.context = context;
    }

    public IdCardInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 验证身份证信息
     *
     * @param name   姓名
     * @param number 身份证号码
     * @return
     */
    private boolean validateIdCard(String name, String number) {
        // The checks run in order and stop at the first failure, so only one toast appears: empty
        // name, then empty number, then a number rejected by OrderValidator.isValidIdCard.
        if (OrderValidator.isEmpty(name)) {
            ToastUtils.showNotNull(context, "身份证姓名不能为空");
            return false;
        }
        if (OrderValidator.isEmpty(number)) {
            ToastUtils.showNotNull(context, "身份证号码不能为空");
            return false;
        }
        if (!OrderValidator.isValidIdCard(number)) {
            ToastUtils.showNotNull(context, "身份证号码不符合规则");
            return false;
        }
        return true;
    }

    /**
     * 设置身份证信息
     *
     * @param userId 未使用
     * @param name   姓名
     * @param number 身份证号码
     * @return
     */
    public IdCardInputDialog setIdCardInfo(long userId, String name, String number) {
        // Pre-fills both fields; this works only after onCreate has bound them.
        nameInput.setText(name);
        numberInput.setText(number);
        return this;
    }

    public IdCardInputDialog setListener(OnIdCardListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_msg_enter:
                // With no listener, enter does nothing: the input is not checked and the dialog
                // stays open.
                if (listener != null) {
                    String name = nameInput.getText().toString();
                    String number = numberInput.getText().toString();
                    if (validateIdCard(name, number)) {
                        listener.onConfirm(name, number);
                        dismiss();
                    }
                }
                break;
            case R.id.dialog_msg_cancel:
                // The listener is called only when one is set; the dialog is dismissed either way.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the four ids bound below, because each bound view is used right
        // away to attach click handlers or read text.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.close_open_dialog3, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        cancelButton = view.findViewById(R.id.dialog_msg_cancel);
        enterButton = view.findViewById(R.id.dialog_msg_enter);
        nameInput = view.findViewById(R.id.et_id_card_name);
        numberInput = view.findViewById(R.id.et_id_card_number);

        cancelButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
    }

    public interface OnIdCardListener {
        void onCancel();

        void onConfirm(String name, String number);
    }
}
