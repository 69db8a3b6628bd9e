package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.CommunityMessageItem
import com.ralnenor.module_main.R

/**
 * The community's messages (社区消息): a row each, in the system message row layout; a message without a title
 * shows its content only.
 */
class CommunityMessageAdapter :
    BaseQuickAdapter<CommunityMessageItem, BaseViewHolder>(R.layout.item_message_system_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommunityMessageItem) {
        holder.setText(R.id.tv_name, "社区消息")
        holder.setGone(R.id.tv_title, item.title.isNullOrEmpty())
        holder.setText(R.id.tv_title, item.title.orEmpty())
        holder.setText(R.id.tv_time, item.created.orEmpty())
        holder.setText(R.id.tv_content, item.content.orEmpty())
        holder.setImageResource(R.id.imageView2, R.drawable.message_system_header_icon)
    }
}
