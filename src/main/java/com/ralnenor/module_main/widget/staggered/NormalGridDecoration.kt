/*
 * Adds equal spacing around grid items, converting dp to pixels once at construction.
 */
package com.ralnenor.module_main.widget.staggered

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格各格之间留 space dp 的间距（每格四周各一半）；includeEdge 时网格外沿也留满 space
 */
class NormalGridDecoration(context: Context, space: Int, private val includeEdge: Boolean = false) :
    RecyclerView.ItemDecoration() {
    /**
     * Half the space in pixels, rounded down: space 8 at density 2.75 gives 11, and neighbouring
     * halves make a 22px gap.
     */
    private val half = (space * context.resources.displayMetrics.density / 2).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(half, half, half, half)
        if (!includeEdge) return
        // Without a GridLayoutManager one column is assumed, so every item counts as both first
        // and last column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // Items with no adapter position keep the plain half offsets.
        if (position < 0) return
        val column = position % spanCount
        if (column == 0) outRect.left = half * 2
        if (column == spanCount - 1) outRect.right = half * 2
        if (position < spanCount) outRect.top = half * 2
    }
}
