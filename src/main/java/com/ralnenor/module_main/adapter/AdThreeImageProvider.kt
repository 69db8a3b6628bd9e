/*
 * Renders the three-small-picture ad row that AdListAdapter selects for that style. It fills in
 * the title and origin, then hands the picture list to threeImageLoad together with the three
 * image views.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.AdModel
import com.ralnenor.module_main.model.HomeNewsType

class AdThreeImageProvider : BaseItemProvider<AdModel>() {
    override val itemViewType: Int get() {
        return HomeNewsType.AdThreeImage.value
    }

    override val layoutId: Int get() {
        return R.layout.item_ad_pic_3
    }

    override fun convert(helper: BaseViewHolder, item: AdModel) {
        val adInfo = item.adInfo
        adInfo?.let {
            helper.getView<TextView>(R.id.news_title).text = it.title.orEmpty()
            helper.getView<TextView>(R.id.news_subtitle).text = it.adOrigin.orEmpty()
            // picUrl is split on commas to form the image list. A null picUrl passes null rather
            // than an empty list, and the list length is not checked here.
            threeImageLoad(
                it.picUrl?.split(","),
                helper.getView<ImageView>(R.id.news_pic),
                helper.getView<ImageView>(R.id.news_pic2),
                helper.getView<ImageView>(R.id.news_pic3)
            )
        }

    }


}
