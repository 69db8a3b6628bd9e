/*
 * Persists a user-chosen font scale in its own private preferences file and compares it with the
 * system Configuration; the four constants are the selectable scale values.
 */
package com.ralnenor.module_main.manager

import android.content.Context
import android.content.res.Configuration

import com.ralnenor.lib_base.application.BaseApplication

private val fontPref = BaseApplication.mAppContext.getSharedPreferences(BaseApplication.mAppContext.packageName + "_font", Context.MODE_PRIVATE)

const val FONT_SIZE_SMALL = 0.85f
const val FONT_SIZE_NORMAL = 1.0f
const val FONT_SIZE_BIG = 1.15f
const val FONT_SIZE_SUPER_BIG = 1.3f

/**
 * 是否要更改字体
 */
fun needChangeFontScale(configuration: Configuration): Boolean {
    // -1 marks "never saved", so until the user picks a size no change is requested.
    val size = fontPref.getFloat("font_size", -1f)
    return if (size < 0) {
        false
    } else {
        size != configuration.fontScale
    }
}

fun getFontScale(configuration: Configuration): Float {
    return fontPref.getFloat("font_size", configuration.fontScale)
}

fun saveFontScale(scale: Float) {
    fontPref.edit().putFloat("font_size", scale).commit()
}
