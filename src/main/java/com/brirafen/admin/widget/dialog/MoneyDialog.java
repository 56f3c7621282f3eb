/*
 * Shows a prompt with a message, a close icon and cancel/confirm buttons, configured through
 * chained setters that need onCreate to have run. Only the close icon dismisses the dialog. Cancel
 * and confirm only forward to the ActionListener, so the dialog stays open until the listener or
 * caller dismisses it. titleView is looked up, but no setter writes to it, so the title text comes
 * from the layout.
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
 * 现金接口提示弹窗
 */
public class MoneyDialog extends Dialog implements View.OnClickListener {

    private ActionListener listener;

    TextView titleView;
    ImageView closeView;
    TextView contentView;
    TextView cancelView;
    TextView enterView;

    public MoneyDialog(Context context, int myTheme) {
        super(context, myTheme);
    }

    public MoneyDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public MoneyDialog setCloseVisible(boolean visible) {
        if (visible) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }
        return this;
    }

    public MoneyDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public MoneyDialog setCancelText(String text) {
        this.cancelView.setText(text);
        return this;
    }

    public MoneyDialog setCancelVisible(boolean visible) {
        if (visible) {
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        return this;
    }

    public MoneyDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public MoneyDialog setEnterText(String enter) {
        this.enterView.setText(enter);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon dismisses the dialog without calling the listener, unlike the other
            // two buttons.
            case R.id.cloth:
                dismiss();
                break;
            // Neither this branch nor the confirm branch dismisses, so a missing listener leaves
            // both buttons without effect.
            case R.id.dialog_msg_cancel:
                if (null != listener) {
                    listener.onCancel();
                }
                break;
            case R.id.dialog_msg_enter:
                if (null != listener) {
                    listener.onConfirm();
                }
                break;
        }
    }

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.jd_money_dialog, null);
        setContentView(view);
        // Only the close icon or the back key can close the dialog; a tap outside it cannot.
        setCanceledOnTouchOutside(false);
        titleView = view.findViewById(R.id.tv_title_jd);
        closeView = view.findViewById(R.id.cloth);
        contentView = view.findViewById(R.id.tv_content_jd);
        cancelView = view.findViewById(R.id.dialog_msg_cancel);
        enterView = view.findViewById(R.id.dialog_msg_enter);

        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);

    }
}
