/*
 * Lets the user enter or edit QR code text and passes it to a listener. Save needs a listener and
 * non-empty text; otherwise it shows a toast. The close icon dismisses the dialog, while cancel
 * and confirm only call the listener. setNumber writes to a view found in onCreate, so it needs
 * the dialog shown first.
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

public class PrintNumberDialog extends Dialog {

    private TextView cancelView;
    private TextView saveView;

    private ImageView closeView;

    private EditText inputView;

    private NumberListener listener;

    public PrintNumberDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public void setListener(NumberListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_print_number);

        cancelView = findViewById(R.id.tv_cancel);
        saveView = findViewById(R.id.tv_save);
        inputView = findViewById(R.id.et_no);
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
                // Reads the field again when calling the listener, so the text checked here is the
                // text passed to onConfirm.
                if (OrderValidator.isEmpty(inputView.getText().toString())) {
                    ToastUtils.showSafe(getContext(), "请输入二维码信息");
                    return;
                }
                listener.onConfirm(inputView.getText().toString());
            }
        });

    }

    public PrintNumberDialog(Context context, int resId) {
        super(context, resId);
    }

    public void setNumber(String text){
        inputView.setText(text);
        // Moves the cursor to the end so typing continues after the filled-in text.
        inputView.setSelection(inputView.getText().length());
    }

    public interface NumberListener {
        void onConfirm(String content);

        void cancel();
    }
}
