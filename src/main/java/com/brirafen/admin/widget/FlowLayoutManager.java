/*
 * Lays out every adapter item on each layout pass, filling rows left to right and wrapping when
 * the next item would cross the right padding. Auto-measure lets the RecyclerView size itself to
 * the rows laid out here. Each row is as tall as its tallest item including margins, and the next
 * row starts below it.
 */
package com.brirafen.admin.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right, starting a new row when the next one does not fit the width
 * (tags of different lengths); the height follows the rows.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views are scrapped first, so each pass lays out every item again from the
        // top.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds an item, so an item wider than the row gets a
            // row of its own. For example, with width 300, no padding and three items 120 wide,
            // the third would end at 360, so it starts a new row at x 0.
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            // The row height grows to the tallest item placed so far, and it becomes the step down
            // to the next row.
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
