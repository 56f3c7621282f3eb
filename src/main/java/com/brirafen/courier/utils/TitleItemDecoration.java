/*
 * Adds a title band above each list row whose letter differs from the row before it, reading
 * letters from the same list the adapter shows. getItemOffsets reserves the band's height as a top
 * offset on those rows, and onDraw paints the band and letter into that gap. Both use startsGroup,
 * so space and drawing always match. The list must stay in letter order and in step with the
 * adapter, since positions index it directly.
 */
package com.brirafen.courier.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.db.entity.ExpressCompany;

import java.util.List;

/** Draws a letter title above the first item of each letter group of a list sorted by letter. */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Held as passed, so rows added or removed must also reach the adapter for positions to line
     * up.
     */
    private final List<ExpressCompany> data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    /**
     * 30 dp in pixels, e.g. 90 px at a display density of 3.
     */
    private final int titleHeight;

    public TitleItemDecoration(Context context, List<ExpressCompany> data) {
        this.data = data;
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    private boolean startsGroup(int position) {
        // An out-of-range position, such as -1 for a row being removed, gets no title.
        if (position < 0 || position >= data.size()) return false;
        String letter = data.get(position).getLetters();
        // A null letter never starts a group, so rows without a letter get no band, while row 0
        // with a letter always gets one.
        return letter != null && (position == 0 || !letter.equals(data.get(position - 1).getLetters()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (!startsGroup(position)) continue;
            // The band sits directly above the child's top margin, in the space getItemOffsets
            // reserved.
            int bottom = child.getTop() - params.topMargin;
            paint.setColor(Color.parseColor("#FFF2F2F2"));
            c.drawRect(left, bottom - titleHeight, right, bottom, paint);
            String letter = data.get(position).getLetters();
            paint.setColor(Color.BLACK);
            paint.getTextBounds(letter, 0, letter.length(), bounds);
            // Centres the text vertically: with a 90 px band and text 40 px high, the baseline
            // lands (90 - 40) / 2 = 25 px above the band's bottom.
            c.drawText(letter, child.getPaddingLeft(), bottom - (titleHeight - bounds.height()) / 2f, paint);
        }
    }
}
