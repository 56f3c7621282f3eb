/*
 * Draws a timeline in a 40dp left gutter of a RecyclerView. getItemOffsets reserves the gutter,
 * and onDraw draws line segments that join the vertical centers of the laid-out children, with a
 * dot at each center. One shared Paint is switched to the highlight color only for the first
 * child's dot.
 */
package com.brirafen.admin.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.utils.DensityUtils;

public class TimelineDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int circleRadius = 14;
    private int lineWidth = 6;
    private String lineColor = "#EBEEF5";
    private String highlightColor = "#4B96F9";

    public TimelineDecoration() {
        paint = new Paint();
        paint.setStrokeWidth(lineWidth);
        paint.setColor(Color.parseColor(lineColor));
        // Both values are converted from dp to pixels with the application context: the dot radius
        // becomes 4dp and the width field 2dp.
        circleRadius = DensityUtils.dpToPx(MyApplication.getInstance(), 4.0F);
        lineWidth = DensityUtils.dpToPx(MyApplication.getInstance(), 2.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overrides the superclass result: 40dp on the left and nothing on the other sides.
        outRect.set(new Rect(DensityUtils.dpToPx(MyApplication.getInstance(), 40.0F), 0, 0, 0));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int left = view.getLeft();
            int top = view.getTop();
            int bottom = view.getBottom();
            int right = view.getRight();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int mPaddingEnd = layoutParams.bottomMargin;
            int mPaddingStart = layoutParams.topMargin;
            // Half the child's left edge is the middle of the gutter, e.g. left 120px gives cx 60.
            // The division is integer, so an odd left drops the half pixel.
            float cx = left / 2;
            int height = view.getHeight();
            if (childCount == 1) {
                // 只有一个时候 画一个中间点线
                c.drawLine(cx, top, cx, bottom - height / 2, paint);
            } else {
                // The first row draws from its center down, the last from above its top margin to
                // its center, and middle rows draw both halves, so adjacent rows join across their
                // margins.
                if (i == 0) {
                    // 第一个时候 只画尾部
                    c.drawLine(cx, top + height / 2, cx, bottom + mPaddingEnd, paint);
                } else if (i == childCount - 1) { // 最后一个
                    c.drawLine(cx, top - mPaddingStart, cx, bottom - height / 2, paint);
                } else { // 中间
                    c.drawLine(cx, top - mPaddingStart, cx, bottom - height / 2, paint);
                    c.drawLine(cx, top + height / 2, cx, bottom + mPaddingEnd, paint);
                }
            }
            if (i == 0) {
                // Only the first child's dot takes the highlight color, because its lines were
                // already drawn in the line color.
                paint.setColor(Color.parseColor(highlightColor));
            }
            c.drawCircle(cx, top + height / 2, circleRadius, paint);
            paint.setColor(Color.parseColor(lineColor));
        }
    }
}
