/*
 * Binds a news item without pictures into item_news_pic_0. The title gets the topic icon prefix
 * when the item's type or use_id_type is "4", and the subtitle holds nickname and time.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.HotReportModel

/**
 *
 * 无图新闻 Provider
 */
class MessageReportNewsNoImageProvider : BaseItemProvider<HotReportModel>() {

    override val itemViewType: Int
        get() = HomeNewsType.NoImage.value

    override val layoutId: Int
        get() = R.layout.item_news_pic_0

    override fun convert(helper: BaseViewHolder, item: HotReportModel) {
        if (item.type != "4" && item.use_id_type != "4") {
            helper.setText(R.id.news_title, item.title ?: "")
        } else {
            val view = helper.getView<TextView>(R.id.news_title)
            // Assigning the span replaces the view's text, so a reused view drops its old title;
            // the new title is appended directly after the icon, with no space.
            view.text = topicSpanString(context)
            view.append(item.title ?: "")
        }
        helper.setText(R.id.news_subtitle, getSubTitle(item))
    }

}
