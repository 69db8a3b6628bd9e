/*
 * Binds a sectioned comment list. convertHeader fills the section rows and convert fills the item
 * rows, and the library picks between them from each CommentModel's section flag. Both binders
 * hide the reply, divider and like views for deleted comments (c_del == 1) and hide the address
 * views when the address is blank. Like toggles go to the constructor callback with the item's
 * current position. Taps on the reply, show-more and avatar views reach whatever child-click
 * listener the host sets. Only item rows render the "回复 nickname" prefix and the show-more or
 * loading footer.
 */
package com.ralnenor.lib_common.view.comment

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.appendColorSpan
import com.ralnenor.lib_base.ext.appendStyleSpan
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_common.R
import com.ralnenor.lib_common.model.CommentModel
import com.like.LikeButton
import com.like.OnLikeListener

/**
 * callback receives the position from getItemPosition(item) when the tap happens, not the position
 * captured at bind time, so it still points at the right row after rows are inserted above.
 */
class CommentListAdapter(list: MutableList<CommentModel>, val callback: ((position: Int) -> Unit)) : BaseSectionQuickAdapter<CommentModel, BaseViewHolder>(R.layout.common_item_comment_section, R.layout.common_item_comment_item, list), LoadMoreModule {
    init {
        setNormalLayout(R.layout.common_item_comment_item)
        // Taps on these four view ids are delivered to the adapter's item-child-click listener
        // rather than handled here.
        addChildClickViewIds(R.id.tv_item_reply, R.id.tv_section_reply,R.id.tv_show_more, R.id.img_header)
    }

    override fun convertHeader(helper: BaseViewHolder, item: CommentModel) {
        val cbLike = helper.getView<LikeButton>(R.id.cb_like)
        //昵称
        helper.setText(R.id.tv_name, item.u_nickname)
        // A deleted comment keeps its name, time and avatar, but loses the reply entry, its
        // divider and the like button, and its text is replaced.
        helper.setGone(R.id.tv_section_reply, item.c_del == 1)
        helper.setGone(R.id.common_view2, item.c_del == 1)

        helper.setGone(R.id.cb_like, item.c_del == 1)

        //内容
        if (item.c_del == 1){
            helper.setText(R.id.tv_content, "该评论已删除")
        }else{
            helper.setText(R.id.tv_content, item.c_content)
        }

        //地址
        if (item.address.isNullOrEmpty()) {
            helper.setGone(R.id.tv_address, true)
            helper.setGone(R.id.common_view, true)
        } else {
            helper.setText(R.id.tv_address, item.address)
            helper.setGone(R.id.tv_address, false)
            helper.setGone(R.id.common_view, false)
        }

        //时间
        helper.setText(R.id.tv_time, item.display_time)

        //点赞
        helper.setText(R.id.tv_like_num, if (item.like_num == 0) "" else item.like_num.getCommentText())
        helper.setTextColor(R.id.tv_like_num, if (item.is_like != 1) Color.parseColor("#666666") else context.resources.getColor(R.color.common_color_primary))
        cbLike.isLiked = item.is_like == 1
        // A new listener is attached on every bind, so a recycled button reports the comment it
        // currently shows. Liking and unliking call the same callback, which is not told the
        // direction.
        cbLike.setOnLikeListener(object :OnLikeListener{
            override fun liked(likeButton: LikeButton?) {
                callback.invoke(getItemPosition(item))
            }

            override fun unLiked(likeButton: LikeButton?) {
                callback.invoke(getItemPosition(item))
            }
        })

        //头像
        GlideUtils.setDefaultImages(context, helper.getView(R.id.img_header),item.u_avatar, R.drawable.common_default_avatar)
        // identities_info is read without a safe call, but isDingIdentify accepts a null receiver
        // and returns false, so the badge is hidden.
        helper.setGone(R.id.ivCert, !item.identities_info.isDingIdentify())
    }

    override fun convert(holder: BaseViewHolder, item: CommentModel) {
        val cbLike = holder.getView<LikeButton>(R.id.cb_like)
        //昵称
        holder.setText(R.id.tv_name, item.u_nickname)

        if (item.address.isNullOrEmpty()) {
            holder.setGone(R.id.tv_address, true)
            holder.setGone(R.id.common_view, true)
        } else {
            holder.setText(R.id.tv_address, item.address)
            holder.setGone(R.id.tv_address, false)
            holder.setGone(R.id.common_view, false)
        }

        //时间
        holder.setText(R.id.tv_time, item.display_time)

        //点赞
        holder.setText(R.id.tv_like_num, if (item.like_num == 0) "" else item.like_num.getCommentText())
        holder.setTextColor(R.id.tv_like_num, if (item.is_like != 1) Color.parseColor("#666666") else context.resources.getColor(R.color.common_color_primary))
        holder.setGone(R.id.tv_item_reply, item.c_del == 1)
        holder.setGone(R.id.common_view2, item.c_del == 1)
        holder.setGone(R.id.cb_like, item.c_del == 1)
        cbLike.isLiked = item.is_like == 1
        cbLike.setOnLikeListener(object :OnLikeListener{
            override fun liked(likeButton: LikeButton?) {
                callback.invoke(getItemPosition(item))
            }

            override fun unLiked(likeButton: LikeButton?) {
                callback.invoke(getItemPosition(item))
            }
        })



        //头像
        GlideUtils.setDefaultImages(context, holder.getView(R.id.img_header),item.u_avatar, R.drawable.common_default_avatar)
        // Same certification check as the header, written with a safe call and a false fallback.
        holder.setGone(R.id.ivCert, !(item.identities_info?.isDingIdentify() ?: false))
        //内容
        if (item.c_del == 1){
            holder.setText(R.id.tv_content, "该评论已删除")
        }else{
            // Example: c_p_id null, "" or "0" gives the plain content. c_p_id "25" gives "回复 " in
            // grey, then to_u_nickname in bold, then " " plus the content in dark grey.
            if (item.c_p_id.isNullOrEmpty() || item.c_p_id?.toInt() == 0) {//一级评论没有回复谁
                holder.setText(R.id.tv_content, item.c_content)
            } else {
                holder.getView<TextView>(R.id.tv_content).apply {
                    // The text is cleared first so the appended spans start from empty instead of
                    // after the recycled row's old text.
                    text = ""
                    appendColorSpan("回复 ",Color.parseColor("#999999"))
                    item.to_u_nickname?.let { appendStyleSpan(it,Typeface.BOLD) }
                    item.c_content?.let { appendColorSpan(" $it",Color.parseColor("#333333")) }
                }
            }
        }

        //显示更多评论相关
        if (item.isMoreLoading) {
            holder.setGone(R.id.tv_show_more, true)
            holder.setGone(R.id.pb_loading, false)

        } else {
            holder.setGone(R.id.pb_loading, true)
            holder.setText(R.id.tv_show_more, "展开${item.moreNumber}条回复")
            holder.setGone(R.id.tv_show_more, !item.isShowMore)
        }

    }
}

/**
 * Returns true if the list holds either certification tag. For example, ["agency_certification"]
 * gives true, while an empty list or null gives false.
 */
fun List<String>?.isDingIdentify():Boolean{
    return this?.run { contains("professional_certification") || contains("agency_certification") } ?: false
}
