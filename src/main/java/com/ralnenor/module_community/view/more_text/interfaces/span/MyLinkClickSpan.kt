package com.ralnenor.module_community.view.more_text.interfaces.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link in a ListTextView's text (a post's #subject#): tapped through MyLinkMovementMethod, it calls onSpanClick;
 * the text keeps the colour the view gives it, without an underline.
 */
abstract class MyLinkClickSpan(val context: Context) : ClickableSpan() {

    abstract fun onSpanClick(widget: View)

    override fun onClick(widget: View) = onSpanClick(widget)

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
