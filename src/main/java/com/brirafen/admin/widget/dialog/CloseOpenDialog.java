/*
 * Shows a centered confirm prompt with a title, a message, a close icon and cancel/confirm
 * buttons, all configured through chained setters. onCreate inflates the layout and looks up the
 * views, so each setter works only after the dialog has been shown; before that the view fields
 * are null. All three buttons go through onClick, which calls the optional OptionListener and then
 * always dismisses. Tapping outside the dialog does not close it.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;

/**
 * 关门提示
 */
public class CloseOpenDialog extends Dialog implements View.OnClickListener {

    private OptionListener listener;

    TextView titleView;
    ImageView closeView;
    TextView contentView;
    TextView cancelView;
    TextView enterView;

    public CloseOpenDialog(Context context, int myTheme) {
        super(context, myTheme);
    }

    public CloseOpenDialog(Context context) {
        this(context, R.style.Dialog);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden close icon takes no space in the layout.
     */
    public CloseOpenDialog setCloseVisible(boolean visible) {
        if (visible) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }
        return this;
    }

    public CloseOpenDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public CloseOpenDialog setCancelText(String text) {
        this.cancelView.setText(text);
        return this;
    }

    /**
     * Hiding the cancel button with GONE also removes it from the layout, leaving confirm as the
     * only button.
     */
    public CloseOpenDialog setCancelVisible(boolean visible) {
        if (visible) {
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        return this;
    }

    public CloseOpenDialog setListener(OptionListener listener) {
        this.listener = listener;
        return this;
    }

    public CloseOpenDialog setEnterText(String enter) {
        this.enterView.setText(enter);
        return this;
    }

    public CloseOpenDialog setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon and the cancel button share one branch, so both count as a cancel and
            // call onCancel.
            case R.id.dialog_msg_close:
            case R.id.dialog_msg_cancel:
                if (null != listener) {
                    listener.onCancel();
                }
                // The dialog dismisses whether or not a listener is set, here and after confirm.
                dismiss();
                break;
            case R.id.dialog_msg_enter:
                if (null != listener) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public interface OptionListener {

        void onConfirm();

        void onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the views are then looked up on this root view rather
        // than through Dialog.findViewById.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.close_open_dialog, null);

        setContentView(view);

        // Only the close icon, the buttons or the back key can close the dialog.
        setCanceledOnTouchOutside(false);
        titleView = view.findViewById(R.id.dialog_msg_title);
        closeView = view.findViewById(R.id.dialog_msg_close);
        contentView = view.findViewById(R.id.dialog_msg_content);
        cancelView = view.findViewById(R.id.dialog_msg_cancel);
        enterView = view.findViewById(R.id.dialog_msg_enter);

        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);

    }
}
