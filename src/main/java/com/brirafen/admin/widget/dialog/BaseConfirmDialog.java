/*
 * Base of the message dialogs. The type parameter is the subclass itself, so every setter returns
 * the concrete type for chaining. Each setter stores its value and calls apply, which does nothing
 * until onCreate has found the views and afterwards copies every stored value onto them. Clicks
 * dismiss the dialog and then run one of two Runnables that subclasses install through listen.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirafen.admin.R;

/**
 * Title, message, cancel and enter on dialog_message. Texts set before show() are kept and applied
 * when the views are bound. Enter and cancel (or the X) dismiss and then report to the listener
 * that the subclass set under the name its callers use.
 */
public abstract class BaseConfirmDialog<T extends BaseConfirmDialog<T>> extends Dialog implements View.OnClickListener {

    /**
     * null means the layout's own text stays.
     */
    private CharSequence title, message, confirmText, cancelText;
    private boolean cancelVisible = true;
    TextView titleView, contentView, cancelView, enterView;

    public BaseConfirmDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @SuppressWarnings("unchecked")
    T self() {
        return (T) this;
    }

    private Runnable onEnter, onCancel;

    /**
     * Replaces both callbacks at once, so setting a later listener of any kind drops the earlier
     * pair. A null Runnable makes that button only dismiss.
     */
    T listen(Runnable onEnter, Runnable onCancel) {
        this.onEnter = onEnter;
        this.onCancel = onCancel;
        return self();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.dialog_msg_title);
        contentView = findViewById(R.id.dialog_msg_content);
        cancelView = findViewById(R.id.dialog_msg_cancel);
        enterView = findViewById(R.id.dialog_msg_enter);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);
        findViewById(R.id.dialog_msg_close).setOnClickListener(this);
        // Pushes the values stored before the dialog was shown onto the views just found.
        apply();
    }

    private void apply() {
        // titleView is null until onCreate, and the other three views are found with it, so this
        // one check covers all four.
        if (titleView == null) return;
        if (title != null) titleView.setText(title);
        if (message != null) contentView.setText(message);
        if (confirmText != null) enterView.setText(confirmText);
        if (cancelText != null) cancelView.setText(cancelText);
        // Visibility is applied every time, unlike the texts, because it has no unset state.
        cancelView.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The dialog is already closed when the callback runs, for example when the callback shows
        // a further dialog.
        dismiss();
        // Only the enter id runs onEnter; cancel and the close X both run onCancel.
        Runnable r = v.getId() == R.id.dialog_msg_enter ? onEnter : onCancel;
        if (r != null) r.run();
    }

    public T setTitle(String text) {
        title = text;
        apply();
        return self();
    }

    /**
     * This and the other with-, Text- and Positive/Negative-named setters below all end in the
     * four main setters.
     */
    public T setTitleText(String text) {
        return setTitle(text);
    }

    public T withTitle(String text) {
        return setTitle(text);
    }

    public T setMessage(CharSequence text) {
        message = text;
        apply();
        return self();
    }

    public T setContent(CharSequence text) {
        return setMessage(text);
    }

    public T setContentText(CharSequence text) {
        return setMessage(text);
    }

    public T setMessageText(CharSequence text) {
        return setMessage(text);
    }

    public T withMessage(CharSequence text) {
        return setMessage(text);
    }

    public T setConfirmText(String text) {
        confirmText = text;
        apply();
        return self();
    }

    public T setEnterText(String text) {
        return setConfirmText(text);
    }

    public T setPositiveText(String text) {
        return setConfirmText(text);
    }

    public T withConfirmText(String text) {
        return setConfirmText(text);
    }

    public T setCancelText(String text) {
        cancelText = text;
        apply();
        return self();
    }

    public T setNegativeText(String text) {
        return setCancelText(text);
    }

    public T withCancelText(String text) {
        return setCancelText(text);
    }

    public T setCancelVisible(boolean visible) {
        cancelVisible = visible;
        apply();
        return self();
    }

    public T showCancel(boolean visible) {
        return setCancelVisible(visible);
    }

    public T setShowCancel(boolean visible) {
        return setCancelVisible(visible);
    }

    /** Whether the back key and a tap outside close the dialog. */
    public T setOutsideCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return self();
    }
}
