/*
 * Shows each ClueModel as one platform list row with its c_title as the text; the adapter starts
 * with no data and adds load-more support.
 */
package com.ralnenor.module_main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 示例列表：每条线索一行标题
 */
class DemoAdapter : BaseQuickAdapter<ClueModel, BaseViewHolder>(android.R.layout.simple_list_item_1, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ClueModel) {
        holder.setText(android.R.id.text1, item.c_title)
    }
}
