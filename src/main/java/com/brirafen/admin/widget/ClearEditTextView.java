/*
 * Edit text that shows a clear icon as its right compound drawable only while it is focused and
 * not empty, and empties itself when that icon is tapped. Focus changes and the TextWatcher it
 * registers on itself both recompute whether the icon shows. onTouchEvent recognises a tap on the
 * icon by its x position lying between the icon's left edge and the right padding. An optional
 * callback runs after the text is cleared.
 */
package com.brirafen.admin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.brirafen.admin.R;

/**
 * Input box with a clear icon at its right end, shown while it has focus and holds text.
 */
public class ClearEditTextView extends AppCompatEditText implements TextWatcher {

    /**
     * Kept even while hidden. Hiding removes it from the compound drawables, so a null
     * getCompoundDrawables()[2] means the icon is hidden.
     */
    private Drawable clearDrawable;
    /**
     * Copy of the focus state, set in onFocusChanged, so onTextChanged does not show the icon on
     * an unfocused box, for example when setText is called from code.
     */
    private boolean hasFocus;
    private Runnable onClickClear;

    public ClearEditTextView(Context context) {
        this(context, null);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable given in the layout is used as the icon; otherwise the default close
        // icon is used.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.icon_close_black);
        }
        // Bounds are needed because setCompoundDrawables, unlike its intrinsic-bounds variant,
        // draws with the drawable's own bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps only clear while the icon is shown, because a hidden icon leaves slot 2 null.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // For example, with width 400, total right padding 60 (a 48 px icon plus 12 px
            // padding) and right padding 12, an x between 340 and 388 clears the text.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                setText("");
                if (onClickClear != null) onClickClear.run();
            }
        }
        // The event still reaches the superclass, so cursor and focus handling carry on after a
        // clear.
        return super.onTouchEvent(event);
    }

    /** Runs after a tap on the clear icon has emptied the box. */
    public void setOnClickClearListener(Runnable listener) { onClickClear = listener; }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        if (clearDrawable != null && hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
