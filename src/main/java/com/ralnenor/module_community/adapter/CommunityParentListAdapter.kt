/*
 * Lists parent communities and highlights the selected one with primary-colored text on white.
 * Other entries get normal text on a light grey background.
 */
package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.CommunityParentListModel
import com.ralnenor.module_main.R
import me.shouheng.utils.ktx.colorOf

class CommunityParentListAdapter : BaseQuickAdapter<CommunityParentListModel, BaseViewHolder>(R.layout.item_all_commnunity_parent_list) {
    init {
        // Registers the whole container as a child-click view, so taps reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.cl_container)
    }
    override fun convert(holder: BaseViewHolder, item: CommunityParentListModel) {
        holder.setText(R.id.tv_community_name, item.name)
        // Both color and background are set in each branch, so a recycled row never keeps the
        // previous row's highlight.
        if (item.selected) {
            holder.setTextColor(R.id.tv_community_name, colorOf(R.color.color_primary))
            holder.setBackgroundColor(R.id.cl_container,  colorOf(R.color.white))
        } else {
            holder.setTextColor(R.id.tv_community_name, colorOf(R.color.text_normal))
            holder.setBackgroundColor(R.id.cl_container,  colorOf(R.color.color_f5f5f5))
        }
    }
}
