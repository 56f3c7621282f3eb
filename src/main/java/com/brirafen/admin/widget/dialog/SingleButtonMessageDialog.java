/*
 * Shows a notice on the shared message layout with only the confirm button visible by default. The
 * back key is swallowed and outside touches are ignored. The dialog therefore closes only through
 * the close icon, a cancel button shown again with setCancelVisible, or confirm when a
 * SingleConfirmListener is set. The chainable setters touch views found in onCreate, so they need
 * the dialog to have been created first.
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

public class SingleButtonMessageDialog extends Dialog implements View.OnClickListener {


    TextView titleView;
    ImageView closeView;
    TextView contentView;
    TextView cancelView;
    TextView enterView;
    private SingleConfirmListener listener;

    public SingleButtonMessageDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public SingleButtonMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SingleButtonMessageDialog setContentText(String s) {
        contentView.setText(s);
        return this;
    }

    public SingleButtonMessageDialog setCancelVisible(boolean b) {
        if (b) {
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        return this;
    }

    public SingleButtonMessageDialog setConfirmListener(SingleConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public SingleButtonMessageDialog setEnterText(String text) {
        enterView.setText(text);
        return this;
    }

    public SingleButtonMessageDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_msg_close:
            case R.id.dialog_msg_cancel:
                this.dismiss();
                break;
            case R.id.dialog_msg_enter:
                // Without a listener, a confirm tap neither calls back nor dismisses.
                if (listener != null) {
                    listener.onConfirm();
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
        setCanceledOnTouchOutside(false);

        titleView = inflate.findViewById(R.id.dialog_msg_title);
        closeView = inflate.findViewById(R.id.dialog_msg_close);
        contentView = inflate.findViewById(R.id.dialog_msg_content);
        cancelView = inflate.findViewById(R.id.dialog_msg_cancel);
        // Hidden at creation, so a caller that wants two buttons must call setCancelVisible(true)
        // after the dialog is created.
        cancelView.setVisibility(View.GONE);
        enterView = inflate.findViewById(R.id.dialog_msg_enter);

        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);
    }

    /**
     * Returning true consumes the back key, so it never reaches the default handling that would
     * cancel the dialog; all other keys go down the normal path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface SingleConfirmListener {
        void onConfirm();
    }
}
