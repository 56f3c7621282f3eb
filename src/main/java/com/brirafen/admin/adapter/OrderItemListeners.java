package com.brirafen.admin.adapter;

import android.view.View;

/** Row callbacks of the order lists. */
public class OrderItemListeners {
    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position);
    }
}
