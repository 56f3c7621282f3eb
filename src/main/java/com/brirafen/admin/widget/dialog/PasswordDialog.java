/*
 * Dialog with one text field for the pay password and three controls: enter, cancel and a close
 * mark. When a listener is set, none of them closes the dialog; each calls the listener, which
 * decides what happens next, including dismissing. With no listener, every control just dismisses.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;

/** Asks for the pay password; the listener decides what an empty one means. */
public class PasswordDialog extends Dialog implements View.OnClickListener {
    private final EditText inputEdit;
    private OnPasswordListener listener;

    public PasswordDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_input_edittext);
        ((TextView) findViewById(R.id.tv_title_jd)).setText("请输入支付密码");
        inputEdit = findViewById(R.id.ed_content);
        findViewById(R.id.dialog_msg_enter).setOnClickListener(this);
        findViewById(R.id.dialog_msg_cancel).setOnClickListener(this);
        findViewById(R.id.cloth).setOnClickListener(this);
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dismiss();
        } else if (v.getId() == R.id.dialog_msg_enter) {
            // Trimmed before handing on, so a password of only spaces arrives as an empty string.
            listener.onConfirm(inputEdit.getText().toString().trim());
        } else if (v.getId() == R.id.dialog_msg_cancel) {
            listener.onCancel();
        } else {
            listener.onBack();
        }
    }

    public interface OnPasswordListener {
        void onCancel();

        void onConfirm(String password);

        /** The close mark: back to what was shown before. */
        void onBack();
    }
}
