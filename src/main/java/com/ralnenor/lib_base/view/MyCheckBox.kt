/*
 * Check box whose toggle does nothing, so a click leaves the checked state unchanged; only setting
 * isChecked in code changes it.
 */
package com.ralnenor.lib_base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * 关注、收藏、点赞等的选中框：点击不自行切换，选中状态只由请求结果设置(isChecked)
 */
class MyCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {
    override fun toggle() {}
}
