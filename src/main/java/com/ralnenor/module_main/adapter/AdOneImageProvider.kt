/*
 * Renders the fallback ad row that AdListAdapter uses for styles it does not map elsewhere,
 * filling in the title, the origin and a single image from picUrl with a loading placeholder. The
 * title and origin show empty text when they are null.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.AdModel
import com.ralnenor.module_main.model.HomeNewsType

class AdOneImageProvider : BaseItemProvider<AdModel>() {
    override val itemViewType: Int get() {
        return HomeNewsType.AdOneImage.value
    }

    override val layoutId: Int get() {
        return R.layout.item_ad_pic_1
    }

    override fun convert(helper: BaseViewHolder, item: AdModel) {
        val adInfo = item.adInfo
        // A null adInfo leaves the row's views untouched.
        adInfo?.let {
            helper.getView<TextView>(R.id.news_title).text = it.title.orEmpty()
            helper.getView<TextView>(R.id.news_subtitle).text = it.adOrigin.orEmpty()
            helper.getView<ImageView>(R.id.news_pic).load(it.picUrl, R.drawable.loading)

        }
    }


}
