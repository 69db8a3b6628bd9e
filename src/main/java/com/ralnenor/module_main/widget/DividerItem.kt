package com.ralnenor.module_main.widget

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A list's divider drawn with a drawable: orientation 0 between columns (horizontal lists), 1 between rows.
 */
class DividerItem(context: Context, orientation: Int, @DrawableRes drawable: Int) :
    DividerItemDecoration(context, orientation) {
    init {
        ContextCompat.getDrawable(context, drawable)?.let { setDrawable(it) }
    }
}
