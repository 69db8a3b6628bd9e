package com.ralnenor.lib_base.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The gaps of a horizontal list: start before the first item, between items, end after the last item.
 */
class SpacesItemHorizontalDecoration(private val start: Int, private val between: Int, private val end: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) start else between
        if (position == last) outRect.right = end
    }
}
