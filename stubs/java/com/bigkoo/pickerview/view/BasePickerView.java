// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview, not served by any registry): a
// bottom dialog with a title bar (cancel, title, submit) over the picker's content. Single-letter methods
// are the names the callers use.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {
    protected final Context context;
    protected final LinearLayout contentContainer;
    protected final LinearLayout titleBar;
    protected final TextView btnCancel, tvTitle, btnSubmit;
    private final Dialog dialog;
    private OnDismissListener onDismissListener;

    public BasePickerView(Context context) {
        this.context = context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = titleBar = new LinearLayout(context);
        btnCancel = new TextView(context);
        btnCancel.setText("取消");
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = new TextView(context);
        btnSubmit.setText("确定");
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        contentContainer.addView(bar);
        btnCancel.setOnClickListener(v -> dismiss());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentContainer);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(this);
        });
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Whether a touch outside or the back key closes the picker. */
    public BasePickerView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void e() {
        show();
    }

    public void v() {
        show();
    }

    public void g() {
        dismiss();
    }

    public boolean f() {
        return isShowing();
    }

    public boolean p() {
        return isShowing();
    }

    public BasePickerView c(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public BasePickerView r(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public BasePickerView t(OnDismissListener listener) {
        return setOnDismissListener(listener);
    }

    public BasePickerView a(OnDismissListener listener) {
        return setOnDismissListener(listener);
    }
}
