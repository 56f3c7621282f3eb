/*
 * A message dialog with a title, content, enter and cancel buttons and a close icon, reporting to
 * an OnJdMessageListener. The text setters store title and content in fields and also write them
 * to the views if the views exist. onCreate then applies the stored values, so text can be set
 * before or after show. Enter calls onEnter and dismisses only when a listener is set. Cancel
 * always dismisses, and the close icon dismisses without a callback.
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
 * 消息提示对话框
 */

public class JdMessageDialog extends Dialog implements View.OnClickListener {

    TextView cancelButton;

    TextView enterButton;

    TextView contentView;

    TextView titleView;

    ImageView clothView;

    private OnJdMessageListener listener;

    /**
     * Null means no content was set, in which case the layout's own text stays.
     */
    private String contentText;

    private String titleText;

    public JdMessageDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public JdMessageDialog(Context context, int themeResId) {
        // The views are bound in onCreate; text set by setTitleText and setContentText before
        // then is applied there.
        super(context, themeResId);
    }

    /**
     * 设置内容
     *
     * @param content
     * @return
     */
    public JdMessageDialog setContentText(String content) {
        contentText = content;
        // The null check lets this run before onCreate without throwing; the field alone carries
        // the value until then.
        if (contentView != null) {
            contentView.setText(content);
        }
        return this;
    }

    /**
     * 设置监听事件
     *
     * @param listener 监听事件
     * @return
     */
    public JdMessageDialog setListener(OnJdMessageListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return
     */
    public JdMessageDialog setTitleText(String title) {
        titleText = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_msg_enter:
                // Without a listener, enter leaves the dialog open.
                if (listener != null) {
                    listener.onEnter();
                    dismiss();
                }
                break;
            case R.id.dialog_msg_cancel:
                // The listener is called only when set. Cancel always dismisses.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.cloth:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.jd_message_new_dialog, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);

        cancelButton = view.findViewById(R.id.dialog_msg_cancel);
        enterButton = view.findViewById(R.id.dialog_msg_enter);
        contentView = view.findViewById(R.id.tv_content_jd);
        titleView = view.findViewById(R.id.tv_title_jd);
        clothView = view.findViewById(R.id.cloth);
        // Applies only text that was set before creation; a null field keeps whatever the layout
        // holds.
        if (contentText != null) {
            contentView.setText(contentText);
        }
        if (titleText != null) {
            titleView.setText(titleText);
        }

        cancelButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
        clothView.setOnClickListener(this);
    }

    public interface OnJdMessageListener {
        void onEnter();

        void onCancel();
    }
}
