/*
 * Extends ListView so that several scroll listeners can observe it, and so that it can take part
 * in vertical nested scrolling as both parent and child. It installs itself as ListView's only
 * scroll listener and passes each callback on to scrollListeners. Vertical nested scrolls from
 * descendants are forwarded to this view's own nested parent. Leftover distance is halved into
 * mTotalOffset, and later pre-scrolls of the same sign consume that offset first. Every
 * nested-scroll method dereferences helpers that are created in init.
 */
package com.fenralia.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.widget.AbsListView
import android.widget.ListView

import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat

import com.fenralia.app.reslib.R

class SBListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr), AbsListView.OnScrollListener, NestedScrollingChild,
    NestedScrollingParent {
    /**
     * Keys run from 0 to size-1 in registration order, because setOnScrollListener appends with
     * key size() and only clear removes entries. The dispatch loops rely on this when they call
     * get(i) with an index.
     */
    val scrollListeners: SparseArrayCompat<AbsListView.OnScrollListener>
    private var mNestedScrollInProgress: Boolean = false

    private var mNestedScrollingParentHelper: NestedScrollingParentHelper? = null
    private var mNestedScrollingChildHelper: NestedScrollingChildHelper? = null
    private val mParentOffsetInWindow: IntArray
    private val mParentScrollConsumed: IntArray
    /**
     * Running vertical offset, built in onNestedScroll from leftover distance and paid back first
     * in onNestedPreScroll. Zero means nothing is outstanding.
     */
    private var mTotalOffset: Int = 0
    private var mLastEventOffset: Int = 0
    /**
     * ListView calls this because setOnScrollListener always registers this view. It relays the
     * event to every stored listener in key order and skips any null result from get.
     */
    override fun onScroll(view:AbsListView?, firstVisibleItem:Int, visibleItemCount:Int, totalItemCount:Int) {
        var i = 0
        val count = scrollListeners.size()
        while (i < count) {
            val onScrollListener = scrollListeners.get(i)
            onScrollListener?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)
            i++
        }
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        var i = 0
        val count = scrollListeners.size()
        while (i < count) {
            val onScrollListener = scrollListeners.get(i)
            onScrollListener?.onScrollStateChanged(view, scrollState)
            i++
        }
    }

    /**
     * ListView's single listener slot always holds this view, so the argument is stored rather
     * than replacing anything. A null or already-stored listener changes nothing, and no single
     * listener can be removed.
     */
    override fun setOnScrollListener( l:AbsListView.OnScrollListener?) {
        super.setOnScrollListener(this)
        if (scrollListeners.indexOfValue(l) == -1 && l != null) scrollListeners.append(
            scrollListeners.size(),
            l
        )
    }

    /**
     * Listeners are dropped on detach, so any that should work after a reattach must be registered
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollListeners.clear()
    }

    override fun setHeaderDividersEnabled(headerDividersEnabled: Boolean) {
        super.setHeaderDividersEnabled(headerDividersEnabled)
    }

    override fun setFooterDividersEnabled(footerDividersEnabled: Boolean) {
        super.setFooterDividersEnabled(footerDividersEnabled)
    }

    override fun onStartNestedScroll(
        child: View,
        target: View,
        nestedScrollAxes: Int
    ): Boolean {
        // Kotlin's infix and binds tighter than !=, so this tests the vertical bit.
        // Horizontal-only scrolls are refused, and a disabled view accepts none.
        return isEnabled && nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(
        child: View,
        target: View,
        axes: Int
    ) {
        mNestedScrollInProgress = true
        mNestedScrollingParentHelper!!.onNestedScrollAccepted(
            child,
            target,
            axes
        )
        // Starting this view's own vertical nested scroll lets the following scroll events be
        // dispatched up to its nested parent.
        startNestedScroll(axes and ViewCompat.SCROLL_AXIS_VERTICAL)
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        var consumedDy = dy
        // The product is positive only when dy and mTotalOffset share a sign. For example,
        // mTotalOffset 30 and dy 50 give consumedDy 30, consumed[1] 30 and mTotalOffset 0, and the
        // remaining 20 is then offered to the parent below.
        if (dy * mTotalOffset > 0) {
            // consume at most the offset that is still outstanding
            if (Math.abs(consumedDy) > Math.abs(mTotalOffset)) consumedDy = mTotalOffset
            consumed[1] = consumedDy
            val _dy = -consumedDy.toFloat()
            if (offsetLayout(_dy)) mTotalOffset -= consumedDy
        }

        val parentConsumed = mParentScrollConsumed
        // The parent sees only what this view left over. Its share is added to consumed so that
        // the child scrolls only the rest.
        if (dispatchNestedPreScroll(
                dx - consumed[0],
                dy - consumed[1],
                parentConsumed,
                null
            )
        ) {
            consumed[0] += parentConsumed[0]
            consumed[1] += parentConsumed[1]
        }
    }

    override fun getNestedScrollAxes(): Int {
        return mNestedScrollingParentHelper!!.nestedScrollAxes
    }

    override fun onStopNestedScroll(target: View) {
        mNestedScrollingParentHelper!!.onStopNestedScroll(target)
        mNestedScrollInProgress = false
        // Dispatch up our nested parent
        stopNestedScroll()
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // The parent gets first pick of the leftover distance and writes this view's window shift
        // into mParentOffsetInWindow.
        dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            mParentOffsetInWindow
        )
        // Integer division truncates toward zero. For example, dyUnconsumed -25 with no window
        // shift gives dy -12, offsetLayout(12f) runs and mTotalOffset rises by 12. A dy of 0
        // changes nothing.
        val dy =
            (dyUnconsumed + mParentOffsetInWindow[1]) / 2
        if (dy < 0) {
            if (offsetLayout(-dy.toFloat())) mTotalOffset -= dy
        } else if (dy > 0) {
            if (offsetLayout(-dy.toFloat())) mTotalOffset -= dy
        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mNestedScrollingChildHelper!!.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return mNestedScrollingChildHelper!!.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return mNestedScrollingChildHelper!!.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        mNestedScrollingChildHelper!!.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return mNestedScrollingChildHelper!!.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return mNestedScrollingChildHelper!!.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return mNestedScrollingChildHelper!!.dispatchNestedPreScroll(
            dx,
            dy,
            consumed,
            offsetInWindow
        )
    }

    override fun onNestedPreFling(
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Flings are never consumed here; both fling callbacks pass the velocity up to the nested
        // parent and return its answer.
        return dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return mNestedScrollingChildHelper!!.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mNestedScrollingChildHelper!!.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * Reports success without doing any work, so every caller updates mTotalOffset
     * unconditionally.
     */
    protected fun offsetLayout(delY: Float): Boolean {
        return true
    }

    init {
        // use the default selector unless the layout sets one
        if (attrs == null || (0 until attrs.attributeCount).none {
                // Only attributes written directly on the XML tag are scanned, matched by resource
                // id, so a listSelector supplied through a style is not seen here.
                attrs.getAttributeNameResource(it) == android.R.attr.listSelector
            }
        ) setSelector(
            ContextCompat.getDrawable(context, R.drawable.listviewdefault_itemselector)
        )
        // A friction of 2.5 times the platform default makes flings slow down sooner and travel a
        // shorter distance.
        setFriction(ViewConfiguration.getScrollFriction() * 2.5f)

        mNestedScrollingParentHelper = NestedScrollingParentHelper(this)

        // Dispatch up to the nested parent
        mNestedScrollingChildHelper = NestedScrollingChildHelper(this)
        // This calls the overridden setter, which dereferences mNestedScrollingChildHelper, so it
        // has to come after the helper is created.
        isNestedScrollingEnabled = true

        scrollListeners = SparseArrayCompat<AbsListView.OnScrollListener>(3)
        mParentOffsetInWindow = IntArray(2)
        mParentScrollConsumed = IntArray(2)
    }
}
