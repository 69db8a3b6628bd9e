/*
 * A property and View extensions that only forward to getColorIsGray, setColorIsGray and
 * setViewColorIsGray.
 */
@file:JvmName("ColorIsGray")

package com.ralnenor.lib_base.utils

import android.view.View

/**
 * 全局置灰状态，保存在 SET_IS_COLOR_GRAY
 */
var colorIsGray: Boolean
    get() = getColorIsGray()
    set(value) {
        setColorIsGray(value)
    }

fun View.setViewColorIsGray() = setViewColorIsGray(this)

fun View.setViewColorIsGray(isGray: Boolean) = setViewColorIsGray(this, isGray)
