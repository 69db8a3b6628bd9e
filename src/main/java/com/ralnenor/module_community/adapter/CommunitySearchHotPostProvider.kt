/*
 * Binds one row of the hot post ranking in search for the HOT_POST view type. The row shows a rank
 * number colored by position, the post title, and a status tag. The tag's text comes from the
 * TagType value and its background depends on the tag.
 */
package com.ralnenor.module_community.adapter

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.model.TagType
import com.ralnenor.module_main.R
import me.shouheng.utils.ktx.colorOf

class CommunitySearchHotPostProvider : BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.HOT_POST.value
    override val layoutId: Int
        get() = R.layout.item_community_search_hot_topic

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        val model = item as CommunityPostModel
        // For example, layoutPosition 0 shows 1 in color_primary, and positions 1 and 2 use
        // number1 and number2. Position 3 shows 4 in number_other.
        helper.setText(R.id.tv_sort, (helper.layoutPosition + 1).toString())
        val tvSortNumber = helper.getView<TextView>(R.id.tv_sort)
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
        helper.setText(R.id.tv_title, model.title)
        helper.setText(R.id.tv_status, model.status.value)//Tag名字
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        // HOT gets the red shape and NEW the blue one. Any other status clears the background, so
        // a recycled row does not keep a previous tag shape.
        when (model.status) {
            TagType.HOT -> {
                tvStatus.setBackgroundResource(R.drawable.sp_community_tag_red)
            }
            TagType.NEW -> {
                tvStatus.setBackgroundResource(R.drawable.sp_community_tag_blue)
            }
            else -> tvStatus.background = null
        }
    }
}
