/*
 * Fills each message row from a MainShowMessageModel through the quick adapter's convert hook,
 * showing icon, title, latest message text, time and unread markers.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.router.RouterActivityPath
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.MainShowMessageModel

/**
 * @Description :消息页面列表
 */
class MainMessageAdapter : BaseQuickAdapter<MainShowMessageModel, BaseViewHolder>(R.layout.item_main_message_list, null) {
    override fun convert(holder: BaseViewHolder, item: MainShowMessageModel) {
        holder.setImageResource(R.id.img_icon, item.icon)
        holder.setText(R.id.tv_title, item.title)
        // The ivNewsIdentification view is shown only when the title equals MESSAGE_DING_TYPE.
        holder.setGone(R.id.ivNewsIdentification, item.title != RouterActivityPath.MESSAGE_DING_TYPE)
        // Falls back to fixed text when the message or its title is null or empty.
        holder.setText(R.id.tv_message, if (item.message?.title.isNullOrEmpty()) "你收到了新的通知" else item.message?.title)
        // The unread count is compared as a string, and a missing count counts as "0", which hides
        // both the message text and the remark icon.
        holder.setGone(R.id.tv_message, (item.message?.noread ?: "0") == "0")
        holder.setGone(R.id.img_remark, (item.message?.noread ?: "0") == "0")
        holder.setText(R.id.tv_time, item.message?.create_time)
    }
}
