package com.ralnenor.module_main.widget.expandabletextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text that a page's description or a post's content is shown in.
 */
class ExpandableTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {

    fun setContent(content: String?) {
        text = content
    }
}
