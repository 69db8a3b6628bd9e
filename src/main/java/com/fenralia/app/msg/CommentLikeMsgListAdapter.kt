package com.fenralia.app.msg

import android.content.Context
import android.view.ViewGroup

import com.base.BaseAdapter
import com.fenralia.app.newsmodule.R
import com.model.MsgLikeBean

/**
 * The rows of the comment-like messages, each on the like-message row layout.
 */
class CommentLikeMsgListAdapter(context: Context) : BaseAdapter<MsgLikeBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MsgLikeBean> {
        return BaseViewHolder(layoutInflater.inflate(R.layout.item_new_message, parent, false))
    }
}
