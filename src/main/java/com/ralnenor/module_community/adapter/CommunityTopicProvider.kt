package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_main.R

/**
 * A hot subject in a list, shown as #name#; a tap opens it (the list's item click).
 */
class CommunityTopicProvider : BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.TOPIC.value
    override val layoutId: Int
        get() = R.layout.item_community_topic

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        val model = item as CommunityTopicModel
        helper.setText(R.id.tv_topic, model.displayName.ifEmpty { "#" + model.topicContent + "#" })
    }
}
