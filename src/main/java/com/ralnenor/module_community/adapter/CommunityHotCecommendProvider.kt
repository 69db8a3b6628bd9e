/*
 * Registers a view type for the hot-recommend column; it inflates its layout and binds no data.
 */
package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_main.R

class CommunityHotCecommendProvider: BaseItemProvider<BaseCommunityModel>()  {
    override val itemViewType: Int
        get() = CommunityType.HOT_RECOMMEND_COLUMN.value

    override val layoutId: Int
        get() = R.layout.item_community_hot_recommend_column

    /**
     * Nothing is set here, so the row shows whatever the layout defines.
     */
    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {

    }
}
