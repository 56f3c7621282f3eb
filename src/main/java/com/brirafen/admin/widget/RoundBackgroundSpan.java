/*
 * Draws the text of a span on a rounded rectangle of backgroundColor. getSize measures the text,
 * adds horizontalPadding times radius and stores the result in textWidth. draw reuses that width,
 * so it relies on an earlier getSize call for the same text.
 */
package com.brirafen.admin.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundSpan extends ReplacementSpan {
	private int backgroundColor;
	private int textColor;

	private int radius;

	private int horizontalPadding = 2;
	private int verticalPadding = 8;

	private int textWidth;

	public RoundBackgroundSpan(int backgroundColor, int textColor, int radius) {
		super();
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
		this.radius = radius;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {

		paint.setColor(Color.TRANSPARENT);
		canvas.drawRect(new Rect((int) x, (int) paint.ascent() + y, (int) (x
				+ textWidth + 10), (int) (y + paint.descent() + verticalPadding)), paint);

		paint.setColor(backgroundColor);
		paint.setAntiAlias(true);
		// Example: radius 10 and measured text 50 give textWidth 70; the rounded box runs from x+5
		// to x+65, and from the ascent down to 8 below the descent.
		RectF oval2 = new RectF(x + 5f, y + paint.ascent(), x + textWidth - 5f,
				y + paint.descent() + verticalPadding);
		canvas.drawRoundRect(oval2, radius, radius, paint);

		paint.setColor(textColor);
		// The text starts radius*horizontalPadding/2 in, which is 10 for radius 10, and its
		// baseline drops by half the vertical padding, 4; the passed paint keeps textColor
		// afterwards.
		canvas.drawText(text, start, end, x + radius * horizontalPadding / 2, y + verticalPadding / 2, paint);

	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		textWidth = (int) (paint.measureText(text, start, end) + horizontalPadding * radius);

		return textWidth;
	}

}
