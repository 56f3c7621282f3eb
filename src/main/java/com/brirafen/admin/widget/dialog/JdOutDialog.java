/*
 * A title and content prompt with enter and cancel buttons and a close icon, whose buttons report
 * to an OnJdOutListener. The constructor inflates the layout and binds every view, so all chained
 * setters work right after construction. onCreate only installs the prepared root view and the
 * click handlers. Enter calls showCloth and dismisses only when a listener exists; cancel calls
 * hideCloth if one exists and always dismisses; the close icon just dismisses. Content hides
 * itself when empty, and makeNotCancelable blocks closing by the back key or an outside touch.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;

/**
 * 带标题、内容和确定/取消按钮的提示对话框
 */

public class JdOutDialog extends Dialog implements View.OnClickListener {

    TextView cancelButton;

    TextView enterButton;

    /**
     * Inflated once in the constructor and passed to setContentView in onCreate, so the views
     * bound early are the same ones shown.
     */
    private View rootView;

    ImageView clothView;

    TextView contentView;

    TextView titleView;

    private OnJdOutListener listener;

    public JdOutDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public JdOutDialog(Context context, int themeResId) {
        super(context, themeResId);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.jd_out_dialog, null);
        cancelButton = rootView.findViewById(R.id.dialog_msg_cancel);
        enterButton = rootView.findViewById(R.id.dialog_msg_enter);
        contentView = rootView.findViewById(R.id.tv_content_jd);
        titleView = rootView.findViewById(R.id.tv_title_jd);
        clothView = rootView.findViewById(R.id.cloth);
    }

    /**
     * 隐藏关闭图标
     *
     * @return
     */
    public JdOutDialog hideCloth() {
        // INVISIBLE keeps the icon's space in the layout, so hiding it does not shift other views.
        clothView.setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * 显示关闭图标
     *
     * @return
     */
    public JdOutDialog showCloth() {
        clothView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置内容，内容为空时隐藏
     *
     * @param spanned
     * @return
     */
    public JdOutDialog setContentSpanned(Spanned spanned) {
        // Empty or null content is set to GONE, which removes the space it used; any non-empty
        // text restores VISIBLE, so repeated calls switch correctly. For example,
        // setContentText("") followed by setContentText("ok") ends visible.
        contentView.setText(spanned);
        if (TextUtils.isEmpty(spanned)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置内容，内容为空时隐藏
     *
     * @param text
     * @return
     */
    public JdOutDialog setContentText(String text) {
        // Same visibility rule as setContentSpanned, for plain strings.
        contentView.setText(text);
        if (TextUtils.isEmpty(text)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置取消按钮文字
     *
     * @param text
     * @return
     */
    public JdOutDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    /**
     * 设置取消按钮是否可见
     *
     * @param visible 是否可见
     * @return
     */
    public JdOutDialog setCancelVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the cancel button's space, unlike the INVISIBLE used by hideCloth.
            cancelButton.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置对话框不可取消
     *
     * @return
     */
    public JdOutDialog makeNotCancelable() {
        // setCancelable(false) also stops the back key from cancelling; outside touches are
        // already ignored from onCreate.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        return this;
    }

    /**
     * 监听事件
     *
     * @param listener
     * @return
     */
    public JdOutDialog setListener(OnJdOutListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置确定按钮文字
     *
     * @param text
     * @return
     */
    public JdOutDialog setEnterText(String text) {
        enterButton.setText(text);
        return this;
    }

    /**
     * 设置标题
     *
     * @param spanned
     * @return
     */
    public JdOutDialog setTitleSpanned(Spanned spanned) {
        titleView.setText(spanned);
        return this;
    }

    /**
     * 设置标题
     *
     * @param text
     * @return
     */
    public JdOutDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_msg_enter:
                if (listener != null) {
                    // Enter maps to the listener's showCloth; with no listener set, the dialog
                    // stays open.
                    listener.showCloth();
                    dismiss();
                }
                break;
            case R.id.dialog_msg_cancel:
                // The listener is called only when one is set; cancel always closes the dialog.
                if (listener != null) {
                    listener.hideCloth();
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
        // rootView already holds the bound views, so it is installed here rather than inflating
        // the layout again.
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        cancelButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
        clothView.setOnClickListener(this);
    }

    public interface OnJdOutListener {
        void showCloth();

        void hideCloth();
    }
}
