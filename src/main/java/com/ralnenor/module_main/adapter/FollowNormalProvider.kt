/*
 * Binds a FollowModel of type FollowNewsType.NoImage into follow_item_news_pic_0, which has no
 * picture of its own. After graying the row it calls initUserInfo and then initBottomInteraction,
 * the same calls the other follow providers use for the header and the bottom bar.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.FollowNewsType

/**
 * desc   : 没有大图,没有小图
 */
class FollowNormalProvider(var isGray: Boolean) : BaseItemProvider<FollowModel>() {

    override val itemViewType: Int
        get() = FollowNewsType.NoImage.type

    override val layoutId: Int
        get() = R.layout.follow_item_news_pic_0

    override fun convert(helper: BaseViewHolder, item: FollowModel) {
        helper.itemView.setViewColorIsGray(isGray)
        initUserInfo(context, helper, item)
        initBottomInteraction(helper, item)
    }
}
