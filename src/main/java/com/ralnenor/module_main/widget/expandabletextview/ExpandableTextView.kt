package com.ralnenor.module_main.widget.expandabletextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralnenor.module_main.widget.expandabletextview.app.StatusType

/**
 * Text that a page's description or a post's content is shown in.
 */
class ExpandableTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet) {

    fun setContent(content: String?) {
        text = content
    }

    /** Told which way a tap asks the text to go: to expand it, or to contract it again. */
    fun interface OnExpandOrContractClickListener {
        fun onClick(type: StatusType)
    }

    private var status = StatusType.STATUS_CONTRACT

    /**
     * A tap tells listener the way it asks; with needRealExpandOrContract the text also shows whole
     * (expanded) or in its first lines (contracted).
     */
    fun setExpandOrContractClickListener(listener: OnExpandOrContractClickListener, needRealExpandOrContract: Boolean = true) {
        setOnClickListener {
            val next = if (status == StatusType.STATUS_EXPAND) StatusType.STATUS_CONTRACT else StatusType.STATUS_EXPAND
            if (needRealExpandOrContract) {
                status = next
                maxLines = if (next == StatusType.STATUS_EXPAND) Int.MAX_VALUE else CONTRACT_LINES
            }
            listener.onClick(next)
        }
    }

    private companion object {
        const val CONTRACT_LINES = 3
    }
}
