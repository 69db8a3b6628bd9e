/*
 * Binds one top-level comment row in a provider-based list and, when the comment has replies,
 * fills an inline block with its first reply only. convert runs on every bind of a recycled
 * holder, so each view's text, color, visibility and like listener is set on both branches, not
 * only when data is present. Like toggles on the comment or on the inline reply go out through the
 * constructor callback as (0, position) or (1, position), with the holder's adapter position read
 * at tap time. The expand-more label counts the replies that the inline block does not show.
 */
package com.ralnenor.module_community.view.comment

import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.appendColorSpan
import com.ralnenor.lib_base.ext.appendStyleSpan
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.utils.returnCommentLikeRes
import com.ralnenor.module_main.utils.returnCommentUnLikeRes
import com.like.LikeButton
import com.like.OnLikeListener

/**
 * The callback type is 0 for the comment's own like button and 1 for the inline reply's. It fires
 * on both like and unlike and carries no new state, so the receiver must work out the toggle from
 * its own data.
 */
class CommentProvider(val callback: (type: Int, position: Int) -> Unit) :
    BaseItemProvider<CommunityCommentModel>() {
    override val layoutId: Int
        get() = R.layout.community_item_comment

    /**
     * The adapter routes items whose type field is 0 to this provider.
     */
    override val itemViewType: Int
        get() = 0


    //显示评论或回复
    override fun convert(helper: BaseViewHolder, item: CommunityCommentModel) {
            helper.setText(R.id.tv_name, item.nickName)
            helper.setText(R.id.tv_content, item.content)
            val itemCheckBox = helper.getView<LikeButton>(R.id.cb_like)
            itemCheckBox.setLikeDrawableRes(returnCommentLikeRes())
            itemCheckBox.setUnlikeDrawableRes(returnCommentUnLikeRes())
            // An empty location hides both the address text and common_view, which is shown only
            // alongside an address.
            if (item.location.isNotEmpty()) {
                helper.setText(R.id.tv_address, item.location)
                helper.setGone(R.id.tv_address, false)
                helper.setGone(R.id.common_view, false)
            } else {
                helper.setGone(R.id.tv_address, true)
                helper.setGone(R.id.common_view, true)
            }
            // Together with the isMine check further down, the net state is tvDelete visible only
            // for the user's own comment and gone otherwise.
            helper.setVisible(R.id.tvDelete, item.isMine)
            helper.setGone(R.id.tvDelete, !item.isMine)

            helper.setText(R.id.tv_time, item.publishTime)
            // A zero count shows an empty label rather than "0"; any other count goes through
            // getCommentText.
            helper.setText(
                R.id.tv_like_num,
                if (item.likeCnt == 0) "" else item.likeCnt.getCommentText()
            )
            // isMine here holds item.liked, not item.isMine. It picks the like-count color: gray
            // #666666 when not liked, common_color_primary when liked.
            val isMine = item.liked
            val contentColor: Int =
                if (!isMine) Color.parseColor("#666666") else context.resources.getColor(R.color.common_color_primary)
            helper.setTextColor(R.id.tv_like_num, contentColor)

            itemCheckBox.isLiked = item.liked
            // A new listener replaces whatever the recycled holder had. absoluteAdapterPosition is
            // read inside the handler, so it reflects the row's position when tapped, not when
            // bound.
            itemCheckBox.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton?) {
                    LogUtils.d("position : ${helper.absoluteAdapterPosition}")
                    callback(0,helper.absoluteAdapterPosition)
                }

                override fun unLiked(likeButton: LikeButton?) {
                    LogUtils.d("position : ${helper.absoluteAdapterPosition}")
                    callback(0,helper.absoluteAdapterPosition)
                }

            })
            GlideUtils.setDefaultImages(
                context,
                helper.getView<ImageView>(R.id.img_header),
                item.avatar,
                R.drawable.common_default_avatar
            )
            if (item.isMine) {
                helper.setVisible(R.id.tvDelete, true)
            } else {
                helper.setGone(R.id.tvDelete, true)
            }
            // A null cert or any cert_status other than 1 hides the certification icon.
            if (item.cert?.cert_status == 1) {
                helper.setVisible(R.id.ivCert, true)
            } else {
                helper.setGone(R.id.ivCert, true)
            }

            // Only replies[0] is shown inline, and the !! below cannot fail because this check
            // rejects null and empty lists. Without replies, the whole reply_item block is set to
            // gone.
            val repliesNull = item.replies.isNullOrEmpty()
            if (!repliesNull){
                val currentReply = item.replies!![0]
                    helper.setVisible(R.id.reply_item, true)
                val replySir = helper.getView<LikeButton>(R.id.child_cb_like)
                    replySir.setLikeDrawableRes(returnCommentLikeRes())
                    replySir.setUnlikeDrawableRes(returnCommentUnLikeRes())
                    //1.替换头像,名称,认证
                    helper.setText(R.id.child_tv_name, currentReply.nickName)
                    if (currentReply.isMine) {
                        helper.setVisible(R.id.child_tvDelete, true)
                    } else {
                        helper.setGone(R.id.child_tvDelete, true)
                    }

                    if (currentReply.location.isNotEmpty()) {
                        helper.setText(R.id.child_tv_address, currentReply.location)
                        helper.setGone(R.id.child_tv_address, false)
                        helper.setGone(R.id.child_common_view, false)
                    } else {
                        helper.setGone(R.id.child_tv_address, true)
                        helper.setGone(R.id.child_common_view, true)
                    }
                    helper.setVisible(R.id.child_tvDelete, currentReply.isMine)
                    helper.setGone(R.id.child_tvDelete, !currentReply.isMine)
                    helper.setText(R.id.child_tv_time, currentReply.publishTime)
                    helper.setText(
                        R.id.child_tv_like_num,
                        if (currentReply.likeCnt == 0) "" else currentReply.likeCnt.getCommentText()
                    )
                    val contentColor: Int =
                        if (!currentReply.liked) Color.parseColor("#666666") else context.resources.getColor(
                            R.color.common_color_primary
                        )
                    helper.setTextColor(R.id.child_tv_like_num, contentColor)
                    replySir.isLiked = currentReply.liked
                    replySir.setOnLikeListener(object : OnLikeListener {
                        override fun liked(likeButton: LikeButton?) {
                            callback(1,helper.absoluteAdapterPosition)
                        }

                        override fun unLiked(likeButton: LikeButton?) {
                            callback(1,helper.absoluteAdapterPosition)
                        }

                    })
                    GlideUtils.setDefaultImages(
                        context,
                        helper.getView<ImageView>(R.id.child_img_header),
                        currentReply.avatar,
                        R.drawable.common_default_avatar
                    )
                    //2.显示回复消息
                    val contentView = helper.getView<TextView>(R.id.child_tv_content)
                    // The text is reset to empty so the content is rebuilt for this row. It starts
                    // with a gray "回复 " prefix and a bold replyNickName, both only when
                    // replyNickName is non-empty, then the content in #333333.
                    contentView.text = ""
                    if (currentReply.replyNickName.isNotEmpty()) {
                        contentView.appendColorSpan("回复 ", Color.parseColor("#999999"))
                        currentReply.replyNickName?.let {
                            contentView.appendStyleSpan(
                                it,
                                Typeface.BOLD
                            )
                        }
                    }
                    currentReply.content?.let {
                        contentView.appendColorSpan(
                            it,
                            Color.parseColor("#333333")
                        )
                    }
                    helper.setGone(R.id.child_pb_loading, true)
                    //显示展开更多回复按钮
                    if (item.showMore && item.replyCount > 1) {
                        helper.setVisible(R.id.tv_show_more, true)
                        helper.setText(R.id.tv_show_more, "展开${item.replyCount - 1}条回复")
                    } else {
                        helper.setGone(R.id.tv_show_more, true)
                    }
                    //3.更新认证
                    if (currentReply.cert?.cert_status == 1) {
                        helper.setVisible(R.id.child_ivCert, true)
                    } else {
                        helper.setGone(R.id.child_ivCert, true)
                    }
                } else
            helper.setGone(R.id.reply_item, true)
    }
}
