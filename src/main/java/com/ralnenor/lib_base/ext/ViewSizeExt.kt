/*
 * View and screen size helpers: density conversions and screen size from the system display
 * metrics, status bar height looked up by resource name, size and margin setters that write back
 * layout params, a dimmed disabled state, image loading with a fallback, toolbar icon tinting and
 * the app's version name.
 */
@file:JvmName("ViewSizeExt")

package com.ralnenor.lib_base.ext

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralnenor.lib_base.R
import com.ralnenor.lib_base.application.BaseApplication

/** dp转px(浮点) */
val Int.dpf: Float get() = this * Resources.getSystem().displayMetrics.density

/** sp转px */
val Int.sp: Float get() = this * Resources.getSystem().displayMetrics.scaledDensity

fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/** 状态栏高度 */
fun statusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // The lookup returns 0 when no such dimension exists, and the height is then 0.
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

fun View.height(height: Int) {
    // A view without layout params gets new ones with MATCH_PARENT width, and reassigning the
    // params makes the view lay out again.
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)).also { it.height = height }
}

fun View.widthAndHeight(width: Int, height: Int) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, height)).also {
        it.width = width
        it.height = height
    }
}

/**
 * Each side defaults to its current margin, so only the sides passed change, and a view whose
 * params are not MarginLayoutParams is left alone.
 */
fun View.margin(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        layoutParams = it
    }
}

fun View.enable() {
    isEnabled = true
    alpha = 1f
}

fun View.disable() {
    isEnabled = false
    alpha = 0.5f
}

/** 加载图片，空地址或失败时显示默认图 */
fun ImageView.loadDefault(url: Any?) {
    Glide.with(context).load(url).placeholder(R.drawable.base_default_image).error(R.drawable.base_default_image).into(this)
}

/** 工具栏返回与菜单图标着色 */
fun Toolbar.setIconColor(@ColorRes color: Int) {
    val c = ContextCompat.getColor(context, color)
    // mutate keeps the tint off other users of the same drawable, and the wrapped copy is set back
    // as the icon.
    navigationIcon?.let { navigationIcon = DrawableCompat.wrap(it.mutate()).also { d -> DrawableCompat.setTint(d, c) } }
    overflowIcon?.let { overflowIcon = DrawableCompat.wrap(it.mutate()).also { d -> DrawableCompat.setTint(d, c) } }
}

/** 本应用的版本名 */
fun versionName(): String {
    val context = BaseApplication.mAppContext
    // A null versionName becomes an empty string.
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
