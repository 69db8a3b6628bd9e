// Stand-in for AndroidKTX (li-xiaojun, not the real library): the RecyclerView helpers the code calls — a layout
// manager in one call, and dividers between the rows.
package com.lxj.androidktx.core

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Vertical list, or a grid (staggered if asked) of spanCount columns. */
fun RecyclerView.vertical(spanCount: Int = 0, isStaggered: Boolean = false): RecyclerView = apply {
    layoutManager = when {
        spanCount == 0 -> LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        isStaggered -> StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        else -> GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
    }
}

/** Horizontal list, or a grid (staggered if asked) of spanCount rows. */
fun RecyclerView.horizontal(spanCount: Int = 0, isStaggered: Boolean = false): RecyclerView = apply {
    layoutManager = when {
        spanCount == 0 -> LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        isStaggered -> StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)
        else -> GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
    }
}

/** A line of the given colour and size (px) after every row but the last; isReplace drops earlier dividers. */
fun RecyclerView.divider(color: Int = 0xFFEEEEEE.toInt(), size: Int = 1, isReplace: Boolean = true): RecyclerView =
    dividerInset(color, size, isReplace, 0)

/** As divider, indented by inset (px) at both ends. */
fun RecyclerView.dividerInset(color: Int = 0xFFEEEEEE.toInt(), size: Int = 1, isReplace: Boolean = true, inset: Int = 0): RecyclerView = apply {
    if (isReplace) while (itemDecorationCount > 0) removeItemDecorationAt(0)
    addItemDecoration(LineDivider(color, size, inset))
}

private class LineDivider(color: Int, private val size: Int, private val inset: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    private fun vertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) return
        if (vertical(parent)) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            if (vertical(parent)) {
                c.drawRect((parent.paddingLeft + inset).toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight - inset).toFloat(), (child.bottom + size).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), (parent.paddingTop + inset).toFloat(),
                    (child.right + size).toFloat(), (parent.height - parent.paddingBottom - inset).toFloat(), paint)
            }
        }
    }
}
