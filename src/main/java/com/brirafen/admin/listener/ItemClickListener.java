package com.brirafen.admin.listener;

import android.view.View;

/**
 * Row and picker clicks. A delete reported as onItemDelete goes on to onDeleteClick, an edit to
 * onItemClick.
 */
public interface ItemClickListener {
    default void onItemClick(View view, int position) {
    }

    /** Picker dialogs: which list (type) and which row was chosen. */
    default void onItemClick(int type, int position) {
    }

    default void onItemLongClick(View view, int position) {
    }

    default void onDeleteClick(View view, int position) {
    }

    default void onItemDelete(View view, int position) {
        onDeleteClick(view, position);
    }

    default void onEditClick(View view, int position) {
        onItemClick(view, position);
    }
}
