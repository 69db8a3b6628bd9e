/*
 * Binds one row of the hot circle ranking in search for the HOT_CIRCLE view type. It shows a rank
 * taken from the row's adapter position, the circle name, and the join and post counts with text
 * prefixes. It also shows the circle avatar with a default image and a join button whose label and
 * selected state follow isAttention.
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
import me.shouheng.utils.ktx.colorOf

class CommunitySearchHotCircleProvider : BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.HOT_CIRCLE.value
    override val layoutId: Int
        get() = R.layout.item_community_search_hot_circle

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        val model = item as CommunityCircleModel
        // The rank is the position plus one, so the first row reads 1. It depends on
        // layoutPosition, so any rows placed above in the same list shift the number.
        helper.setText(R.id.tv_sort, (helper.layoutPosition + 1).toString())
        val tvSortNumber = helper.getView<TextView>(R.id.tv_sort)
        // The first three positions get their own colors, and every later position shares
        // number_other. Each branch sets a color, so a recycled row never keeps an old one.
        when (helper.layoutPosition) {
            0 -> {
                tvSortNumber.setTextColor(colorOf(R.color.color_primary))
            }
            1 -> {
                tvSortNumber.setTextColor(colorOf(R.color.number1))
            }
            2 -> {
                tvSortNumber.setTextColor(colorOf(R.color.number2))
            }
            else -> {
                tvSortNumber.setTextColor(colorOf(R.color.number_other))
            }
        }
        helper.setText(R.id.tv_circle, model.circleName)
        helper.setText(R.id.tv_attention_cnt, "加入" + model.attentionCnt)
        helper.setText(R.id.tv_post_cnt, "帖子" + model.postCnt)//帖子数量
        helper.getView<TextView>(R.id.tv_Attention_circle).isSelected = model.isAttention
        if (model.isAttention) {
            helper.setText(R.id.tv_Attention_circle, "已加入")
        } else {
            helper.setText(R.id.tv_Attention_circle, "加入")
        }
        // This visibility is set on every bind from isShowFollowButton, independent of the joined
        // state.
        helper.setVisible(R.id.tv_Attention_circle,model.isShowFollowButton)
        showCircleHead(helper.getView(R.id.iv_circle), model.circleImg, com.ralnenor.lib_base.R.drawable.base_image_default)
    }
}
