/*
 * Renders like notifications: the sender's avatar, name, subtitle and time, the title and optional
 * cover of the liked item, and an optional comment with a colored prefix. Only the avatar and the
 * content area are registered as child-click targets, and paging comes from LoadMoreModule.
 */
package com.ralnenor.module_main.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.colorSpan
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.MessageLikeModel

class MessageLikeListAdapter :
    BaseQuickAdapter<MessageLikeModel, BaseViewHolder>(R.layout.item_message_like_list),
    LoadMoreModule {
    init {
        addChildClickViewIds(
            R.id.img_header,R.id.ll_content_bg
        )
    }

    override fun convert(holder: BaseViewHolder, item: MessageLikeModel) {
        GlideUtils.setDefaultImages(
            context,
            holder.getView(R.id.img_header),
            item.n_title?.avatar,
            R.drawable.default_avatar
        )
        holder.setText(R.id.tv_name, item.n_title?.nickname)
        holder.setText(R.id.tv_sub, item.n_title?.title)
        holder.setText(R.id.tv_time, item.format_time)
        holder.setText(R.id.tv_content, item.n_content?.new?.n_title)
        // The image view is hidden when the cover URL is null or empty, but the image load below
        // still runs in either case.
        holder.setGone(R.id.img_content, TextUtils.isEmpty(item.n_content?.new?.n_cover_url))
        GlideUtils.setDefaultImages(
            context,
            holder.getView(R.id.img_content),
            item.n_content?.new?.n_cover_url
            );
        holder.setGone(R.id.tv_comment,TextUtils.isEmpty( item.n_content?.from_content))
        if(!TextUtils.isEmpty(item.n_content?.from_content)){
            val tvComment= holder.getView<TextView>(R.id.tv_comment)
            // The range 0..5 is passed to colorSpan to tint the start of the text, where the
            // five-character prefix sits, in the given blue.
            colorSpan(tvComment, "我的评论:"+(item.n_content?.from_content), 0..5, Color.parseColor("#5371F3"))
        }

    }
}
