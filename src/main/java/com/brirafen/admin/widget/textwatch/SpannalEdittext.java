/*
 * An AppCompatEditText that can append text drawn with a RoundBackgroundSpan, so each appended
 * piece keeps its own rounded background. Its TextWatcher callbacks and its onMeasure override add
 * no behaviour beyond the superclass.
 */
package com.brirafen.admin.widget.textwatch;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brirafen.admin.widget.RoundBackgroundSpan;

public class SpannalEdittext extends AppCompatEditText implements TextWatcher {
    public SpannalEdittext(Context context) {
        super(context);
    }

    /**
     * Appends the text with a rounded background span and moves the cursor to the end.
     */
    public void appendSpannedText(String text1, int strokeColor) {
        // A null text becomes the four letters null through StringBuilder.append.
        StringBuilder sb = new StringBuilder();
        sb.append(text1);
        SpannableStringBuilder builder = new SpannableStringBuilder(sb.toString());
        // Color.WHITE and 40 are fixed for every append; only strokeColor varies per call.
        RoundBackgroundSpan span = new RoundBackgroundSpan(strokeColor, Color.WHITE, 40);
        // The span covers the whole new piece, and EXCLUSIVE_EXCLUSIVE keeps text later typed at
        // either edge outside it.
        builder.setSpan(span, 0, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.append(builder);
        // Moving the cursor to the end makes the next typed text follow the appended piece.
        setSelection(this.length());
    }

    public SpannalEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannalEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }


}
