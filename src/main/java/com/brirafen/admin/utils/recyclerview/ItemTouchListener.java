package com.brirafen.admin.utils.recyclerview;

/**
 * A list adapter's answer to drag and swipe of its rows.
 */
public interface ItemTouchListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
