/*
 * Item decoration that lays items out in rows of itemNum and adds `space` above and below every
 * item. The first column gets itemSpaceLeft on its left and the last column gets it on its right.
 * Every inner edge gets a fifth of itemSpaceCenter.
 */
package com.ralnenor.module_community.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemDecoration : RecyclerView.ItemDecoration {

    var itemSpaceLeft: Int = 0
    var itemSpaceCenter: Int = 0
    var space: Int = 0
    var itemNum: Int = 0

    constructor(itemSpaceLeft: Int, itemSpaceCenter: Int, space: Int, itemNum: Int) {
        this.itemSpaceLeft = itemSpaceLeft
        this.itemSpaceCenter = itemSpaceCenter
        this.space = space
        this.itemNum = itemNum
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemWidth = parent.resources.displayMetrics.widthPixels
        outRect.top = space
        outRect.bottom = space
        val position = parent.getChildAdapterPosition(view)
        // With itemNum 3, position 3 gives remainder 0 (first column), 4 gives 1 (middle) and 5
        // gives 2 (last). RecyclerView.NO_POSITION (-1) gives -1 in Kotlin, so it falls to the
        // middle case.
        if (position % itemNum == 0) {
            outRect.left = itemSpaceLeft
            // The division is integer, so an itemSpaceCenter of 12 gives 2. Two neighbouring items
            // each add a fifth, so the visible gap between them is two fifths.
            outRect.right = itemSpaceCenter / 5
        } else {
            // These divisions need itemNum to be non-zero. When the
            // remainder equals itemNum - 1, the outer gap itemSpaceLeft moves to the right edge.
            if (position % itemNum == itemNum - 1) {
                outRect.left = itemSpaceCenter / 5
                outRect.right = itemSpaceLeft

            } else {
                outRect.left = itemSpaceCenter / 5
                outRect.right = itemSpaceCenter / 5
            }
        }
    }
}
