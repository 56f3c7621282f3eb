/*
 * EditText that can append a styled piece of text at its end and move the cursor after it. The
 * three constructors only pass their arguments on to AppCompatEditText.
 */
package com.brirafen.admin.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class SpannalEdittext extends AppCompatEditText implements TextWatcher{
    public SpannalEdittext(Context context) {
        super(context);
    }

    public SpannalEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannalEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps text in a SpannableStringBuilder with a ColoredTextSpan built from color covering its
     * full length, then appends it. SPAN_EXCLUSIVE_EXCLUSIVE keeps characters typed right after
     * the span from taking on its style.
     */
    public void appendColoredText(String text, int color) {
        StringBuilder builer = new StringBuilder();
        builer.append(text);
        SpannableStringBuilder SpanBuilder = new SpannableStringBuilder(builer.toString());
        ColoredTextSpan SpanColor = new ColoredTextSpan(color, -1, 20);
        SpanBuilder.setSpan(SpanColor, 0, builer.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.append(SpanBuilder);
        // Places the cursor at the new end, so further typing follows the appended text.
        setSelection(this.length());
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
