/*
 * Provides View helpers. The first checks whether a view is covered by walking up its parent chain
 * and comparing its on-screen rectangle with siblings that come later in each parent. The second,
 * which accepts null, clears focus and then asks the input method manager to hide the keyboard.
 */
@file:JvmName("ViewExt")

package com.ralnenor.lib_base.ext

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

fun View.isViewCovered(): Boolean {
    // Returns the child's index, or childCount when the child is absent, which leaves the sibling
    // loop below empty.
    fun indexOf(child: View, parent: ViewGroup): Int {
        var i = 0
        while (i < parent.childCount) {
            if (parent.getChildAt(i) === child) {
                break
            }
            i++
        }
        return i
    }

    val viewRect = Rect()
    val isVisible = this.getGlobalVisibleRect(viewRect)
    // A partly clipped view counts as covered: a measured height of 100 with 60 pixels visible
    // fails this check.
    val heightVisible = viewRect.bottom - viewRect.top >= this.measuredHeight
    val widthVisible = viewRect.right - viewRect.left >= this.measuredWidth
    val totalViewVisible = isVisible && heightVisible && widthVisible
    //当前view的可视性
    if (!totalViewVisible) return true
    var view = this
    while (view.parent is ViewGroup) {
        val parent = view.parent as ViewGroup
        if (parent.visibility != View.VISIBLE) return true
        val start = indexOf(view, parent) + 1
        // Only siblings after the view are compared, and any overlap between the rectangles, even
        // one pixel, counts as covered.
        for (i in start until parent.childCount) {
            val viewChildRect = Rect()
            // At every ancestor level, this compares the original view's rectangle, not the
            // ancestor's.
            this.getGlobalVisibleRect(viewChildRect)
            val otherView = parent.getChildAt(i)
            val otherViewRect = Rect()
            otherView.getGlobalVisibleRect(otherViewRect)
            //判断item之间是否覆盖
            if (Rect.intersects(viewChildRect, otherViewRect)) {
                return true
            }
        }
        view = parent
    }
    // The walk stops once a parent is not a ViewGroup, and no overlap was found along the way.
    return false
}

fun View?.hideSoftKeyboard() {
    this?.run {
        clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    }
}
