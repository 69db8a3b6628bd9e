package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.ralnenor.module_main.adapter.newsprovider.LiveChatCommentProvider
import com.ralnenor.module_main.adapter.newsprovider.LiveChatNoticeProvider

/**
 * @Description : 直播聊天列表适配器
 */
@Suppress("UNCHECKED_CAST")
class LiveVideoChatAdapter : BaseProviderMultiAdapter<Any>() {

    /**
     * Both providers must be registered so each type from getItemType has a matching provider.
     */
    init {
        addItemProvider(
                LiveChatNoticeProvider() as BaseItemProvider<Any>
        )
        addItemProvider(
                LiveChatCommentProvider() as BaseItemProvider<Any>
        )
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        // Position 0 is always rendered as the notice; every other position is a comment, whatever
        // the item's class.
        return if (position == 0) LiveChatType.Notice.type else LiveChatType.Comment.type
    }
}
