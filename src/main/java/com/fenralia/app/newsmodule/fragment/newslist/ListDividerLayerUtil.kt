package com.fenralia.app.newsmodule.fragment.newslist

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

/**
 * The divider of a timeline channel's list: a line in the channel's selected colour, inset from both edges so it
 * covers the content width it is given.
 */
fun generateDividerDrawable(context: Context, contentWidth: Int, color: Int?): Drawable {
    val line = ColorDrawable(color ?: 0xFFE5E5E5.toInt())
    val inset = (context.resources.displayMetrics.widthPixels - contentWidth).coerceAtLeast(0) / 2
    return InsetDrawable(line, inset, 0, inset, 0)
}
