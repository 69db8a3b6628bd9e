package com.ralnenor.horizontal_refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds a horizontal list that is refreshed by pulling it sideways: a pull past the list's left or right end
 * (the list cannot scroll further that way) by more than a threshold tells the RefreshCallBack on release.
 */
class HorizontalRefreshLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private var refreshCallback: RefreshCallBack? = null
    private val headers = arrayOfNulls<View>(2)
    private var downX = 0f
    private val threshold = 60 * resources.displayMetrics.density

    fun setRefreshCallback(callback: RefreshCallBack?) {
        refreshCallback = callback
    }

    /** The header shown at the start (0) or end (1) edge while pulling. */
    fun setRefreshHeader(header: View, startOrEnd: Int) {
        headers[startOrEnd] = header
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = ev.x
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val child = getChildAt(0) ?: return false
                // Intercepts only a pull beyond an end the list cannot scroll past.
                if (dx < 0 && !child.canScrollHorizontally(1) && headers[1] != null) return true
                if (dx > 0 && !child.canScrollHorizontally(-1) && headers[0] != null) return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                if (abs(dx) > threshold) {
                    if (dx < 0) refreshCallback?.onRightRefreshing() else refreshCallback?.onLeftRefreshing()
                }
            }
        }
        return true
    }
}
