package com.solbelix.framelibrary.adapter.listener;

import android.view.View;

/** A click on one view of a row (BaseRecycleAdapter.setOnItemViewClickListener), with the row's position. */
public interface OnItemViewClickListener {
    void onItemClicked(View view, int position);
}
