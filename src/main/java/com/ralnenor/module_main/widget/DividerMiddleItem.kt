/*
 * Draws a drawable divider after each list item except the last: below rows when VERTICAL,
 * otherwise to the right of columns. getItemOffsets reserves the space and onDraw paints into it.
 * Both skip the same items through isLast, so gaps and drawn dividers line up. Without a drawable
 * neither does anything.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider drawn between the rows (or columns) of a list, none after the last one.
 */
class DividerMiddleItem(context: Context, private val orientation: Int, @DrawableRes drawable: Int) :
    RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, drawable)

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position (NO_POSITION) counts as last and gets neither gap nor
        // divider; with no adapter the last index is -1, so only NO_POSITION matches.
        return position == RecyclerView.NO_POSITION || position == (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        if (isLast(view, parent)) return
        // Sized at least one pixel, so a drawable reporting no intrinsic size (-1) still gets a
        // 1px gap; onDraw uses the same minimum so drawn bounds match the reserved space.
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = d.intrinsicHeight.coerceAtLeast(1)
        else outRect.right = d.intrinsicWidth.coerceAtLeast(1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom
                d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + d.intrinsicHeight.coerceAtLeast(1))
            } else {
                val left = child.right
                d.setBounds(left, parent.paddingTop, left + d.intrinsicWidth.coerceAtLeast(1), parent.height - parent.paddingBottom)
            }
            d.draw(c)
        }
    }
}
