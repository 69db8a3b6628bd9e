/*
 * Grid spacing where each item's left and right insets are split by column, so neighbors add up to
 * spacing and all columns stay equally wide; items before headerNum get no offset.
 */
package com.ralnenor.lib_base.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表的间距：每列之间 spacing 像素，includeEdge 时四周也留 spacing；前 headerNum 项（头部）不留
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val headerNum: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) : this(spanCount, spacing, 0, includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) - headerNum
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            // For example, 3 columns with spacing 30 give left/right insets of 30/10, 20/20 and
            // 10/30, so each column loses 40 and each gap is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Without edges, 3 columns with spacing 30 give 0/20, 10/10 and 20/0, so every column
            // loses 20 and the gaps stay 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
