package com.brirafen.admin.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Choices for a send order awaiting weighing: print its label, weigh it, or close. */
public class OperationPopup extends PopupWindow {
    private OperationListener listener;

    public OperationPopup(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        addItem(content, "打印面单", () -> listener.onPrintClick());
        addItem(content, "称重", () -> listener.onWeighClick());
        addItem(content, "取消", () -> listener.onCancelClick());
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
    }

    private void addItem(LinearLayout content, String text, Runnable onClick) {
        TextView item = new TextView(content.getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(16);
        int pad = (int) (14 * content.getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(v -> {
            if (listener != null) onClick.run();
        });
        content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    public interface OperationListener {
        void onPrintClick();

        void onWeighClick();

        void onCancelClick();
    }
}
