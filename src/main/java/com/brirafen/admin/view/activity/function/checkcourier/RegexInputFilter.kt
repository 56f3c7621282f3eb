/*
 * Input filter that logs each proposed insertion and keeps it only when it matches the regex.
 * Otherwise it returns an empty string, which drops the whole insertion.
 */
package com.brirafen.admin.view.activity.function.checkcourier

import android.text.InputFilter
import android.text.Spanned

import com.brirafen.admin.utils.LogUtils2

import kotlin.text.Regex

/**
 * 输入过滤器-只允许匹配正则表达式的内容
 */
class RegexInputFilter : InputFilter {
    private var regex: Regex

    constructor(regex: Regex){
        this.regex = regex
    }

    override fun filter(
        sequence: CharSequence?,
        start: Int,
        end: Int,
        spanned: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        LogUtils2.logWithTag("regex", "输入字符串:$sequence")
        // matches needs the entire inserted chunk to match, so pasting "12a" under a digits-only
        // regex discards all three characters.
        if (!sequence.toString().matches(regex)) {
            return ""
        }
        return sequence
    }

}
