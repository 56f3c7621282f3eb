/*
 * Shows text in which every match of a keyword pattern is recoloured. setLightText compiles the
 * keyword as a regular expression, so pattern characters in it keep their regex meaning. Each
 * non-overlapping match gets its own colour span before the text is set.
 */
package com.brirafen.admin.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import java.util.regex.Pattern

/**
 * 点亮text文本某几个字符。
 */
class LightTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setLightText(content: String, lightKeyword: String, color: Int = Color.parseColor("#4B96F9")) {
        val p: Pattern = Pattern.compile(lightKeyword)
        val matcher = p.matcher(content)
        val spannableText = SpannableString(content)
        // Each find() continues after the previous match, so matches never overlap and each one
        // gets its own span.
        while (matcher.find()) {
            val start: Int = matcher.start()
            val end: Int = matcher.end()
            // The exclusive-exclusive flag means text inserted at a span edge later is not
            // coloured.
            spannableText.setSpan(
                ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(spannableText)
    }
}
