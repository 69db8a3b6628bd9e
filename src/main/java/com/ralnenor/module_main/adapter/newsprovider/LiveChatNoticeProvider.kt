/*
 * Shows a live chat notice row, using the comment's content as the notice text.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.text.TextUtils

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.LiveChatType

class LiveChatNoticeProvider : BaseItemProvider<CommentModel>() {
    override val itemViewType get() = LiveChatType.Notice.type
    override val layoutId get() = R.layout.item_live_chat_notice
    override fun convert(helper: BaseViewHolder, item: CommentModel) {
        // TextUtils.isEmpty treats null and "" alike, so both show the fixed notice label instead
        // of a blank row.
        val text = if (TextUtils.isEmpty(item.c_content)) "官方公告" else item.c_content

        helper.setText(R.id.tvChatNotice, text)

    }

}
