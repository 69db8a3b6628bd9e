/*
 * Spaces staggered grid columns evenly, and every item gets a full gap below.
 */
package com.ralnenor.module_main.widget.staggered

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 瀑布流的间距：各列之间、各行之间留 space 像素，spanCount 为列数
 */
class GridItemDecoration(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Falls back to adapter position modulo spanCount when the layout params are not staggered
        // ones.
        val column = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex
            ?: (parent.getChildAdapterPosition(view) % spanCount)
        // Example with space 30 and 3 columns: column 0 gets left 0 and right 20, column 1 gets 10
        // and 10, column 2 gets 20 and 0, so each inner gap is 30.
        outRect.left = space * column / spanCount
        outRect.right = space - space * (column + 1) / spanCount
        outRect.bottom = space
    }
}
