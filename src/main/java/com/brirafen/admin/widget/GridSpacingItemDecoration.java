/*
 * Adds spacing around each cell of a RecyclerView grid, splitting each gap between columns so that
 * every gap comes out as spacing. The column is the adapter position modulo spanCount, and
 * includeEdge chooses whether the outer sides also get spacing.
 */
package com.brirafen.admin.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 功 能:网格间距适配器
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int vgl = parent.getChildAdapterPosition(view);
        // spanCount must not be 0, because it divides here and in every offset below.
        int column = vgl % spanCount;
        if (includeEdge) {
            //设置四周间距时，横向间距，左边间距从左到右递减，右边间距从左到右递增，且左边第一个间距等于spacing，右边最后一个间距也等于spacing。
            // 即 spacing=leftSpacing-（column*（leftSpacing/spanCount））
            //（column+1）*（spacing/spanCount）
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            //设置四周间距时，top和bottom的间距相等都为spacing，且除去第一行顶部间距为spacing外，后续行顶部间距都是由上一行底部间距决定。
            if (vgl < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same numbers without edges: left 0, 10, 20 and right 20, 10, 0, which gives inner
            // gaps of 30 and nothing at the outer sides.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (vgl >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
