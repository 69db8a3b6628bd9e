package com.fenralia.app

import android.view.Gravity
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Centres the navigator's row of titles (a second navigation aligned to the middle, style_align 1).
 */
fun centerStyle(navigator: CommonNavigator) {
    val container = navigator.titleContainer ?: return
    val lp = container.layoutParams
    if (lp is FrameLayout.LayoutParams) {
        lp.gravity = Gravity.CENTER_HORIZONTAL
        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
        container.layoutParams = lp
    }
}
