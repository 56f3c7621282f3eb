/*
 * Shows a message dialog with a title, a close icon, body text, and cancel and confirm buttons,
 * set up through chainable setters. The views are only looked up in onCreate, so the setters need
 * the dialog to be created first, for example after show(). Close and cancel dismiss directly.
 * Confirm calls the ConfirmListener and then dismisses, and does nothing when no listener is set.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;

public class RichMessageDialog extends Dialog implements View.OnClickListener {

    TextView titleView;
    ImageView closeView;
    TextView contentView;
    TextView cancelView;
    TextView enterView;
    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public RichMessageDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public RichMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Takes styled text so that spans such as colours or clickable parts are kept in the body.
     */
    public RichMessageDialog setSpannableContent(SpannableString s) {
        contentView.setText(s);
        return this;
    }

    public RichMessageDialog setContent(String s) {
        contentView.setText(s);
        return this;
    }

    public RichMessageDialog setCancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    /**
     * GONE, not INVISIBLE, so a hidden cancel button takes no space in the layout.
     */
    public RichMessageDialog setCancelVisible(boolean b) {
        if (b) {
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        return this;
    }

    public RichMessageDialog setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    public RichMessageDialog setEnterText(String text) {
        enterView.setText(text);
        return this;
    }

    public RichMessageDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * One handler serves all three buttons and tells them apart by view id; close and cancel share
     * a branch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_msg_close:
            case R.id.dialog_msg_cancel:
                this.dismiss();
                break;
            case R.id.dialog_msg_enter:
                // Dismissal sits inside the null check, so without a listener a confirm tap leaves
                // the dialog open.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inflate = inflater.inflate(R.layout.dialog_message, null);
        setContentView(inflate);
        // Outside touches are ignored, so the dialog closes only through its buttons or the back
        // key.
        setCanceledOnTouchOutside(false);

        titleView = inflate.findViewById(R.id.dialog_msg_title);
        closeView = inflate.findViewById(R.id.dialog_msg_close);
        contentView = inflate.findViewById(R.id.dialog_msg_content);
        cancelView = inflate.findViewById(R.id.dialog_msg_cancel);
        enterView = inflate.findViewById(R.id.dialog_msg_enter);

        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);
    }
}
