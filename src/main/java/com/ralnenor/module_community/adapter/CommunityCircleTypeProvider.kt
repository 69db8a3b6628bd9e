package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommonCircleTypeModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.util.showCircleHead
import com.ralnenor.module_main.R

/**
 * A circle category in the category list (CircleTypeListFragment, when a circle is created): its logo and name;
 * a tap picks it.
 */
class CommunityCircleTypeProvider : BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.CIRCLE_TYPE.value
    override val layoutId: Int
        get() = R.layout.item_community_circle_type

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        val model = item as CommonCircleTypeModel
        showCircleHead(helper.getView(R.id.iv_circle_type), model.logoUrl, com.ralnenor.lib_base.R.drawable.base_image_default)
        helper.setText(R.id.tv_circle_type, model.name)
    }
}
