/*
 * Confirmation dialog with a title, a message and enter, cancel, ignore and close controls; it
 * reports which button was pressed through a single callback. Views are bound in onCreate, so the
 * chainable text setters must be called after the dialog has been created. The enter, cancel and
 * ignore controls dismiss only when a listener is set, and only after it has been called. The
 * close icon dismisses without a callback.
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
 * 弹窗Dialog
 */

public class RecyclingPackageDialog extends Dialog implements View.OnClickListener {

    private RecyclingPackageListener listener;

    TextView titleView;
    ImageView closeView;
    TextView contentView;
    TextView cancelView;
    TextView enterView;

    public RecyclingPackageDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public RecyclingPackageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RecyclingPackageDialog setContent(String str) {
        contentView.setText(str);
        return this;
    }

    public RecyclingPackageDialog setCancelText(String str) {
        cancelView.setText(str);
        return this;
    }

    public RecyclingPackageDialog setListener(RecyclingPackageListener listener) {
        this.listener = listener;
        return this;
    }

    public RecyclingPackageDialog setEnterText(String str) {
        enterView.setText(str);
        return this;
    }

    public RecyclingPackageDialog setTitleText(String str) {
        titleView.setText(str);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Enter and cancel pass the bound field views, and ignore passes the clicked view itself.
        // The listener can therefore tell the three apart by view id or identity, since the ignore
        // button is not kept in a field.
        switch (v.getId()) {
            case R.id.dialog_msg_enter:
                if (listener != null) {
                    listener.onButtonClick(enterView);
                    dismiss();
                }
                break;
            case R.id.dialog_msg_cancel:
                if (listener != null) {
                    listener.onButtonClick(cancelView);
                    dismiss();
                }
                break;
            case R.id.dialog_msg_ignore:
                if (listener != null) {
                    listener.onButtonClick(v);
                    dismiss();
                }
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recycling_package, null);
        setContentView(view);
        // Outside touches do not dismiss, so one of the four controls must be used.
        setCanceledOnTouchOutside(false);
        titleView = (TextView) view.findViewById(R.id.dialog_msg_title);
        closeView = (ImageView) view.findViewById(R.id.dialog_msg_close);
        contentView = (TextView) view.findViewById(R.id.dialog_msg_content);
        cancelView = (TextView) view.findViewById(R.id.dialog_msg_cancel);
        enterView = (TextView) view.findViewById(R.id.dialog_msg_enter);
        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);
        // The ignore button is wired by id only; it has no field and no text setter.
        view.findViewById(R.id.dialog_msg_ignore).setOnClickListener(this);
    }

    public interface RecyclingPackageListener {
        void onButtonClick(View v);
    }
}
