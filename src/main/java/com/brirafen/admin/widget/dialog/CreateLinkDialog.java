/*
 * Displays a number or link text with copy and save buttons and a close icon. Copy passes the text
 * currently shown to the listener, save calls onSave, and close dismisses the dialog. Neither
 * listener call closes the dialog. setNumber writes into a view that onCreate looks up, so the
 * dialog must be shown first.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;

public class CreateLinkDialog extends Dialog {

    private TextView saveView;
    private TextView copyView;
    private TextView numberView;

    private ImageView closeView;

    private LinkListener listener;

    public CreateLinkDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public void setListener(LinkListener listener) {
        this.listener = listener;
    }

    public void setNumber(String number){
        // Fails until onCreate has assigned numberView, so call it after show().
        numberView.setText(number);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_create_link);

        saveView = findViewById(R.id.tv_save);
        numberView = findViewById(R.id.et_no);
        closeView = findViewById(R.id.iv_close);
        copyView = findViewById(R.id.tv_copy);

        closeView.setOnClickListener((v) -> {
            dismiss();
        });
        saveView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onSave();
            }
        });
        copyView.setOnClickListener((v) -> {
            if (listener != null) {
                // Reads the view when it is tapped, so the text most recently passed to setNumber
                // is what gets copied.
                listener.onCopy(numberView.getText().toString());
            }
        });
    }

    public CreateLinkDialog(Context context, int resId) {
        super(context, resId);
    }

    public interface LinkListener {
        void onCopy(String link);

        void onSave();
    }
}
