/*
 * Receives a row click: the clicked view and the row's position.
 */
package com.solbelix.framelibrary.adapter.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
