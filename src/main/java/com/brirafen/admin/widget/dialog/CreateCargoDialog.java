/*
 * Collects a start number and an end number and, once they pass checks, returns them joined as one
 * range string. Save checks the input only when a listener is set. An empty field, or a start that
 * is not below the end, shows a toast and stops. The close icon dismisses the dialog, while cancel
 * and save only call the listener and leave dismissal to it.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;

public class CreateCargoDialog extends Dialog {

    private TextView cancelView;
    private TextView saveView;

    private ImageView closeView;

    private EditText startEdit;
    private EditText endEdit;

    private InputListener listener;

    public CreateCargoDialog(Context context, int resId) {
        super(context, resId);
    }

    public CreateCargoDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_create_huojia);

        cancelView = findViewById(R.id.tv_cancel);
        saveView = findViewById(R.id.tv_save);
        startEdit = findViewById(R.id.et_start);
        endEdit = findViewById(R.id.et_end);
        closeView = findViewById(R.id.iv_close);

        closeView.setOnClickListener((v) -> {
            dismiss();
        });

        cancelView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.cancel();
            }
        });

        saveView.setOnClickListener((v) -> {
            if (listener != null) {
                String startS = startEdit.getText().toString();
                String endS = endEdit.getText().toString();
                // The start field is checked before the end field, so only one toast shows at a
                // time.
                if (OrderValidator.isEmpty(startS)) {
                    ToastUtils.showSafe(getContext(), "请输入初始值");
                    return;
                }
                if (OrderValidator.isEmpty(endS)) {
                    ToastUtils.showNotNull(getContext(), "请输入终止值");
                    return;
                }
                // Both texts are parsed as ints and the start must be strictly smaller. Start 5
                // with end 5 is rejected; start 3 with end 10 passes.
                if (Integer.parseInt(startEdit.getText().toString()) >= Integer.parseInt(endEdit.getText().toString())) {
                    ToastUtils.showNotNull(getContext(), "请输入正确的字符");
                    return;
                }
                // For start "3" and end "10" the listener receives "3至10", the raw texts joined by
                // 至.
                listener.onConfirm(startS + "至" + endS);
            }
        });
    }

    public interface InputListener {
        void onConfirm(String res);

        void cancel();
    }
}
