/*
 * Built directly on Dialog rather than on the base dialog, with its own layout and two independent
 * listeners: the button listener hears every click, the confirm listener only the confirm button.
 * Setters store texts and call apply, which copies them onto the views once onCreate has found
 * them. Unlike the base dialog, it calls the listeners before dismissing.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirafen.admin.R;

/**
 * Resend confirmation on dialog_search_deliver: the listener gets the button pressed
 * (btn_cancel_search for cancel and the X, btn_search_again for confirm), then the dialog closes.
 */
public class ConfirmDialog4 extends Dialog implements View.OnClickListener {

    public interface ConfirmDialogListener {
        /**
         * Implementers override either method; by default onButtonClick forwards to onClick, which
         * ignores the click.
         */
        default void onButtonClick(View v) {
            onClick(v);
        }

        default void onClick(View v) {
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    private ConfirmDialogListener listener;
    private ConfirmListener confirmListener;
    private CharSequence title, message, cancelText, confirmText;
    TextView titleView;
    TextView contentView;
    Button cancelButton;
    Button confirmButton;

    public ConfirmDialog4(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_deliver);
        // Outside touches do not close it; the back key still can, and then neither listener runs.
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.tv_search_field_cc);
        contentView = findViewById(R.id.tv_search_content);
        cancelButton = findViewById(R.id.btn_cancel_search);
        confirmButton = findViewById(R.id.btn_search_again);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        apply();
    }

    private ConfirmDialog4 apply() {
        // titleView is null before onCreate, so texts set earlier are only stored and are applied
        // by onCreate.
        if (titleView != null) {
            if (title != null) titleView.setText(title);
            if (message != null) contentView.setText(message);
            if (cancelText != null) cancelButton.setText(cancelText);
            if (confirmText != null) confirmButton.setText(confirmText);
        }
        // Returns this so each setter can end with return apply().
        return this;
    }

    @Override
    public void onClick(View v) {
        // Anything but the confirm button counts as cancel, the X included.
        boolean confirm = v.getId() == R.id.btn_search_again;
        // The listener gets a button view, not the clicked view, so a tap on the X arrives as
        // cancelButton.
        if (listener != null) listener.onButtonClick(confirm ? confirmButton : cancelButton);
        // With both listeners set, a confirm click reaches the button listener first and then the
        // confirm listener.
        if (confirm && confirmListener != null) confirmListener.onConfirm();
        // Dismissing last means the dialog is still showing while the listeners run.
        dismiss();
    }

    public ConfirmDialog4 setTitle(String text) {
        title = text;
        return apply();
    }

    public ConfirmDialog4 setTitleText(String text) {
        return setTitle(text);
    }

    public ConfirmDialog4 setMessage(CharSequence text) {
        message = text;
        return apply();
    }

    public ConfirmDialog4 setMessageText(CharSequence text) {
        return setMessage(text);
    }

    public ConfirmDialog4 setContent(CharSequence text) {
        return setMessage(text);
    }

    public ConfirmDialog4 setCancelText(String text) {
        cancelText = text;
        return apply();
    }

    public ConfirmDialog4 setNegativeText(String text) {
        return setCancelText(text);
    }

    /**
     * Left names the cancel button and right the confirm button.
     */
    public ConfirmDialog4 setLeftButton(String text) {
        return setCancelText(text);
    }

    public ConfirmDialog4 setConfirmText(String text) {
        confirmText = text;
        return apply();
    }

    public ConfirmDialog4 setPositiveText(String text) {
        return setConfirmText(text);
    }

    public ConfirmDialog4 setRightButton(String text) {
        return setConfirmText(text);
    }

    public ConfirmDialog4 setOnButtonClickListener(ConfirmDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog4 setListener(ConfirmDialogListener listener) {
        return setOnButtonClickListener(listener);
    }

    public ConfirmDialog4 setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
        return this;
    }
}
