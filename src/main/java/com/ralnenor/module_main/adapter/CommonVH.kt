/*
 * binding is attempted once, in the constructor; DataBindingUtil.bind throws
 * IllegalArgumentException for a view without a binding layout, and only that exception is turned
 * into null.
 */
package com.ralnenor.module_main.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用 ViewHolder：binding 为 itemView 的数据绑定(布局不是数据绑定布局时为 null)
 */
class CommonVH<T : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: T? = try {
        DataBindingUtil.bind<T>(itemView)
    } catch (e: IllegalArgumentException) {
        null
    }
}
