/*
 * Multi-type adapter for the comment list: each item's own type field picks which registered
 * provider binds it.
 */
package com.ralnenor.module_community.view.comment

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class CommunityCommentAdapter(
    val commentCallback: (type: Int, position: Int) -> Unit,
    val replyCallBack: (position: Int) -> Unit
) :
    BaseProviderMultiAdapter<CommunityCommentModel>() {
    init {
        // Comment rows report like toggles through commentCallback, and replyCallBack goes to
        // ReplyProvider.
        addItemProvider(CommentProvider(commentCallback))
        addItemProvider(ReplyProvider(replyCallBack))
    }

    override fun getItemType(data: List<CommunityCommentModel>, position: Int): Int {
        return data[position].type
    }
}
