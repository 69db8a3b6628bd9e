/*
 * Extends ViewFlipper with two behaviors, while its other overrides only call the superclass.
 * showNext, which ViewFlipper's automatic flipping also calls, advances only while the flipper is
 * shown and at least partly visible on screen. onLayout hides any non-displayed child still
 * carrying the out animation, so a page that was just flipped away disappears at the next layout
 * pass.
 */
package com.fenralia.app.newsmodule.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.ViewFlipper

open class XViewFlipper(context: Context, attrs: AttributeSet) : ViewFlipper(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun setFlipInterval(milliseconds: Int) {
        super.setFlipInterval(milliseconds)
    }

    override fun stopFlipping() {
        super.stopFlipping()
    }

    override fun removeViewInLayout(view: View) {
        super.removeViewInLayout(view)
    }

    override fun showPrevious() {
        super.showPrevious()
    }

    override fun removeViews(start: Int, count: Int) {
        super.removeViews(start, count)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun setOutAnimation(outAnimation: Animation) {
        super.setOutAnimation(outAnimation)
    }

    override fun setOutAnimation(context: Context, resourceID: Int) {
        super.setOutAnimation(context, resourceID)
    }

    override fun setDisplayedChild(whichChild: Int) {
        //获得要显示的视图
        val a = childCount
        val displayedChild = if (whichChild >= childCount) {
            0
        } else if (whichChild < 0) {
            childCount - 1
        } else {
            whichChild
        }

        //获得原来正在显示的那个视图
        val currentView = focusedChild
        for (b in 0 until a) {
            val child = getChildAt(b)
        }
        // super receives whichChild as given, and ViewAnimator applies the same wrap-around to
        // out-of-range indexes itself.
        super.setDisplayedChild(whichChild)
        val location = IntArray(2)
        getLocationOnScreen(location)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val a = childCount
        // Synchronize the animation state with the flipper state
        val displayedChild: Int

        // Wraps out-of-range indexes: with 3 children an index of 3 maps to 0 and -1 maps to 2.
        displayedChild = if (getDisplayedChild() >= childCount) {
            0
        } else if (getDisplayedChild() < 0) {
            childCount - 1
        } else {
            getDisplayedChild()
        }

        //获得原来正在显示的那个视图
        val currentView = focusedChild
        for (b in 0 until a) {
            val child = getChildAt(b)
            if (b != displayedChild) {
                // 隐藏仍挂着退出动画的非当前子视图
                if (child.animation == outAnimation) {
                    child.visibility = GONE
                }
            }
        }
    }

    override fun showNext() {
        // 只有控件在屏幕上可见时才切换到下一个子视图
        if (isShown) {
            val height =
                getContext().resources.displayMetrics.heightPixels
            val width = context.resources.displayMetrics.widthPixels
            val rect = Rect(0, 0, width, height)
            // getLocalVisibleRect overwrites rect with the visible part and returns false when no
            // part is visible, for example after the flipper is scrolled off screen, so the flip
            // is skipped and the current child stays.
            if (getLocalVisibleRect(rect)) {
                super.showNext()
            }
        }
    }

    override fun setAnimateFirstView(animate: Boolean) {
        super.setAnimateFirstView(animate)
    }

    override fun isFlipping(): Boolean {
        return super.isFlipping()
    }

    override fun removeView(view: View) {
        super.removeView(view)
    }

    override fun removeViewAt(index: Int) {
        super.removeViewAt(index)
    }

    override fun removeViewsInLayout(start: Int, count: Int) {
        super.removeViewsInLayout(start, count)
    }

    override fun startFlipping() {
        super.startFlipping()
    }
}
