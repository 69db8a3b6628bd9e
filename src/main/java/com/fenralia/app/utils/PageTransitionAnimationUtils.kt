/*
 * Runs a 400 ms linear vertical scale from 0 to 1 on a view and reports its lifecycle to the
 * caller's listener; animationLong is shared and mutable.
 */
package com.fenralia.app.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

const val TYPE_PAGE_SCALE_Y = "page_scale_y"

var animationLong :Long = 400

fun pageTransition(
    animationView: View,
    type: String,
    listener: Animator.AnimatorListener) {
    // Both branches build the same animator, so any type string gives this scaleY animation.
    var mAnimator = when (type) {
        TYPE_PAGE_SCALE_Y -> ObjectAnimator.ofFloat(animationView, "scaleY",0f, 1f)
        else -> ObjectAnimator.ofFloat(animationView, "scaleY",0f, 1f)
    }
    mAnimator.duration = animationLong
    mAnimator.interpolator = LinearInterpolator()
    mAnimator.addListener(listener)
    mAnimator.start()
}
