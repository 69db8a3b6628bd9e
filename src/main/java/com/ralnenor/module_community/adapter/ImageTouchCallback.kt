/*
 * Handles drag reordering for AddImgAdapter through ItemTouchHelper; swipe flags are always 0. The
 * allowed drag directions depend on the layout manager. onMove shifts entries inside adapter.data
 * and notifies the move. A dragged row gets a highlight background, which clearView removes before
 * redrawing the whole list.
 */
package com.ralnenor.module_community.adapter

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.Collections

class ImageTouchCallback(
    private val adapter: AddImgAdapter,
    val onDrag: (View, Int, Float, Float, Boolean) -> Unit,
) :
    ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // An ImageHolder whose isMove is false gets no flags at all, so it cannot be dragged.
        if (viewHolder is ImageHolder && !viewHolder.isMove) return makeMovementFlags(0, 0)
        val dragFlags: Int
        // Grid must be tested before Linear because GridLayoutManager extends LinearLayoutManager;
        // Grid and Flexbox allow four directions and plain lists allow only up and down.
        when (recyclerView.layoutManager) {
            is GridLayoutManager, is FlexboxLayoutManager -> dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            is LinearLayoutManager -> dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            else -> dragFlags = 0
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        if (adapter.data.isNotEmpty() && toPosition < adapter.data.size && toPosition >= adapter.itemCount)
            return false
        // When the adapter shows one more item than data holds, dropping onto the last position is
        // refused, so that extra cell stays at the end.
        if (adapter.itemCount > adapter.data.size && toPosition + 1 == adapter.itemCount) return false
        // Adjacent swaps shift the rows in between. Moving from 1 to 3 swaps (1,2) and then (2,3),
        // so the old items at 2 and 3 end up at 1 and 2.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(adapter.data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(adapter.data, i, i - 1)
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //可以在这里进行删除
        Log.d("ImageTouchCallback", "onSwiped")
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        viewHolder.itemView.setBackgroundResource(0)

        // The full refresh is skipped if the list is still scrolling or computing layout, so it
        // only runs when the list is idle.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
            || recyclerView.isComputingLayout
        ) {
            return
        }
        adapter.notifyDataSetChanged()
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The highlight is set only for an active drag or swipe state, where ItemTouchHelper
        // passes a non-null holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder!!.itemView.setBackgroundResource(R.drawable.image_move_select_item)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }
}
