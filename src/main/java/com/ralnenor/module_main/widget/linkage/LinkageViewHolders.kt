/*
 * A row-click callback and view holders for linkage selection lists: first-level rows,
 * second-level rows and single-choice rows. Each holder binds its item view with data binding when
 * it is constructed.
 */
package com.ralnenor.module_main.widget.linkage

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.databinding.ItemLinkageFirstBinding
import com.ralnenor.module_main.databinding.ItemLinkageOnlyOneBinding
import com.ralnenor.module_main.databinding.ItemLinkageSecondBinding

/**
 * 联动列表的一行被点击，position 为其在列表中的位置
 */
interface OnClickItemListener {
    fun onClick(position: Int)
}

/** 联动选择第一级的一行 */
class LinkageFirstVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bound once with the holder and reused each time the holder shows another row.
     */
    val binding: ItemLinkageFirstBinding? = DataBindingUtil.bind(itemView)
}

/** 联动选择第二级的一行 */
class LinkageSecondVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemLinkageSecondBinding? = DataBindingUtil.bind(itemView)
}

/** 单选列表的一行 */
class LinkageOnlyOneVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemLinkageOnlyOneBinding? = DataBindingUtil.bind(itemView)
}
