@file:JvmName("NumberExt")

package com.ralnenor.lib_base.ext

/** 转为Int，不是数字时为0 */
fun String?.tryToInt(): Int = this?.trim()?.toIntOrNull() ?: this?.trim()?.toDoubleOrNull()?.toInt() ?: 0

/** 转为Float，不是数字时为0 */
fun String?.tryToFloat(): Float = this?.trim()?.toFloatOrNull() ?: 0f

/** 关注、粉丝、获赞数：过万显示为 x.x万 */
fun Int?.getTransformText(): String = getCommentText()
