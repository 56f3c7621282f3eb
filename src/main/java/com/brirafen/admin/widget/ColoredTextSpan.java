/*
 * Span that replaces its text with a rounded badge. getSize widens the measured text by the
 * radius, and draw fills that width from the line's top to its bottom in the background colour,
 * then draws the text inset by half the radius. The paint's colour is restored afterwards, so
 * following text keeps its own.
 */
package com.brirafen.admin.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in one colour on a rounded background of another colour (corner radius in px).
 */
public class ColoredTextSpan extends ReplacementSpan {
    private final int textColor, backgroundColor, radius;

    public ColoredTextSpan(int textColor, int backgroundColor, int radius) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.radius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, text measuring 40.4 px with a radius of 8 gives 48. fm is left untouched,
        // so the line height does not change.
        return Math.round(paint.measureText(text, start, end)) + radius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        // fm is passed as null because only the width is needed here.
        canvas.drawRoundRect(new RectF(x, top, x + getSize(paint, text, start, end, null), bottom), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius / 2f, y, paint);
        // Restores the colour so that text after the span is not drawn in textColor.
        paint.setColor(color);
    }
}
