package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.LastestViewCircleEntity
import com.ralnenor.module_community.util.showCircleHead
import com.ralnenor.module_main.R

/**
 * The circles viewed lately (我的圈子 page, a horizontal row): head and name; a tap (cl_type_ver) opens the circle.
 */
class CommunityLatestViewsAdapter :
    BaseQuickAdapter<LastestViewCircleEntity, BaseViewHolder>(R.layout.item_community_latest_view) {
    init {
        addChildClickViewIds(R.id.cl_type_ver)
    }

    override fun convert(holder: BaseViewHolder, item: LastestViewCircleEntity) {
        showCircleHead(holder.getView(R.id.iv_latest_circle), item.circleAvatarUrl, com.ralnenor.lib_base.R.drawable.base_image_default)
        holder.setText(R.id.tv_latest_circle, item.circleName)
    }
}
