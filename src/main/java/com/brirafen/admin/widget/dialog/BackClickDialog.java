/*
 * Shows a confirm prompt with title, content, close, cancel and enter controls, and reports the
 * user's choice through an OnBackClickListener. The layout is inflated and the five views are
 * bound in onCreate. The chained text setters use those view fields, so they need the dialog to
 * have been created first, for example by show(). onClick and onKeyDown send taps and the A
 * gamepad button to the listener and then dismiss; the close icon dismisses without a callback.
 * Touches outside the window do not close it.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;

/**
 * 返回键对话框
 */

public class BackClickDialog extends Dialog implements View.OnClickListener {

    TextView titleView;

    ImageView closeButton;

    TextView contentView;

    TextView cancelButton;

    TextView enterButton;

    /**
     * Optional; every use checks for null, so without a listener the buttons still dismiss.
     */
    private OnBackClickListener listener;

    public BackClickDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public BackClickDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 设置取消按钮文字
     *
     * @param cancel 文字描述
     * @return
     */
    public BackClickDialog setCancelText(String cancel) {
        cancelButton.setText(cancel);
        return this;
    }

    public BackClickDialog setContentText(String content) {
        contentView.setText(content);
        return this;
    }

    public BackClickDialog setListener(OnBackClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BackClickDialog setEnterText(String enter) {
        enterButton.setText(enter);
        return this;
    }

    public BackClickDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel and enter call the listener first and dismiss after, so the listener runs while
        // the dialog is still showing.
        switch (v.getId()) {
            case R.id.dialog_msg_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.dialog_msg_enter:
                if (listener != null) {
                    listener.onEnter();
                }
                dismiss();
                break;
            case R.id.dialog_msg_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.back_click_dialog, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        titleView = view.findViewById(R.id.dialog_msg_title);
        closeButton = view.findViewById(R.id.dialog_msg_close);
        contentView = view.findViewById(R.id.dialog_msg_content);
        cancelButton = view.findViewById(R.id.dialog_msg_cancel);
        enterButton = view.findViewById(R.id.dialog_msg_enter);

        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Treats the A button as enter. Every key, A included, returns false without calling
        // super, so no key is reported as handled here.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_A) {//按下（确定）
            if (listener != null) {
                listener.onEnter();
            }
            dismiss();
        }
        return false;
    }

    public interface OnBackClickListener {
        /**
         * 取消操作
         */
        void onCancel();

        /**
         * 确定操作
         */
        void onEnter();
    }
}
