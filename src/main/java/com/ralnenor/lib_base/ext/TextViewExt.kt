/*
 * Sets compound drawables on a TextView from optional drawable resource ids, where a null id
 * leaves that side empty. Each function sets all four sides in one call, so setting one side also
 * clears the other three. Drawables are placed at their intrinsic size.
 */
package com.ralnenor.lib_base.ext

import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * 设置左图
 */
fun TextView.setDrawableLeft(@DrawableRes resourceId: Int? = null) {
    // The other three sides are passed as null, so any top, right or bottom drawable set earlier
    // is removed.
    this.setCompoundDrawablesWithIntrinsicBounds(
        resourceId?.run { this@setDrawableLeft.resources.getDrawable(this) },
        null,
        null,
        null
    )
}

/**
 * 设置上图
 */
fun TextView.setDrawableTop(@DrawableRes resourceId: Int? = null) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        null,
        resourceId?.run { this@setDrawableTop.resources.getDrawable(this) },
        null,
        null
    )
}

/**
 * 右图
 */
fun TextView.setDrawableRight(@DrawableRes resourceId: Int? = null) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        resourceId?.run { this@setDrawableRight.resources.getDrawable(this) },
        null
    )
}


/**
 * 设置上下左右 4个图标
 */
fun TextView.setDrawable(
    @DrawableRes leftResourceId: Int? = null,
    @DrawableRes rightResourceId: Int? = null,
    @DrawableRes topResourceId: Int? = null,
    @DrawableRes bottomResourceId: Int? = null
) {
    // The platform call takes left, top, right, bottom, which is not this function's parameter
    // order of left, right, top, bottom.
    this.setCompoundDrawablesWithIntrinsicBounds(
        leftResourceId?.run { this@setDrawable.resources.getDrawable(this) },
        topResourceId?.run { this@setDrawable.resources.getDrawable(this) },
        rightResourceId?.run { this@setDrawable.resources.getDrawable(this) },
        bottomResourceId?.run { this@setDrawable.resources.getDrawable(this) })
}
