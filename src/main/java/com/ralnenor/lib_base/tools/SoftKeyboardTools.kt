/*
 * Decides whether a touch should hide the soft keyboard by checking whether its y falls inside an
 * EditText's vertical span.
 */
package com.ralnenor.lib_base.tools

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

object SoftKeyboardTools {
    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，
     * 因为当用户点击EditText时没必要隐藏
     */
    @JvmStatic
    fun shouldHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val top = l[1]
            val bottom = top + v.getHeight()
            // Only y is compared and both edges count as outside: with top 100 and height 50, y
            // 120 keeps the keyboard and y 150 hides it.
            return !(ev.y > top && ev.y < bottom)
        }
        return false
    }
}
