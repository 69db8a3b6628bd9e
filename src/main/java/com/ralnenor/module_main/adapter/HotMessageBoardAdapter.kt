/*
 * Fills each item_leader_message row from a LeaderMessageModel through BaseQuickAdapter's convert.
 * Title, content, user_name and created_time go to four text views, and a null field is written as
 * empty text, so a reused row keeps no stale text.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.LeaderMessageModel

/**
 * 留言板首页的热门留言：标题、内容、留言人和时间
 */
class HotMessageBoardAdapter :
    BaseQuickAdapter<LeaderMessageModel, BaseViewHolder>(R.layout.item_leader_message) {

    override fun convert(holder: BaseViewHolder, item: LeaderMessageModel) {
        holder.setText(R.id.tv_title, item.title ?: "")
        holder.setText(R.id.tv_content, item.content ?: "")
        holder.setText(R.id.tv_name, item.user_name ?: "")
        holder.setText(R.id.tv_time, item.created_time ?: "")
    }
}
