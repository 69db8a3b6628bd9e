/*
 * Supplies three BaseItemProvider types for HomeNewsBean rows in related recommendations, each
 * chosen by its itemViewType: -1 for an empty row, and HomeNewsType.NoImage or
 * HomeNewsType.OneImage for news. Both news providers write n_title (empty when null) and the
 * string from getSubTitle into the same ids, so item_news_pic_0 and item_news_pic_1 share
 * news_title and news_subtitle.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType

/**
 * 相关推荐（RecommendBottomView）里没有样式的条目：空布局
 */
class RelationEmptyProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() = -1
    override val layoutId: Int get() = R.layout.item_empty_layout
    /**
     * Binds nothing; the row is just item_empty_layout.
     */
    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {}
}

/**
 * 相关推荐的无图条目：标题，昵称 · 时间 · 评论数
 */
class RelationNewsNoImageProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() = HomeNewsType.NoImage.value
    override val layoutId: Int get() = R.layout.item_news_pic_0
    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        helper.setText(R.id.news_title, item.n_title ?: "")
        helper.setText(R.id.news_subtitle, getSubTitle(item))
    }
}

/**
 * 相关推荐的单图条目：标题、首张封面，昵称 · 时间 · 评论数
 */
class RelationNewsOneImageProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() = HomeNewsType.OneImage.value
    override val layoutId: Int get() = R.layout.item_news_pic_1
    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        helper.setText(R.id.news_title, item.n_title ?: "")
        helper.setText(R.id.news_subtitle, getSubTitle(item))
        // Only the first n_cover_url entry is loaded; a null or empty list passes null to load
        // along with base_image_default.
        helper.getView<ImageView>(R.id.news_pic).load(item.n_cover_url?.firstOrNull(), R.drawable.base_image_default)
    }
}
