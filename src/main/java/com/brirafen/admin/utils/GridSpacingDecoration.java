/*
 * Item decoration for a RecyclerView laid out by a GridLayoutManager that puts spacing pixels
 * between columns and between rows, with no offset on the outer edges of the grid. Only
 * getItemOffsets changes the layout; onDraw adds nothing to the base class.
 */
package com.brirafen.admin.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int color;
    private Paint paint;

    /**
     * Color 0 is fully transparent in Android's ARGB ints.
     */
    public GridSpacingDecoration(int spacing) {
        this(spacing, 0);
    }

    public GridSpacingDecoration(int spacing, int color) {
        this.spacing = spacing;
        this.color = color;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(spacing);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast fails with ClassCastException if the RecyclerView uses any other layout
        // manager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        int spanCount = layoutManager.getSpanCount();
        // Gaps between columns are split in half, one half on each neighbour, the first and last
        // columns get nothing on their outer side, and only rows after the first get spacing on
        // top. With spacing 20 and 3 spans, position 4 is a middle column in the second row and
        // gets left 10, top 20, right 10, bottom 0.
        int spacingRight = spacing / 2;
        int childPos = parent.getChildAdapterPosition(view);
        if (childPos < spanCount) {//第一行
            if (childPos % spanCount == 0) {
                outRect.set(0, 0, spacingRight, 0);
            } else if (childPos % spanCount == spanCount - 1) {
                outRect.set(spacingRight, 0, 0, 0);
            } else {
                outRect.set(spacingRight, 0, spacingRight, 0);
            }
        } else {
            if (childPos % spanCount == 0) {
                outRect.set(0, spacing, spacingRight, 0);
            } else if (childPos % spanCount == spanCount - 1) {
                outRect.set(spacingRight, spacing, 0, 0);
            } else {
                outRect.set(spacingRight,  spacing, spacingRight, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

}
