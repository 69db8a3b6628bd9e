/*
 * Lists live chat entries with two item providers. The item type is chosen only by position: the
 * first entry goes to the notice provider and all later entries to the comment provider.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ralnenor.module_main.adapter.newsprovider.LiveChatCommentProvider
import com.ralnenor.module_main.adapter.newsprovider.LiveChatNoticeProvider
import com.ralnenor.lib_common.model.CommentModel

/**
 * @Description : 直播聊天列表适配器
 */
class LiveVideoChatAdapter : BaseProviderMultiAdapter<CommentModel>() {

    /**
     * Both providers must be registered before the list is shown, so that each type from
     * getItemType has a provider.
     */
    init {
        addItemProvider(
                LiveChatNoticeProvider()
        )
        addItemProvider(
                LiveChatCommentProvider()
        )
    }

    override fun getItemType(data: List<CommentModel>, position: Int): Int {
        return if (position == 0) LiveChatType.Notice.type else LiveChatType.Comment.type
    }
}
