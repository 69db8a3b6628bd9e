/*
 * A small text label that reads "广告". It sets its own background drawable, 3 dp of left and right
 * padding, the common_999 colour and a text size of 10 sp.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.module_main.R

class AdTag @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatTextView(context, attributeSet) {

    init {
        setBackgroundResource(R.drawable.bg_stroke97_corner3)
        setPadding(3.dp, 0, 3.dp, 0)
        setTextColor(resources.getColor(R.color.common_999))
        textSize = 10f
        text = "广告"
    }
}
