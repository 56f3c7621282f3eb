/*
 * Draws the image as usual and, while the flag is set, paints a filled red circle over its top
 * right corner.
 */
package com.brirafen.admin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Icon that can carry a small red dot at its top right corner (the home message icon: unread
 * notices).
 */
public class SmallDotImageView extends AppCompatImageView {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showSmallDot;

    public SmallDotImageView(Context context) {
        this(context, null);
    }

    public SmallDotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.RED);
    }

    public void setShowSmallDot(boolean show) {
        showSmallDot = show;
        // invalidate redraws the view, so the dot appears or disappears without any further call.
        invalidate();
    }

    public boolean isShowSmallDot() {
        return showSmallDot;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showSmallDot) {
            // The radius is 4 dp in pixels. At density 2 it is 8 px, centred 8 px from the top and
            // right edges, so the dot touches both edges.
            float radius = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() - radius, radius, radius, dotPaint);
        }
    }
}
