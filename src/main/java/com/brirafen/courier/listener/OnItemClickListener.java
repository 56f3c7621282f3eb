package com.brirafen.courier.listener;

/** A tap on a list row: its position and the kind of tap the adapter reports. */
public interface OnItemClickListener {
    void onItemClick(int position, int type);
}
