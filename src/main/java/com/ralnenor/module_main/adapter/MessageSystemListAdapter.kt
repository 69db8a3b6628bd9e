/*
 * Binds message list rows in one of two modes chosen by the constructor string. When type equals
 * the literal 系统通知, a row shows the n_ fields with the system header icon; any other value shows
 * the ns_ fields with the other icon. The type string itself is written into every row's name
 * view, and LoadMoreModule lets the list page in more rows.
 */
package com.ralnenor.module_main.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.MessageNoticeModel

class MessageSystemListAdapter(var type:String) :
    BaseQuickAdapter<MessageNoticeModel, BaseViewHolder>(R.layout.item_message_system_list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MessageNoticeModel) {
        holder.setText(R.id.tv_name,type)
        // The comparison is an exact string match, so any other spelling falls into the ns_
        // branch.
        if (type =="系统通知"){
            // A null or empty title hides the title view. The else branch must set it visible
            // again, because a recycled holder may still carry the gone state from an earlier row.
            if (TextUtils.isEmpty(item.n_title)){
                holder.setGone(R.id.tv_title,true)
            }else{
                holder.setGone(R.id.tv_title,false)
                holder.setText(R.id.tv_title,item.n_title?:"")
            }
            holder.setText(R.id.tv_time,item.format_time?:"")
            // n_content goes through toString and orEmpty, so a null shows as empty text rather
            // than the word null.
            holder.setText(R.id.tv_content,item.n_content?.toString().orEmpty())

            holder.setImageResource(R.id.imageView2,R.drawable.message_system_header_icon)
        }else{
            if (TextUtils.isEmpty(item.ns_title)){
                holder.setGone(R.id.tv_title,true)
            }else{
                holder.setGone(R.id.tv_title,false)
                holder.setText(R.id.tv_title,item.ns_title?:"")
            }
            holder.setText(R.id.tv_time,item.format_time?:"")
            holder.setText(R.id.tv_content,item.ns_content?:"")
            // Both branches set time, content and icon on every bind, so a reused row never keeps
            // values from the other mode.
            holder.setImageResource(R.id.imageView2,R.drawable.msg_ding_news_icon)
        }

    }
}
