package com.ralnenor.module_community.view.more_text.interfaces.span

import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable part of a ListTextView's text: the view passes the tap (down, then up on the same span) to onClick.
 */
abstract class MyClickSpan : ClickableSpan() {

    /** Told of a tap on any span of the view (ListTextView.setOnAllSpanClickListener). */
    interface OnAllSpanClickListener {
        fun onClick(widget: View)
    }
}
