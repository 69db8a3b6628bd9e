/*
 * Renders comment notifications into rows: the sender's avatar, name, subtitle and time, a like
 * checkbox, the title and cover of the commented item, and up to two comment texts.
 * BaseQuickAdapter calls convert for each row and adds paged loading through LoadMoreModule. The
 * child view ids registered in init let the host receive taps on the like box, the reply button,
 * the avatar and the content area.
 */
package com.ralnenor.module_main.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_base.view.MyCheckBox
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.MessageLikeModel

class MessageCommentListAdapter :
    BaseQuickAdapter<MessageLikeModel, BaseViewHolder>(R.layout.item_message_comment_list),
    LoadMoreModule {
    init {
        addChildClickViewIds(
            R.id.cb_like, R.id.tv_reply, R.id.img_header, R.id.ll_content_bg
        )
    }

    override fun convert(holder: BaseViewHolder, item: MessageLikeModel) {
        GlideUtils.setDefaultImages(
            context,
            holder.getView(R.id.img_header),
            item.n_title?.avatar,
            R.drawable.default_avatar
        )
        val clp = holder.getView<MyCheckBox>(R.id.cb_like)
        // An is_like value of 1 means liked. Any other value, including 0 or a missing one, shows
        // the box unchecked with the unliked label.
        clp.isChecked = item.is_like == 1
        clp.text = if (item.is_like == 1) "已赞" else "赞"
        holder.setText(R.id.tv_name, item.n_title?.nickname)
        holder.setText(R.id.tv_sub, item.n_title?.title)
        holder.setText(R.id.tv_time, item.format_time)
        holder.setText(R.id.tv_content, item.n_content?.new?.n_title)
        GlideUtils.setDefaultImages(
            context,
            holder.getView(R.id.img_content),
            item.n_content?.new?.n_cover_url
        );
        // Each optional part is hidden when its source is null or empty, so recycled rows do not
        // keep an earlier item's image or comment.
        holder.setGone(R.id.img_content, TextUtils.isEmpty(item.n_content?.new?.n_cover_url))
        holder.setGone(R.id.tv_comment_sub, TextUtils.isEmpty(item.n_content?.parent_content))
        holder.setGone(R.id.tv_comment, TextUtils.isEmpty(item.n_content?.from_content))
        if (!TextUtils.isEmpty(item.n_content?.parent_content)) {
            holder.setText(R.id.tv_comment_sub, "我的评论:" + (item.n_content?.parent_content))
        }
        if (!TextUtils.isEmpty(item.n_content?.from_content)) {
            holder.setText(R.id.tv_comment, (item.n_content?.from_content))
        }

    }
}
