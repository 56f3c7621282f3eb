// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview, not served by any registry): the
// picker's content at the bottom of a dialog, or, where isDialog() says no, of an overlay laid over the
// decor view. Subclasses add the title bar (cancel, title, submit) or inflate a layout of their own.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {
    protected final Context context;
    protected final LinearLayout contentContainer;
    protected LinearLayout titleBar;
    protected TextView btnCancel, tvTitle, btnSubmit;
    /** Colours that a subclass's own layout falls back to. */
    protected int defaultButtonColor = 0xFF057DFF, defaultTitleColor = Color.BLACK, defaultTopBarColor = 0xFFF5F5F5,
            defaultBackgroundColor = Color.WHITE;
    /** Where a picker that is not a dialog is laid over; null: the activity's content. */
    protected ViewGroup decorView;
    /** The view handed to the select listener; none is set by the callers. */
    protected View clickView;
    private Dialog dialog;
    private FrameLayout overlay;
    private boolean cancelable = true;
    private OnDismissListener onDismissListener;

    public BasePickerView(Context context) {
        this.context = context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setClickable(true);
    }

    protected void addTitleBar() {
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
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isDialog() {
        return true;
    }

    public void show() {
        if (isShowing()) return;
        if (!isDialog()) {
            ViewGroup parent = decorView != null ? decorView : ((Activity) context).findViewById(android.R.id.content);
            overlay = new FrameLayout(context);
            overlay.setBackgroundColor(0x60000000);
            overlay.setOnClickListener(v -> {
                if (cancelable) dismiss();
            });
            overlay.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            parent.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentContainer);
            dialog.setOnDismissListener(d -> dismissed());
            setCancelable(cancelable);
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay.removeView(contentContainer);
            overlay = null;
            dismissed();
        }
    }

    private void dismissed() {
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public boolean isShowing() {
        return (dialog != null && dialog.isShowing()) || overlay != null;
    }

    /** Whether a touch outside or the back key closes the picker. */
    public BasePickerView setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        return this;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }
}
