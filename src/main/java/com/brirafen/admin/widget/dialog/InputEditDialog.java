/*
 * Small dialog with a title, a clearable text field and confirm, cancel and close controls; it
 * passes the trimmed, non-empty text to an InputEditListener. The layout is inflated when the
 * instance is built and the child views are found in the constructor, so the chainable setters and
 * getEditText can be used before show(). onCreate only attaches that view, turns off dismissal on
 * outside touch and routes all three clicks to onClick.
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
import com.brirafen.admin.widget.ClearEditTextView;

/**
 * 输入框Dialog
 */

public class InputEditDialog extends Dialog implements View.OnClickListener {

    TextView cancelButton;
    TextView enterButton;
    TextView titleView;
    ClearEditTextView inputEdit;
    ImageView clothView;
    /**
     * Inflated during construction so the constructor can look up child views before onCreate
     * runs.
     */
    private View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_edittextv2, null);

    private InputEditListener listener;

    public InputEditDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public InputEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        cancelButton = (TextView) contentView.findViewById(R.id.dialog_msg_cancel);
        enterButton = (TextView) contentView.findViewById(R.id.dialog_msg_enter);
        inputEdit = (ClearEditTextView) contentView.findViewById(R.id.ed_content);
        titleView = (TextView) contentView.findViewById(R.id.tv_title_jd);
        clothView = (ImageView) contentView.findViewById(R.id.cloth);
    }

    /**
     * Exposes the field so callers can set hints, input types or prefilled text.
     */
    public EditText getEditText() {
        return inputEdit;
    }

    public InputEditDialog setCancelText(String cancelText) {
        cancelButton.setText(cancelText);
        return this;
    }

    public InputEditDialog setListener(InputEditListener listener) {
        this.listener = listener;
        return this;
    }

    public InputEditDialog setEnterText(String enterText) {
        enterButton.setText(enterText);
        return this;
    }

    public void setAutoDismiss(boolean autoDismiss){
    }

    public InputEditDialog setTitleText(String titleText) {
        titleView.setText(titleText);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Confirm does nothing when no listener is set, and empty or all-whitespace input shows a
        // toast and keeps the dialog open. Cancel notifies the listener if present and always
        // dismisses. The close icon dismisses without any callback.
        switch (v.getId()) {
            case R.id.dialog_msg_enter:
                if (listener != null) {
                    String txt = inputEdit.getText().toString().trim();
                    if (OrderValidator.isEmpty(txt)) {
                        ToastUtils.showNonEmptyText("请输入内容");
                        return;
                    }
                    // The callback runs before dismiss, so the listener sees the dialog still
                    // showing.
                    listener.onConfirm(txt);
                    dismiss();

                }
                break;
            case R.id.dialog_msg_cancel:
                if (listener != null) {
                    listener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.cloth:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        cancelButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
        clothView.setOnClickListener(this);

    }

    public interface InputEditListener {
        void onConfirm(String txt);

        void onCancelClick();
    }
}
