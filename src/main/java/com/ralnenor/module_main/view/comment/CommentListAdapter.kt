/*
 * Binds a sectioned comment list: header rows go through convertHeader and normal rows through
 * convert, each showing author, location, time, like count, avatar and identity icon. Like toggles
 * report the row's position to the constructor callback. Delete taps go to mInterface, which must
 * be set for them to do anything. A normal row is either a collapsed placeholder with only an
 * "expand N replies" link, or full content with a loading spinner or that link below it.
 */
package com.ralnenor.module_main.view.comment

import android.widget.ImageView
import android.graphics.Color
import android.text.TextUtils
import android.view.View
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
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.utils.returnCommentLikeRes
import com.ralnenor.module_main.utils.returnCommentUnLikeRes
import com.like.LikeButton
import com.like.OnLikeListener

import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 评论列表adapter
 */
class CommentListAdapter(list: MutableList<CommentModel>, val callback: (Int) -> Unit) : BaseSectionQuickAdapter<CommentModel, BaseViewHolder>(
    R.layout.common_item_comment_section, R.layout.common_item_comment_item, list), LoadMoreModule {

    init {
        setNormalLayout(R.layout.common_item_comment_item)
        // Taps on these ids reach whatever child click listener is set on this adapter, not the
        // handlers bound below.
        addChildClickViewIds(R.id.tv_item_reply, R.id.tv_section_reply, R.id.tv_show_more, R.id.img_header)
    }

    /**
     * While this is null, delete taps are silently ignored.
     */
    var mInterface: CommentListView.CommentListViewInterface? = null

    override fun convertHeader(helper: BaseViewHolder, item: CommentModel) {
        val cbLike: LikeButton = helper.getView(R.id.cb_like)
        cbLike.setLikeDrawableRes(returnCommentLikeRes())
        cbLike.setUnlikeDrawableRes(returnCommentUnLikeRes())
        helper.setText(R.id.tv_name, item.u_nickname)
        // The reply controls are hidden when the comment is deleted or auth_show_type is 0. For
        // example, c_del = 1 hides them whatever auth_show_type is.
        helper.setGone(R.id.group_reply, item.c_del == 1 || item.auth_show_type == 0)
        helper.setGone(R.id.cb_like, item.c_del == 1)
        if (item.c_del == 1){ //已被删除了
            helper.setText(R.id.tv_content, "该评论已删除")
        }else{
            helper.setText(R.id.tv_content, item.c_content)
        }
        if (item.address.isNullOrEmpty()) {
            helper.setGone(R.id.tv_address, true)
            helper.setGone(R.id.common_view, true)
        } else {
            helper.setText(R.id.tv_address, item.address)
            helper.setGone(R.id.tv_address, false)
            helper.setGone(R.id.common_view, false)
        }
        // The delete button shows only on the current user's own comments that are not already
        // deleted. setVisible keeps its space in the layout when hidden, unlike setGone.
        helper.setVisible(R.id.tvDelete, item.u_id == userInfo.u_id && item.c_del != 1)

        (helper.getView<View>(R.id.tvDelete)).onDebouncedClick() {
            // A null c_id is passed on as an empty string.
            mInterface?.delete(item.c_id ?: "")
        }

        helper.setText(R.id.tv_time, item.display_time)
        // A count of 0 shows nothing instead of "0". Any other count is formatted by
        // getCommentText.
        helper.setText(R.id.tv_like_num,
            if (item.like_num == 0) "" else item.like_num.getCommentText())
        // The count is grey when not liked and the primary colour when is_like is 1.
        helper.setTextColor(R.id.tv_like_num,
            if (item.is_like != 1) Color.parseColor("#666666") else context.resources.getColor(R.color.common_color_primary))
        cbLike.isLiked = item.is_like == 1
        cbLike.setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton?) {
                // The position is looked up when the tap happens, not when the row is bound, so it
                // stays correct after the list shifts. Both liked and unliked send the same
                // position, so the receiver decides the new state.
                callback.invoke(getItemPosition(item))
            }

            override fun unLiked(likeButton: LikeButton?) {
                callback.invoke(getItemPosition(item))
            }
        })

        GlideUtils.setDefaultImages(context, helper.getView(R.id.img_header), item.u_avatar, R.drawable.common_default_avatar)
        helper.getView<ImageView>(R.id.ivCert).setIdentifyIcon(item.identities_info)
    }


    override fun convert(holder: BaseViewHolder, item: CommentModel) {
        // A collapsed placeholder hides the comment body and spinner and leaves only the expand
        // link. For example, moreNumber = 3 gives "展开3条回复".
        if (item.isDeleteReply && !item.isMoreLoading){
            holder.setGone(R.id.cl_content,true)
            holder.setGone(R.id.pb_loading,true)
            holder.setText(R.id.tv_show_more, "展开${item.moreNumber}条回复")
            holder.setGone(R.id.tv_show_more, false)
        }else{
            holder.setGone(R.id.cl_content,false)
            val cbLike: LikeButton = holder.getView(R.id.cb_like)
            cbLike.setLikeDrawableRes(returnCommentLikeRes())
            cbLike.setUnlikeDrawableRes(returnCommentUnLikeRes())
            holder.setText(R.id.tv_name, item.u_nickname)
            if (item.address.isNullOrEmpty()) {
                holder.setGone(R.id.tv_address, true)
                holder.setGone(R.id.common_view, true)
            } else {
                holder.setText(R.id.tv_address,item.address)
                holder.setGone(R.id.tv_address, false)
                holder.setGone(R.id.common_view, false)
            }
            holder.setVisible(R.id.tvDelete, item.u_id == userInfo.u_id && item.c_del != 1)

            (holder.getView<View>(R.id.tvDelete)).onDebouncedClick() {
                mInterface?.delete(item.c_id ?: "")
            }

            holder.setText(R.id.tv_time, item.display_time)
            holder.setText(R.id.tv_like_num,
                if (item.like_num == 0) "" else item.like_num.getCommentText())
            holder.setTextColor(R.id.tv_like_num,
                if (item.is_like != 1) Color.parseColor("#666666") else context.resources.getColor(R.color.common_color_primary))
            holder.setGone(R.id.group_reply, item.c_del == 1 || item.auth_show_type == 0)
            holder.setGone(R.id.cb_like, item.c_del == 1)
            cbLike.isLiked = item.is_like == 1
            cbLike.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton?) {
                    callback.invoke(getItemPosition(item))
                }

                override fun unLiked(likeButton: LikeButton?) {
                    callback.invoke(getItemPosition(item))
                }
            })
            GlideUtils.setDefaultImages(context, holder.getView(R.id.img_header), item.u_avatar,
                R.drawable.common_default_avatar)
            holder.getView<ImageView>(R.id.ivCert).setIdentifyIcon(item.identities_info)

            // Deletion is checked before the reply formatting, so a deleted reply never shows its
            // target's nickname.
            if (item.c_del == 1){ //已被删除了
                holder.setText(R.id.tv_content, "该评论已删除")
            }else{
                // A non-empty c_p_id other than "0" marks a reply to another reply. It is rendered
                // as grey "回复 ", the target nickname in a styled span, then the content in dark
                // grey. A c_p_id of "0" or an empty one falls through to plain text.
                if (!TextUtils.isEmpty(item.c_p_id) && item.c_p_id?.toInt() != 0) {
                    val tvContent: TextView = holder.getView(R.id.tv_content)
                    // Rows are recycled and the spans below are appended, so the old text must be
                    // cleared first or it would pile up.
                    tvContent.text = ""
                    tvContent.appendColorSpan("回复 ", Color.parseColor("#999999"))
                    item.to_u_nickname?.let { tvContent.appendStyleSpan(it, 0) }
                    item.c_content?.let { tvContent.appendColorSpan(" $it", Color.parseColor("#333333")) }
                } else {
                    holder.setText(R.id.tv_content, item.c_content)
                }
            }

            // While more replies load, the spinner replaces the expand link. Otherwise the link
            // shows only when isShowMore is true.
            if (item.isMoreLoading) {
                holder.setGone(R.id.pb_loading, false)
                holder.setGone(R.id.tv_show_more, true)
            } else {
                holder.setGone(R.id.pb_loading, true)
                holder.setText(R.id.tv_show_more, "展开${item.moreNumber}条回复")
                holder.setGone(R.id.tv_show_more, !item.isShowMore)
            }
        }
    }
}

/**
 * 认证列表中是否含有 professional_certification 或 agency_certification
 */
fun List<String>?.isDingIdentify() =
    this != null && (this.contains("professional_certification") || this.contains(
        "agency_certification"))
