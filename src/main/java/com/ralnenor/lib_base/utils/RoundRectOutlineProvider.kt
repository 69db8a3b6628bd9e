/*
 * Gives views a rounded-rectangle outline that can reach past their bounds, and clipRoundCorner
 * installs it with clipping turned on.
 */
package com.ralnenor.lib_base.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

//设置圆角边
class RoundRectOutlineProvider @JvmOverloads constructor(
    private val mCornerRadius: Float,
    private val vertical: Float,
    private val horizontal: Float = vertical
) : ViewOutlineProvider() {

    constructor(cornerRadius: Float) : this(cornerRadius, 0f)

    override fun getOutline(view: View, outline: Outline) {
        // Negative offsets grow the outline outward: width 100, height 50, vertical 4 and
        // horizontal 4 give the rectangle (-4, -4, 104, 54).
        outline.setRoundRect(-horizontal.toInt(), -vertical.toInt(), view.width + horizontal.toInt(), view.height + vertical.toInt(), mCornerRadius)
    }
}

fun View.clipRoundCorner(radius:Float){
    outlineProvider = RoundRectOutlineProvider(radius)
    clipToOutline = true
}
