package com.ralnenor.lib_base.ext

/**
 * dp 转 px（getDp(16) 与 16.getDp() 两种写法）
 */
fun getDp(dp: Int): Int = dp.dp

@JvmName("intGetDp")
fun Int.getDp(): Int = this.dp

/** sp 转 px（14.getSp()） */
fun Int.getSp(): Int = kotlin.math.round(this * android.content.res.Resources.getSystem().displayMetrics.scaledDensity).toInt()
