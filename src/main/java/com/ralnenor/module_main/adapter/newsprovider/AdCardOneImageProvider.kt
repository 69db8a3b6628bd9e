/*
 * Fills the one-picture ad row, item_ad_card_pic_1, for items typed HomeNewsType.AdOneImage. It
 * copies title and adOrigin, each empty when null, and loads picUrl with R.drawable.loading.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType

/**
 * 首页信息流中的单图广告：标题、来源与图片取自条目的广告内容
 */
class AdCardOneImageProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() = HomeNewsType.AdOneImage.value

    override val layoutId: Int get() = R.layout.item_ad_card_pic_1

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        // Nothing is written when ad or adInfo is null, leaving a reused row showing its earlier
        // content.
        item.ad?.adInfo?.let {
            helper.setText(R.id.news_title, it.title.orEmpty())
            helper.setText(R.id.news_subtitle, it.adOrigin.orEmpty())
            helper.getView<ImageView>(R.id.news_pic).load(it.picUrl, R.drawable.loading)
        }
    }
}
