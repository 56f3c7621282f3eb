/*
 * Draws a green, two-pixel, anti-aliased outline rectangle between a start point and a current
 * point. Callers set the start with setPointStart and move the other corner with setPointRect,
 * which redraws. reset zeroes both points.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CellWindowSitPositionCoordiater extends View {
	
	private float rectX, rectY;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Taking the min and max of the two points keeps the corners ordered when the current
		// point is above or left of the start. Start (50,80) and current (10,20) draw
		// (10,20,50,80).
		float left = rectX > startX ? startX : rectX;
		float top = rectY > startY ? startY : rectY;
		float right = rectX > startX ? rectX : startX;
		float bottom = rectY > startY ? rectY : startY;
		canvas.drawRect(left, top, right, bottom, createPaint());
	}

	public CellWindowSitPositionCoordiater(Context context) {
		super(context);
	}

	private Paint createPaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.GREEN);
		return paint;
	}

	public void reset() {
		rectX = 0;
		rectY = 0;
		startX = 0;
		startY = 0;
		invalidate();
	}

	public void setPointRect(float x, float y) {
		rectX = x;
		rectY = y;
		invalidate();
	}
	
   private float startX, startY;
	
	/**
	 * This does not invalidate, so the new start shows on the next setPointRect.
	 */
	public void setPointStart(float x, float y) {
		startX = x;
		startY = y;
	}
}
