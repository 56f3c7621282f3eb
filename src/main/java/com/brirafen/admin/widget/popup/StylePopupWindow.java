package com.brirafen.admin.widget.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drop-down of the two label paper sizes; the listener gets 0 for 60*40mm and 1 for 50*30mm.
 */
public class StylePopupWindow extends PopupWindow {
    public interface OnStyleSelectedListener {
        void onStyleSelected(int paperWidth);
    }

    private OnStyleSelectedListener listener;

    public StylePopupWindow(Context context) {
        super(context);
    }

    public void setupWindow(Context context, PopupWindow window) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] sizes = {"60*40mm", "50*30mm"};
        for (int i = 0; i < sizes.length; i++) {
            TextView item = new TextView(context);
            item.setText(sizes[i]);
            item.setPadding(40, 24, 40, 24);
            final int paperWidth = i;
            item.setOnClickListener(v -> {
                window.dismiss();
                if (listener != null) listener.onStyleSelected(paperWidth);
            });
            list.addView(item);
        }
        window.setContentView(list);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
    }

    public void setOnStyleSelectedListener(OnStyleSelectedListener listener) {
        this.listener = listener;
    }
}
