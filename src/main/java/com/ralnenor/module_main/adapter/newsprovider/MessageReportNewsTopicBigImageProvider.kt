/*
 * Binds a large-picture topic item into item_news_pic_big. The title always gets the topic icon
 * and a space, and the first image loads with a 16:9 placeholder. The subtitle is the app name
 * rather than author and time.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.HotReportModel

/**
 * 占位大图新闻provider
 */
class MessageReportNewsTopicBigImageProvider : BaseItemProvider<HotReportModel>() {
    override val layoutId: Int
        get() = R.layout.item_news_pic_big

    override val itemViewType: Int
        get() = HomeNewsType.BigImageTopic.value

    override fun convert(helper: BaseViewHolder, item: HotReportModel) {
        val newsTitleTv = helper.getView<TextView>(R.id.news_title)
        newsTitleTv.text = topicSpanString(context)
        newsTitleTv.append(" ${item.title ?: ""}")
        val img = item.imgs
        // With no images the placeholder is set directly, replacing any picture left on a reused
        // view.
        if (!img.isNullOrEmpty()) {
            val newsPic = helper.getView<ImageView>(R.id.news_pic)
            newsPic.load(img[0], R.drawable.ic_loading_big_16_9)
        } else {
            helper.setImageDrawable(R.id.news_pic, context.getDrawable(R.drawable.ic_loading_big_16_9))
        }
        helper.setText(R.id.news_subtitle, context.resources.getString(R.string.common_app_name))
        // Both overlays of the big-picture layout are hidden for every item bound here.
        helper.setGone(R.id.tvLiveStatus, true)
        helper.setGone(R.id.news_play, true)
    }
}
