/*
 * Shows a confirm/cancel dialog on the shared message layout, where every button reports to an
 * ActionListener, plus a free int mode that callers can store and read back. Close and cancel both
 * call onCancel, and enter calls onConfirm. Each button dismisses only after its callback, so with
 * no listener set none of them closes the dialog. The title row hides itself when it would be
 * empty, and the setters need onCreate to have run.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;

public class TitledMessageDialog extends Dialog implements View.OnClickListener {

    TextView titleView;
    ImageView closeView;
    TextView contentView;
    TextView cancelView;
    TextView enterView;
    View titleLayout;
    private ActionListener listener;
    /**
     * Starts at 0; callers set and read it through setMode and getMode.
     */
    int mode = 0;

    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    public int getMode() {
        return mode;
    }

    public TitledMessageDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public TitledMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TitledMessageDialog setContentText(String s) {
        contentView.setText(s);
        return this;
    }

    public TitledMessageDialog setCancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    public TitledMessageDialog setCancelVisible(boolean b) {
        if (b) {
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        return this;
    }

    public TitledMessageDialog setActionListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public TitledMessageDialog setEnterText(String text) {
        enterView.setText(text);
        return this;
    }

    /**
     * The title row is hidden only when the text is null or empty and the close icon is GONE; a
     * visible or INVISIBLE close icon keeps the row showing. For example, setTitleText("") with
     * the close icon showing leaves an empty title row in place. The check reads the close icon's
     * current visibility, so hide the icon before calling this if the row should collapse.
     */
    public TitledMessageDialog setTitleText(String text) {
        titleView.setText(text);
        if (TextUtils.isEmpty(text) && closeView.getVisibility() == View.GONE) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Close and cancel share one branch, so both report as onCancel.
        switch (view.getId()) {
            case R.id.dialog_msg_close:
            case R.id.dialog_msg_cancel:
                if (listener != null) {
                    listener.onCancel();
                    this.dismiss();
                }
                break;
            case R.id.dialog_msg_enter:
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
        // Outside touches do nothing. The back key still follows the dialog's default cancel
        // handling, which does not go through ActionListener.onCancel.
        setCanceledOnTouchOutside(false);

        titleView = inflate.findViewById(R.id.dialog_msg_title);
        closeView = inflate.findViewById(R.id.dialog_msg_close);
        contentView = inflate.findViewById(R.id.dialog_msg_content);
        cancelView = inflate.findViewById(R.id.dialog_msg_cancel);
        enterView = inflate.findViewById(R.id.dialog_msg_enter);
        // The title row that setTitleText shows or hides as a whole.
        titleLayout = inflate.findViewById(R.id.rl_title);

        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);
    }
}
