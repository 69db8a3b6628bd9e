/*
 * Binds a one-picture news item into item_news_pic_1, with the same title and subtitle logic as
 * the no-picture item. The first entry of imgs is also loaded into news_pic through GlideUtils.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.HotReportModel

/**
 *
 * 1张图新闻 Provider
 */
class MessageReportNewsOneImageProvider : BaseItemProvider<HotReportModel>() {

    override val itemViewType: Int
        get() = HomeNewsType.OneImage.value

    override val layoutId: Int
        get() = R.layout.item_news_pic_1

    override fun convert(helper: BaseViewHolder, item: HotReportModel) {
        // Either field equal to "4" selects the icon prefix; only when both differ is the title
        // set as plain text, with null shown as empty.
        if (item.type != "4" && item.use_id_type != "4") {
            helper.setText(R.id.news_title, item.title ?: "")
        } else {
            val view = helper.getView<TextView>(R.id.news_title)
            view.text = topicSpanString(context)
            view.append(item.title ?: "")
        }
        helper.setText(R.id.news_subtitle, getSubTitle(item))

        val img = item.imgs
        // Only imgs[0] is shown; a null or empty list sets the loading drawable instead, which
        // replaces whatever picture the reused view held.
        if (!img.isNullOrEmpty()) {
            GlideUtils.setDefaultImages(
                context,
                helper.getView(R.id.news_pic),
                img[0]
            )
        } else {
            helper.setImageDrawable(R.id.news_pic, context.getDrawable(R.drawable.loading))
        }
    }
}
