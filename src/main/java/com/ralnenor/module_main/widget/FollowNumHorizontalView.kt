package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A number with its suffix label beside it, in one row (the horizontal form of [FollowNumView]).
 */
class FollowNumHorizontalView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    private val tvNum = TextView(context)
    private val tvSuffix = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        addView(tvNum)
        addView(tvSuffix)
    }

    fun setText(numText: String, suffix: String? = null) {
        tvNum.text = numText
        suffix?.let { tvSuffix.text = it }
    }
}
