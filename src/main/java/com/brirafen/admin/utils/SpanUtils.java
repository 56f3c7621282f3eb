/*
 * Builds SpannableString text for Android text views, applying foreground color, relative size and
 * bold spans to a chosen range. colorAfterYuan finds the range from the first "￥" in the text; the
 * other two methods take it as arguments and return the text unstyled when either bound is
 * negative. Each call wraps the given string in a new SpannableString.
 */
package com.brirafen.admin.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

//颜色、大小等
public class SpanUtils {

    /**
     * Colors the "￥" sign and the after.length() characters that follow it: for "合计￥12.5" with
     * after "12.5", the span covers indices 2 to 7.
     */
    public static SpannableString colorAfterYuan(String target, String after, int color) {
        SpannableString mSpannableString = new SpannableString(target);
        int yuanIndex = target.indexOf("￥");
        ForegroundColorSpan afterSpan = new ForegroundColorSpan(color);
        mSpannableString.setSpan(afterSpan, yuanIndex, yuanIndex + after.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    public static SpannableString highlightRange(String target, int start, int end) {
        SpannableString spannableString = new SpannableString(target);
        if (start < 0 || end < 0) {
            return spannableString;
        }
        float bigTextSize = 1.5f;
        int starIndex = start;
        int endIndex = end;
        ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(Color.RED);
        // INCLUSIVE_EXCLUSIVE makes text inserted at the start of the range take the red color and
        // 1.5x size, while text inserted at the end does not.
        spannableString.setSpan(colorSpanRed, starIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpanBigger = new RelativeSizeSpan(bigTextSize);
        spannableString.setSpan(sizeSpanBigger, starIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString boldHighlightRange(String target, int start, int end, float textSize) {
        SpannableString spannableString = new SpannableString(target);
        if (start < 0 || end < 0) {
            return spannableString;
        }
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Bold uses EXCLUSIVE_EXCLUSIVE, unlike the color and size spans, so text later inserted
        // at the start of the range is red and larger but not bold.
        spannableString.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(colorSpanRed, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpanBigger = new RelativeSizeSpan(textSize);
        spannableString.setSpan(sizeSpanBigger, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
