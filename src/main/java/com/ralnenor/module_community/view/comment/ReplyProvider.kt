/*
 * Draws reply rows for view type 1 using community_item_reply, fills them through showReply, and
 * passes each like toggle to the callback.
 */
package com.ralnenor.module_community.view.comment

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.like.LikeButton
import com.like.OnLikeListener

class ReplyProvider(val callback:(Int)->Unit) : BaseItemProvider<CommunityCommentModel>() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.community_item_reply

    override fun convert(helper: BaseViewHolder, item: CommunityCommentModel) {
        showReply(context, item, helper)
        helper.getView<LikeButton>(R.id.reply_cb_like).setOnLikeListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                // Liking and unliking both send the same position, so the callback has to check
                // the item's current state to tell them apart. The position is read when the tap
                // happens.
                callback(helper.absoluteAdapterPosition)
            }

            override fun unLiked(likeButton: LikeButton) {
                callback(helper.absoluteAdapterPosition)
            }

        })
    }


}
