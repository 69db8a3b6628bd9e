/*
 * Binds a HomeNewsBean of type HomeNewsType.OneImage into item_news_pic_1: gray on the whole row,
 * a title, a subtitle and one thumbnail. The thumbnail source depends on main_type. A null or
 * empty URL list falls back to the loading drawable.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType

/**
 * File Description: 一张图的新闻
 */
class FollowNewsOneImageProvider(var isGray: Boolean) :
    BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int
        get() = HomeNewsType.OneImage.value
    override val layoutId: Int
        get() = R.layout.item_news_pic_1

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        helper.itemView.setViewColorIsGray(isGray)
        var json_imgs = item.n_cover_url
        // Only main_type 4 switches to t_cover_url, and then n_cover_url is ignored. For example,
        // with main_type 4, a null t_cover_url and n_cover_url ["x"], the row shows the loading
        // drawable, not "x".
        if (item.main_type == 4) {
            json_imgs = item.t_cover_url
        }

        helper.setText(R.id.news_title, item.n_title ?: "")
        val str = transformShow(item.display_time, item.comment_num)
        helper.setText(R.id.news_subtitle, str)
        if (json_imgs != null && json_imgs.size > 0) {
            context.let {
                GlideUtils.setDefaultImages(
                    it, helper.getView<ImageView>(R.id.news_pic),
                    json_imgs!![0]
                )
            }
        } else {
            helper.setImageDrawable(R.id.news_pic, context.getDrawable(R.drawable.loading))
        }

    }
}
