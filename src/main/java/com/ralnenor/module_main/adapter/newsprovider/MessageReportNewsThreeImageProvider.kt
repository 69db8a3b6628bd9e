/*
 * Binds a three-picture news item into item_news_pic_3: a title with an optional topic-icon prefix
 * and the shared nickname-and-time subtitle. The whole imgs list then goes to threeImageLoad
 * together with the three picture views in order.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.threeImageLoad
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.HotReportModel

/**
 *
 * 3张图新闻 Provider
 */
class MessageReportNewsThreeImageProvider : BaseItemProvider<HotReportModel>() {

    override val itemViewType: Int
        get() = HomeNewsType.ThreeImage.value

    override val layoutId: Int
        get() = R.layout.item_news_pic_3

    override fun convert(helper: BaseViewHolder, item: HotReportModel) {
        // The list goes to threeImageLoad as is, with no null or size check here.
        val img = item.imgs

        // Either field equal to "4" selects the icon prefix; only when both differ is the title
        // set as plain text, with null shown as empty.
        if (item.type != "4" && item.use_id_type != "4") {
            helper.setText(R.id.news_title, item.title ?: "")
        } else {
            val view = helper.getView<TextView>(R.id.news_title)
            view.text = topicSpanString(context)
            // A space separates the icon from the title; a null title is appended as an empty
            // string.
            view.append(" ${item.title ?: ""}")
        }

        helper.setText(R.id.news_subtitle, getSubTitle(item))

        threeImageLoad(
            img,
            helper.getView(R.id.news_pic),
            helper.getView(R.id.news_pic2),
            helper.getView(R.id.news_pic3)
        )
    }
}
