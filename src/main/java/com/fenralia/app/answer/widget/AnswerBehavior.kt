/*
 * Slides the child view it is attached to out past the bottom of its CoordinatorLayout when nested
 * content scrolls up, and slides it back on any downward scroll. The measured offset viewY and the
 * isAnimate flag are shared between the scroll callbacks and the two animations. Hide and show
 * each set isAnimate while they run, and hide leaves the child INVISIBLE, which is the state show
 * waits for.
 */
package com.fenralia.app.answer.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class AnswerBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * Distance from the child's top to the parent's bottom, taken once. For example, a parent
     * height of 1920 and a child y of 1780 give 140, which is enough to move the child fully below
     * the edge.
     */
    var viewY = 0f
    var isAnimate = false
    private val INTERPOLATOR = FastOutSlowInInterpolator()

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Measured only while the child is visible and no value is stored yet, so later scrolls
        // keep the first value.
        if(child.visibility == View.VISIBLE && viewY==0f){
            viewY = coordinatorLayout.measuredHeight - child.y
        }
        return (nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
       Log.w("APPTAG","onNestedPreScroll:$dy")
        // Upward drags of 20 px or less never hide the child, while any negative dy shows it
        // again. No new animation starts while one is running.
        if (dy > 20 && !isAnimate && child.visibility == View.VISIBLE) {
            hide(child)
        } else  if(dy < 0 && !isAnimate && child.visibility == View.INVISIBLE) {
            show(child)
        }
    }

    private fun hide(view: View) {
        val animator:ViewPropertyAnimator = view.animate().translationY(viewY)
            .setInterpolator(INTERPOLATOR).setDuration(500L)
        animator.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimate = true
            }
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
                isAnimate = false
            }

            override fun onAnimationCancel(animation: Animator) {
                 show(view)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    private fun show(view: View) {
        val animator:ViewPropertyAnimator = view.animate().translationY(0f)
            .setInterpolator(INTERPOLATOR).setDuration(500L)
        animator.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
                isAnimate = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimate = false
            }

            override fun onAnimationCancel(animation: Animator) {
                hide(view)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.start()
    }

}
