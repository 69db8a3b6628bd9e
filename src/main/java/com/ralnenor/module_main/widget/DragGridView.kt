/*
 * Lets a GridView move one item to another cell by long-pressing it and lifting the finger
 * elsewhere. The long-click listener records the pressed position, but only when dragging is
 * enabled for the grid and allowed for that position. It then asks a DragAdapter to show its drop
 * item. onTouchEvent ends the drag on release or cancel.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AdapterView
import android.widget.GridView
import com.ralnenor.module_main.adapter.DragAdapter

/**
 * The channel grid: when dragging is allowed (canAllDrag) a long press picks up a channel that
 * canDrag allows, and lifting the finger over another cell moves it there (DragAdapter.exchange).
 */
class DragGridView(context: Context, attrs: AttributeSet?) : GridView(context, attrs) {
    private var canAllDrag = false
    private var canDrag: (Int) -> Boolean = { true }
    /**
     * INVALID_POSITION means no drag is in progress, so onTouchEvent ignores releases that did not
     * follow an accepted long press.
     */
    private var dragPosition = AdapterView.INVALID_POSITION

    fun setCanAllDrag(canAllDrag: Boolean) {
        this.canAllDrag = canAllDrag
    }

    fun setCanDrag(canDrag: (Int) -> Boolean) {
        this.canDrag = canDrag
    }

    init {
        setOnItemLongClickListener { _, _, position, _ ->
            if (canAllDrag && canDrag(position)) {
                dragPosition = position
                (adapter as? DragAdapter)?.setShowDropItem(true)
                true
            } else false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (dragPosition != AdapterView.INVALID_POSITION &&
            (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)
        ) {
            val drop = pointToPosition(ev.x.toInt(), ev.y.toInt())
            val adapter = adapter as? DragAdapter
            adapter?.setShowDropItem(false)
            // Only a real release over a different, draggable cell exchanges; a cancel or a
            // release outside any cell just ends the drag. Example: press on 2, lift over 5,
            // exchange(2, 5).
            if (ev.action == MotionEvent.ACTION_UP && drop != AdapterView.INVALID_POSITION &&
                drop != dragPosition && canDrag(drop)
            ) {
                adapter?.exchange(dragPosition, drop)
            }
            dragPosition = AdapterView.INVALID_POSITION
        }
        // The event is always passed on to GridView's own handling, also while a drag is ending.
        return super.onTouchEvent(ev)
    }
}
