/*
 * Sets the view's text and colors it from range.first up to, but not including, range.last, cut at
 * the text's end. For example, 0..3 colors three characters, and an empty range colors none.
 */
package com.ralnenor.lib_base.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * 给 textView 设置 text，range 内的字用 color 着色
 */
fun colorSpan(textView: TextView, text: String, range: IntRange, color: Int) {
    val span = SpannableString(text)
    val end = minOf(range.last, text.length)
    if (range.first < end) span.setSpan(ForegroundColorSpan(color), range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = span
}
