/*
 * Draws a pill-shaped on/off switch and keeps its state in one flag. A tap runs toggle, which goes
 * through turnOn or turnOff; these set the state and then notify the listener. setToggleOn,
 * setToggleOff and setToggleOnOrOff change only the state and the drawing, so code can restore a
 * state without firing the callback.
 */
package com.brirafen.admin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. setToggleOn/Off only set the state; a tap, toggle() and turnOn/Off report it.
 */
public class ToggleButton extends View {

    public interface OnToggleChangedListener {
        void onToggle(boolean on);
    }

    private boolean toggleOn;
    private OnToggleChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every click flips the state and reports the new one.
        setOnClickListener(v -> toggle());
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return toggleOn;
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setToggleOnOrOff(boolean on) {
        if (on) setToggleOn(); else setToggleOff();
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void toggle() {
        if (toggleOn) turnOff(); else turnOn();
    }

    public void turnOn() {
        setToggleOn();
        if (listener != null) listener.onToggle(true);
    }

    public void turnOff() {
        setToggleOff();
        if (listener != null) listener.onToggle(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r = h/2 gives fully round ends. Example: a 60 by 30 view gives r 15, and the knob of
        // radius 13 is centred at x 15 when off and at x 45 when on.
        float h = getHeight(), w = getWidth(), r = h / 2f;
        paint.setColor(toggleOn ? Color.parseColor("#4ebb7f") : Color.parseColor("#dadbda"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(toggleOn ? w - r : r, r, r - 2, paint);
    }
}
