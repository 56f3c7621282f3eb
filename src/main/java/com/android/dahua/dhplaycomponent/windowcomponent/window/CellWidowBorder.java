/*
 * A plain View that strokes a rectangle around its own bounds in one colour. Changing the colour
 * or the stroke width triggers a redraw.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The frame drawn around the selected cell.
 */
public class CellWidowBorder extends View {
    private final Paint paint = new Paint();

    public CellWidowBorder(Context context, int color) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(2);
    }

    public void setColorID(int colorId) {
        // Takes a colour resource id, unlike the constructor, which takes a colour value.
        paint.setColor(getResources().getColor(colorId));
        invalidate();
    }

    public void setWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps the
        // whole line inside the view. With width 2, the rectangle runs from 1 to width minus 1.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
