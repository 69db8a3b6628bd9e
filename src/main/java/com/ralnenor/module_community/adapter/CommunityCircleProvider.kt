/*
 * Binds a circle row of a multi-type community list. The adapter routes an item here when its type
 * value equals CIRCLE, and convert then casts the item and fills the row. The join button's
 * selected state and its label both read isAttention, so flipping isAttention and rebinding the
 * row changes both together.
 */
package com.ralnenor.module_community.adapter

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityCircleModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.util.showCircleHead
import com.ralnenor.module_main.R

/**
 * A circle in a list (search results, a category's circles): its head, name, members and posts, and the join button
 * (tv_Attention_circle, handled by the list's child clicks).
 */
class CommunityCircleProvider : BaseItemProvider<BaseCommunityModel>() {
    /**
     * CommunityCircleModel defaults its itemType to CIRCLE, so circle items built with that
     * default are sent to this provider.
     */
    override val itemViewType: Int
        get() = CommunityType.CIRCLE.value
    override val layoutId: Int
        get() = R.layout.item_community_circle

    init {
        addChildClickViewIds(R.id.tv_Attention_circle)
    }

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        // Every item of this view type must be a CommunityCircleModel, or the cast throws.
        val model = item as CommunityCircleModel
        helper.setText(R.id.tv_circle, model.circleName)
        // The count is appended straight after the label, e.g. attentionCnt 12 shows "加入12".
        helper.setText(R.id.tv_attention_cnt, "加入" + model.attentionCnt)
        helper.setText(R.id.tv_post_cnt, "帖子" + model.postCnt)
        helper.getView<TextView>(R.id.tv_Attention_circle).isSelected = model.isAttention
        helper.setText(R.id.tv_Attention_circle, if (model.isAttention) "已加入" else "加入")
        // setVisible hides the button but keeps its space, unlike the setGone used in the user
        // row.
        helper.setVisible(R.id.tv_Attention_circle, model.isShowFollowButton)
        showCircleHead(helper.getView(R.id.iv_circle), model.circleImg, com.ralnenor.lib_base.R.drawable.base_image_default)
    }
}
