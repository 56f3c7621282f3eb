// Stand-in for the ZView scan SDK's overlay: outlines the capture region, scaled by the display scale.
package com.ixvoro.android.zviewsudiyi.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class OverlayView extends View {
    private final Rect rect = new Rect();
    private final Paint paint = new Paint();
    private float scaleX = 1f, scaleY = 1f;

    public OverlayView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(3);
    }

    public void setOverlayRect(int left, int top, int right, int bottom) {
        rect.set(left, top, right, bottom);
        invalidate();
    }

    public void setDisplayScale(float scaleX, float scaleY) {
        this.scaleX = scaleX > 0 ? scaleX : 1f;
        this.scaleY = scaleY > 0 ? scaleY : 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY, paint);
    }
}
