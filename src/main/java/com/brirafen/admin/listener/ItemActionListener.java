package com.brirafen.admin.listener;

import android.view.View;

/**
 * Row actions of the order lists. Adapters report a delete as onItemDelete, which goes on to
 * onDeleteClick for screens that listen under that name; an edit goes on to onItemClick.
 */
public interface ItemActionListener {
    void onItemClick(View view, int position);

    default void onDeleteClick(View view, int position) {
    }

    default void onItemDelete(View view, int position) {
        onDeleteClick(view, position);
    }

    default void onEditClick(View view, int position) {
        onItemClick(view, position);
    }
}
