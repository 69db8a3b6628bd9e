/*
 * Turns plain text into clickable text. Each pair in clicks names a phrase of content and the
 * action to run when that phrase is tapped, and the phrase is drawn in the given color.
 * setCheckBox and setClickText do the same work, one for a MaterialCheckBox and one for any
 * TextView, and differ only in their default colors.
 */
package com.ralnenor.module_main.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.ralnenor.module_main.R
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * 处理带自定义点击事件的checkBox
 */
fun MaterialCheckBox.setCheckBox(
    content: String,
    clicks: List<Pair<String, () -> Unit>>,
    color: Int = resources.getColor(R.color.ff007eff)
) {
    val stringBuilder = SpannableStringBuilder(content)
    clicks.forEach {
        // Only the first occurrence of each phrase gets a span, because indexOf returns the
        // earliest match. For example, content "a b a" with phrase "a" marks only the range 0 to
        // 1.
        stringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    it.second.invoke()
                }

                // Overriding without calling super sets only the color, so the underline that
                // ClickableSpan draws by default is left off.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                }
            },
            stringBuilder.indexOf(it.first),
            stringBuilder.indexOf(it.first) + it.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without LinkMovementMethod, taps never reach the spans' onClick.
    movementMethod = LinkMovementMethod.getInstance()
    text = stringBuilder
    highlightColor = Color.TRANSPARENT
}

fun TextView.setClickText(
    content: String,
    clicks: List<Pair<String, () -> Unit>>,
    color: Int = resources.getColor(R.color.ff529aff),
) {
    val stringBuilder = SpannableStringBuilder(content)
    clicks.forEach {
        stringBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    it.second.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                }
            },
            stringBuilder.indexOf(it.first),
            stringBuilder.indexOf(it.first) + it.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    movementMethod = LinkMovementMethod.getInstance()
    text = stringBuilder
    highlightColor = Color.TRANSPARENT
}
