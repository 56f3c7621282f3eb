/*
 * Password prompt built like the generic input dialog: the layout is inflated and its views are
 * looked up at construction, so the title and button text can be set before show(). On confirm it
 * hands the trimmed, non-empty text to an InputPasswordListener. onCreate also installs an input
 * filter that caps the field's length and blocks CJK characters. Confirm is inert without a
 * listener. Cancel notifies the listener and then dismisses, while the close icon only dismisses.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.widget.ClearEditTextView;

/**
 * 用于输入登录密码
 * Dialog
 */

public class InputPasswordDialog extends Dialog implements View.OnClickListener {

    TextView cancelButton;
    TextView enterButton;
    TextView titleView;
    ClearEditTextView inputEdit;
    ImageView clothView;
    /**
     * Inflated during construction so the constructor can bind the child views before onCreate.
     */
    private View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_edittext, null);
    private InputPasswordListener listener;

    public InputPasswordDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public InputPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
        cancelButton = (TextView) contentView.findViewById(R.id.dialog_msg_cancel);
        enterButton = (TextView) contentView.findViewById(R.id.dialog_msg_enter);
        inputEdit = (ClearEditTextView) contentView.findViewById(R.id.ed_content);
        titleView = (TextView) contentView.findViewById(R.id.tv_title_jd);
        clothView = (ImageView) contentView.findViewById(R.id.cloth);
    }

    public InputPasswordDialog setCancelText(String cancelText) {
        cancelButton.setText(cancelText);
        return this;
    }

    public InputPasswordDialog setListener(InputPasswordListener listener) {
        this.listener = listener;
        return this;
    }

    public InputPasswordDialog setEnterText(String enterText) {
        enterButton.setText(enterText);
        return this;
    }

    public InputPasswordDialog setTitleText(String titleText) {
        titleView.setText(titleText);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_msg_enter:
                if (listener != null) {
                    String txt = inputEdit.getText().toString().trim();
                    // An empty or whitespace-only entry shows a toast and leaves the dialog open
                    // for another try.
                    if (OrderValidator.isEmpty(txt)) {
                        ToastUtils.showNonEmptyText("请输入登录密码");
                        return;
                    }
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
        // The filter gets the incoming chunk s[start, end) and the range [dstart, dend) it
        // replaces in spanned. Returning "" drops the whole chunk, and returning null accepts it
        // unchanged. Example: 18 existing characters plus a 3-character paste that replaces
        // nothing gives 18 - 0 + 3 = 21, so the paste is rejected as a whole rather than cut down
        // to 2.
        InputFilter filter = (s, start, end, spanned, dstart, dend) -> {
            // Edits that would make the text longer than 20 characters are rejected, so typing
            // stops at 20 characters.
            if (spanned.length() - (dend - dstart) + (end - start) > 20){
                return "";
            }
            // If any incoming character falls in U+4E00 to U+9FA5, the entire chunk is refused,
            // including any allowed characters in it.
            for (int i = start; i < end; i++) {
                char charAt = s.charAt(i);
                if (charAt >= '\u4E00' && charAt <= '\u9FA5') {
                    return "";
                }
            }
            return null;
        };
        // 限制输入长度，且不允许输入中文
        inputEdit.setFilters(new InputFilter[]{filter});
    }

    public interface InputPasswordListener {
        void onConfirm(String txt);

        void onCancelClick();
    }
}
