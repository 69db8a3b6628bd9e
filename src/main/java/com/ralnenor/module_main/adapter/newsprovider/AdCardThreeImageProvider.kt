/*
 * Binds three-picture ads of type HomeNewsType.AdThreeImage into item_ad_card_pic_3. After title
 * and origin are set, picUrl is split on commas and the pieces are matched by index to the three
 * image views in order; pieces past the third are ignored.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType

/**
 * 首页信息流中的三图广告：图片地址以逗号分隔，依次放入三张图，不足三张的位置隐藏
 */
class AdCardThreeImageProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() = HomeNewsType.AdThreeImage.value

    override val layoutId: Int get() = R.layout.item_ad_card_pic_3

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        item.ad?.adInfo?.let {
            helper.setText(R.id.news_title, it.title.orEmpty())
            helper.setText(R.id.news_subtitle, it.adOrigin.orEmpty())
            // For "a.jpg,b.jpg" the list has two entries, so the first two views load and the
            // third is hidden; a null picUrl gives an empty list and hides all three.
            val pics = it.picUrl?.split(",").orEmpty()
            listOf(R.id.news_pic, R.id.news_pic2, R.id.news_pic3).forEachIndexed { i, id ->
                val view = helper.getView<ImageView>(id)
                if (i < pics.size) {
                    // Shown again explicitly because an earlier bind of this recycled row may have
                    // hidden it.
                    view.visible()
                    view.load(pics[i], R.drawable.loading)
                } else {
                    view.gone()
                }
            }
        }
    }
}
