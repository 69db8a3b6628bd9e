/*
 * Top-level helpers for comment rows. showReply fills the reply_-prefixed views of a holder from
 * one reply model, in the same way as the inline reply block of the comment provider. Unlike that
 * block, it attaches no like listener and always hides the expand-more button. isDingIdentify
 * checks a list of certification strings for either of two known values.
 */
@file:JvmName("CommunityCommentAdapterKt")

package com.ralnenor.module_community.view.comment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.appendColorSpan
import com.ralnenor.lib_base.ext.appendStyleSpan
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.utils.returnCommentLikeRes
import com.ralnenor.module_main.utils.returnCommentUnLikeRes
import com.like.LikeButton

//回复评论
fun showReply(
    context: Context,
    reply: CommunityCommentModel,
    helper: BaseViewHolder
) {
    // Only the button's drawables and liked state are set here. No OnLikeListener is attached, so
    // taps on this button are not reported by this function.
    val replySir = helper.getView<LikeButton>(R.id.reply_cb_like)
    replySir.setLikeDrawableRes(returnCommentLikeRes())
    replySir.setUnlikeDrawableRes(returnCommentUnLikeRes())
    helper.setText(R.id.reply_tv_name, reply.nickName)
    if (reply.isMine) {
        helper.setVisible(R.id.reply_tvDelete, true)
    } else {
        helper.setGone(R.id.reply_tvDelete, true)
    }
    if (reply.location.isNotEmpty()) {
        helper.setText(R.id.reply_tv_address, reply.location)
        helper.setGone(R.id.reply_tv_address, false)
        helper.setGone(R.id.reply_common_view, false)
    } else {
        helper.setGone(R.id.reply_tv_address, true)
        helper.setGone(R.id.reply_common_view, true)
    }
    // After the branch above, this leaves reply_tvDelete visible only when reply.isMine and gone
    // otherwise.
    helper.setVisible(R.id.reply_tvDelete, reply.isMine)
    helper.setGone(R.id.reply_tvDelete, !reply.isMine)
    helper.setText(
        R.id.reply_tv_time,
        reply.publishTime
    )

    helper.setText(
        R.id.reply_tv_like_num,
        if (reply.likeCnt == 0) "" else reply.likeCnt.getCommentText()
    )
    // The like count is gray #666666 for an unliked reply and common_color_primary once liked; a
    // zero likeCnt shows an empty label.
    val contentColor: Int =
        if (!reply.liked) Color.parseColor("#666666") else context.resources.getColor(
            R.color.common_color_primary
        )
    helper.setTextColor(R.id.reply_tv_like_num, contentColor)

    replySir.isLiked = reply.liked

    GlideUtils.setDefaultImages(
        context,
        helper.getView<ImageView>(R.id.reply_img_header),
        reply.avatar,
        R.drawable.common_default_avatar
    )
    val contentView = helper.getView<TextView>(R.id.reply_tv_content)
    // The text is reset to empty so the content is rebuilt for this reply. The "回复 " prefix and
    // bold name appear only when replyNickName is non-empty.
    contentView.text = ""
    if (reply.replyNickName.isNotEmpty()) {
        contentView.appendColorSpan("回复 ", Color.parseColor("#999999"))
        reply.replyNickName?.let {
            contentView.appendStyleSpan(
                it,
                Typeface.BOLD
            )
        }
    }
    reply.content?.let {
        contentView.appendColorSpan(it, Color.parseColor("#333333"))
    }
    helper.setGone(R.id.reply_pb_loading, true)
    // The expand-more button is hidden for every row bound through this function.
    helper.setGone(R.id.tv_show_more, true)
    //更新认证
    if (reply.cert?.cert_status == 1) {
        helper.setVisible(R.id.reply_ivCert, true)
    } else {
        helper.setGone(R.id.reply_ivCert, true)
    }
}

/**
 * Returns false for a null list and true when the list holds either certification string, e.g.
 * listOf("agency_certification") gives true.
 */
fun List<String>?.isDingIdentify(): Boolean {
    return this != null && (contains(
        "professional_certification"
    ) || contains(
        "agency_certification"
    ))
}
