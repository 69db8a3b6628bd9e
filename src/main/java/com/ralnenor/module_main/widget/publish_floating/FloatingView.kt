/*
 * A draggable FrameLayout that follows the finger inside its parent and glides to a side edge on
 * release. A touch down records the start positions, refreshes the bounds from the parent and
 * stops any running glide. Each move clamps the new x and y to those bounds. An up snaps the view
 * to the nearer edge and reports a click to floatingViewListener when the touch was short and
 * still. MoveAnimator drives the glide by reposting itself on the main looper. On rotation to
 * landscape the current y is remembered, and it is reused on the next portrait snap unless a
 * finished drag clears it first.
 */
package com.ralnenor.module_main.widget.publish_floating

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ralnenor.lib_base.ext.screenHeight
import com.ralnenor.lib_base.ext.screenWidth
import com.ralnenor.lib_base.ext.statusBarHeight

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class FloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 用于判断是否为点击
     */
    private val scaledTouchSlop: Int
    protected var mMoveAnimator: MoveAnimator? = null
    /**
     * After updateSize this holds the parent width minus this view's width, which is the largest x
     * that keeps the view inside. Until then it holds screenWidth().
     */
    protected var mScreenWidth = 0
    private var mStatusBarHeight = 0
    private var mOriginalRawX = 0f
    private var mOriginalRawY = 0f
    private var mOriginalX = 0f
    private var mOriginalY = 0f
    /**
     * Full parent height, unlike mScreenWidth. The view height is subtracted wherever y is
     * clamped.
     */
    private var mScreenHeight = 0
    private var mLastTouchDownTime: Long = 0
    private var nearestLeft = true
    private var mPortraitY = 0f
    /**
     * Gap kept from the side edge when snapping. It stays 0 unless a subclass sets it.
     */
    protected var edgeXY = 0f
    private var downX = 0f
    private var downY = 0f
    var floatingViewListener: MagnetViewListener? = null


    private fun updateViewPosition(event: MotionEvent) {
        // New position is the start position plus the finger's travel since down. Example: a view
        // at x 100, a finger down at rawX 300 and now at 350 gives x 150, which is then clamped to
        // 0..mScreenWidth.
        var moveX = event.rawX + mOriginalX - mOriginalRawX
        if (moveX < 0) {
            moveX = 0f
        }
        if (moveX > mScreenWidth) {
            moveX = mScreenWidth.toFloat()
        }
        x = moveX

        var moveY = event.rawY + mOriginalY - mOriginalRawY
        if (moveY < 0) {
            // This evaluates to 0 and pins the view to the top edge.
            moveY = mScreenHeight.toFloat() - mScreenHeight
        }
        if (moveY > mScreenHeight - height) {
            moveY = (mScreenHeight - height).toFloat()
        }
        y = moveY
    }

    protected open fun dealClickEvent(x: Float, y: Float) {
        if (floatingViewListener != null) {
            floatingViewListener!!.onClick(this)
        }
    }

    /**
     * 是否是点击事件<br></br>
     * 这种方式判断会有误差
     *
     * @param event event
     * @return true: 是点击, false: 不是点击
     */
    protected fun isOnClickEvent(event: MotionEvent): Boolean {
        // Counts as a click when released within 150 ms of down and the finger stayed within the
        // touch slop of the down point on both axes.
        return (System.currentTimeMillis() - mLastTouchDownTime < 150
                && abs(event.rawX - downX) <= scaledTouchSlop
                && abs(event.rawY - downY) <= scaledTouchSlop)
    }

    private fun changeOriginalTouchParams(event: MotionEvent) {
        mOriginalX = x
        mOriginalY = y

        mOriginalRawX = event.rawX
        mOriginalRawY = event.rawY

        mLastTouchDownTime = System.currentTimeMillis()
    }

    protected fun updateSize() {
        val viewGroup = parent as ViewGroup?
        if (viewGroup != null) {
            mScreenWidth = viewGroup.width - width
            mScreenHeight = viewGroup.height
        }
    }

    /**
     * 移动到屏幕边缘
     */
    fun moveToEdge(isLeft: Boolean = isNearestLeft, isLandscape: Boolean = false) {
        // Left snaps to x = edgeXY and right to mScreenWidth - edgeXY. Because mScreenWidth
        // already excludes the view width, the right side stays fully visible.
        val moveDistance = if (isLeft) edgeXY else mScreenWidth - edgeXY
        var endY: Float = this.y
        if (!isLandscape && mPortraitY != 0f) {
            endY = mPortraitY
            clearPortraitY()
        }
        // A stored portrait y that no longer fits is pulled back within 0..parent height minus
        // view height.
        mMoveAnimator?.start(moveDistance, max(0f, endY).coerceAtMost((mScreenHeight - height).toFloat()))
    }

    private fun clearPortraitY() {
        mPortraitY = 0f
    }

    /**
     * 判断是否是在左侧
     * @return 是否是在左侧
     */
    protected val isNearestLeft: Boolean
        get() {
            val middle: Int = mScreenWidth / 2
            // The side is also cached in nearestLeft, which the rotation handler reuses instead of
            // recomputing it from an x measured against the old width.
            nearestLeft = x < middle
            return nearestLeft
        }

    fun onRemove() {
        if (floatingViewListener != null) {
            floatingViewListener!!.onRemove(this)
        }
    }

    /**
     * dealTouchEvent
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY

                changeOriginalTouchParams(event)
                updateSize()
                // Stopping the glide keeps a running animation from fighting the new drag.
                mMoveAnimator?.stop()
            }
            MotionEvent.ACTION_UP -> {
                // A finished drag drops any remembered portrait y, so the snap keeps the y the
                // user just dragged to.
                clearPortraitY()

                moveToEdge()
                if (isOnClickEvent(event)) {
                    dealClickEvent(event.x, event.y)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                updateViewPosition(event)
            }
            else -> {
            }
        }
        // Consumes every event, so the following MOVE and UP events keep arriving at this view.
        return true
    }

    /**
     * 屏幕旋转监听
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (parent != null) {
            val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            markPortraitY(landscape)
            (parent as ViewGroup).post{
                //通知旋转了，因为宽高反了，才手动更新
                updateSize()
                // Runs in a post so updateSize reads the parent's dimensions for the new
                // orientation.
                moveToEdge(nearestLeft,landscape)
            }
        }
    }

    /**
     * 标记旋转y的位置
     */
    private fun markPortraitY(landscape: Boolean) {
        if (landscape) {
            // Only the y at the moment of turning landscape is kept, and each later turn to
            // landscape overwrites it.
            mPortraitY = y
        }
    }

    /**
     * 移动
     */
    private fun move(deltaX: Float, deltaY: Float) {
        x = x + deltaX
        y = y + deltaY
    }

    init {
        val configuration = ViewConfiguration.get(context)
        scaledTouchSlop = configuration.scaledTouchSlop

        mMoveAnimator = MoveAnimator()
        //获取状态栏高度
        mStatusBarHeight = statusBarHeight(context)
        isClickable = true
        mScreenWidth = screenWidth()
        mScreenHeight = screenHeight()
    }

    /**
     * Each frame moves the view by the remaining distance times elapsed/400 ms, capped at 1, so
     * the glide eases out and lands on the target once 400 ms have passed. Example: at 100 ms, a
     * remaining 200 px gives a 50 px step.
     */
    protected inner class MoveAnimator : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        private var destinationX = 0f
        private var destinationY = 0f
        private var startingTime: Long = 0
        fun start(x: Float, y: Float) {
            destinationX = x
            destinationY = y
            startingTime = System.currentTimeMillis()
            handler.post(this)
        }

        override fun run() {
            // Ends the repost loop once the root view has no parent.
            if (rootView == null || rootView.parent == null) {
                return
            }
            val progress: Float =
                min(1f, (System.currentTimeMillis() - startingTime) / 400f)
            val deltaX = (destinationX - this@FloatingView.x) * progress
            val deltaY = (destinationY - this@FloatingView.y) * progress
            this@FloatingView.move(deltaX, deltaY)
            if (progress < 1) {
                handler.post(this)
            }
        }

        fun stop() {
            // Removes pending frames, and the view stays wherever the last frame left it.
            handler.removeCallbacks(this)
        }
    }
}
