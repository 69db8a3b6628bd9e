package com.fenralia.app.fbnavsk

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/** The navigator of the channel tabs; the rectangle style restyles its row once laid out. */
fun createIndicatorNavigator(nav: SecondNav, isRectTab: Boolean, context: Context): CommonNavigator {
    return SecondNavIndicatorNavigator(nav, isRectTab, context)
}

fun createRectStyleIndicatorAdapter(nav: SecondNav): CommonNavigatorAdapter = RectStyleIndicatorAdapter(nav)

fun createOldStyleIndicatorAdapter(nav: SecondNav): CommonNavigatorAdapter = OldStyleIndicatorAdapter(nav)
