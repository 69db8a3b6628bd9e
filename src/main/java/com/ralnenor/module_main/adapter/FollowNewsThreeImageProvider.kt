/*
 * Binds a HomeNewsBean of type HomeNewsType.ThreeImage into item_news_pic_multiple, and turns the
 * whole row gray when isGray is set. The image views news_pic, news_pic2 and news_pic3 are passed
 * in that order, together with n_cover_url, to threeImageLoad. The title and the subtitle are set
 * after that.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType

/**
 * File Description: 带三张图的新闻
 */
class FollowNewsThreeImageProvider(
    var isGray: Boolean,
    var onClickListener: ((Int, HomeNewsBean) -> Unit)
) :
    BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int
        get() = HomeNewsType.ThreeImage.value
    override val layoutId: Int
        get() = R.layout.item_news_pic_multiple

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        helper.itemView.setViewColorIsGray(isGray)
        val view = helper.getView<ImageView>(R.id.news_pic)
        val view1 = helper.getView<ImageView>(R.id.news_pic2)
        val view2 = helper.getView<ImageView>(R.id.news_pic3)
        // n_cover_url is passed as it is, possibly null, so how short or missing lists fill the
        // three views is left to threeImageLoad.
        threeImageLoad(item.n_cover_url, view, view1, view2)
        helper.setText(R.id.news_title, item.n_title ?: "")
        val str = transformShow(item.display_time, item.comment_num)
        helper.setText(R.id.news_subtitle, str)
    }
}
