/*
 * Sets any number of views GONE or VISIBLE at once; passing no views does nothing.
 */
package com.ralnenor.lib_base.utils

import android.view.View

/**
 * 一次隐藏（GONE）几个 View
 */
fun gone(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

/**
 * 一次显示几个 View
 */
fun visible(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}
