/*
 * Keeps a saved gray-mode flag and applies it by giving a view, or a window's decor view, a
 * hardware layer whose paint can carry a zero-saturation color filter.
 */
package com.ralnenor.lib_base.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.view.Window

const val SET_IS_COLOR_GRAY = "set_is_color_gray"
fun setColorIsGray(b: Boolean) {
    putPreferencesBooleanCommit(SET_IS_COLOR_GRAY,b)
}

fun getColorIsGray() =getPreferencesBoolean(SET_IS_COLOR_GRAY,false)

fun setViewColorIsGray(view: View) {
    val paint = Paint()
    val cm = ColorMatrix()
    // When the flag is off the matrix stays the identity, so the filter leaves colors unchanged.
    if (getColorIsGray()) {
        cm.setSaturation(0F)
    }
    paint.colorFilter = ColorMatrixColorFilter(cm)
    view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

fun setViewColorIsGray(view: View, isGray: Boolean) {
    val paint = Paint()
    if (isGray) {
        val cm = ColorMatrix()
        cm.setSaturation(0F)
        paint.colorFilter = ColorMatrixColorFilter(cm)
    }
    view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

fun setActivityColorIsGray(window: Window){
    val paint = Paint()
    val cm = ColorMatrix()
    if (getColorIsGray()) {
        cm.setSaturation(0F)
    }
    paint.colorFilter = ColorMatrixColorFilter(cm)
    window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}

/**
 * A bare Paint gives the view a hardware layer with no color filter, replacing any filter set
 * earlier on this view's layer.
 */
fun ignoreColorIsGray(view: View) {
    val paint = Paint()
    view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}
