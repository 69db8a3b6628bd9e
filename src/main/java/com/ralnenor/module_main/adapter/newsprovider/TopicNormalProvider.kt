/*
 * Topic-list provider for items without pictures, bound in three steps through the shared helpers:
 * header, user info, then like and comment counters.
 */
package com.ralnenor.module_main.adapter.newsprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.model.ManuscriptType

class TopicNormalProvider(
    var tab: Int,
) : BaseItemProvider<ManuscriptModel>() {

    init {
        // Registers the like, comment and share views for the library's child-click handling.
        addChildClickViewIds(R.id.tvLikes, R.id.tvComment, R.id.tvShare)
    }

    override val itemViewType: Int
        get() = ManuscriptType.normal.type

    override val layoutId: Int
        get() = R.layout.topic_item_news_pic_0

    override fun convert(helper: BaseViewHolder, item: ManuscriptModel) {
        initTopView(tab, this, helper, item)
        initUserInfo(context, helper, item)
        initBottomInteraction(helper, item)
    }

}
