package com.brirafen.admin.listener;

/** Tap on a suggestion row, by its position. */
public interface OnSuggestClickListener {
    void onClick(int position);
}
