/*
 * Binds a HomeNewsBean of type HomeNewsType.NoImage into item_news_pic_0 as text only: a title,
 * and a subtitle built by transformShow from the display time and the comment count.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType

/**
 * File Description: 没有图片的新闻
 */
class FollowNewsNoImageProvider(var isGray: Boolean) :
    BaseItemProvider<HomeNewsBean>() {


    override val itemViewType: Int
        get() = HomeNewsType.NoImage.value
    override val layoutId: Int
        get() = R.layout.item_news_pic_0

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        // Gray is applied to the whole row view rather than to single children, and a null title
        // is shown as empty text.
        helper.itemView.setViewColorIsGray(isGray)
        helper.setText(R.id.news_title, item.n_title ?: "")
        val str = transformShow(item.display_time, item.comment_num)
        helper.setText(R.id.news_subtitle, str)
    }
}
