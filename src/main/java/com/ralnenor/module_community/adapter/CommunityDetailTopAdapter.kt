/*
 * Binds the pinned rows at the top of a community's detail page, each with a tag label and the
 * first line of its content.
 */
package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.CommunityDetailTopDataModel
import com.ralnenor.module_main.R
import me.shouheng.utils.ktx.colorOf

class CommunityDetailTopAdapter :BaseQuickAdapter<CommunityDetailTopDataModel, BaseViewHolder>(R.layout.layout_item_community_detail_top,  null){
    override fun convert(holder: BaseViewHolder, item: CommunityDetailTopDataModel) {
        item.apply {
            // type 0 is a notice, shown as a white 公告 on the notice background. Any other value is
            // a pinned post, shown as a primary-coloured 置顶.
            if (type == 0) {
                holder.setText(R.id.tv_title,"公告")
                holder.setTextColor(R.id.tv_title,colorOf(R.color.white))
                holder.setBackgroundResource(R.id.tv_title,R.drawable.bg_top_post_notice)
            }else{
                holder.setText(R.id.tv_title,"置顶")
                holder.setTextColor(R.id.tv_title,colorOf(R.color.color_primary))
                holder.setBackgroundResource(R.id.tv_title,R.drawable.bg_top_post)
            }

            var text = content
            //只拿换行符之前的内容
            if (text.contains("\n")) {
                // For content "Rules\nDetails" the row shows only "Rules". Content without a
                // newline, including an empty string, is shown whole.
                text = text.substring(0, text.indexOf("\n"))
            }

            holder.setText(R.id.tv_content, text)
        }
    }
}
