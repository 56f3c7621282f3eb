/*
 * Draws 27 index labels, A to Z and then '#', in equal rows down the view's height, and maps a
 * touch's y position to a label. The listener hears a label only when the finger reaches a new
 * one. Lifting or cancelling clears the stored index, so touching the same letter again reports it
 * again.
 */
package com.brirafen.admin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A–Z index bar; touching or sliding over it reports the letter under the finger.
 */
public class WaveSideBar extends View {

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    /**
     * The lookahead splits between every pair of characters, so each array entry is a
     * one-character string.
     */
    private static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".split("(?!^)");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListener listener;
    private int current = -1;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(cell * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
            return true;
        }
        // Example: height 540 and y 95 give 95/540*27 = 4.75, so index 4, label E. Positions above
        // or below the bar clamp to A or '#'.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (index != current) {
            current = index;
            if (listener != null) listener.onLetterChange(LETTERS[index]);
        }
        // Returning true, the down event included, keeps the move events coming to this view.
        return true;
    }
}
