/*
 * Picks one of five registered providers for each HotReportModel: getItemType returns the value of
 * the item's app_news_type, and the provider whose itemViewType equals that value inflates and
 * binds the row.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ralnenor.module_main.adapter.newsprovider.MessageReportNewsBigImageProvider
import com.ralnenor.module_main.adapter.newsprovider.MessageReportNewsNoImageProvider
import com.ralnenor.module_main.adapter.newsprovider.MessageReportNewsOneImageProvider
import com.ralnenor.module_main.adapter.newsprovider.MessageReportNewsThreeImageProvider
import com.ralnenor.module_main.adapter.newsprovider.MessageReportNewsTopicBigImageProvider
import com.ralnenor.module_main.model.HotReportModel

/**
 * 热报列表（留言板首页、热报页）：按 app_news_type 选无图、单图、三图、大图、专题大图的样式
 */
class MessageReportNewsAdapter : BaseProviderMultiAdapter<HotReportModel>() {

    init {
        addItemProvider(MessageReportNewsNoImageProvider())
        addItemProvider(MessageReportNewsOneImageProvider())
        addItemProvider(MessageReportNewsThreeImageProvider())
        addItemProvider(MessageReportNewsBigImageProvider())
        addItemProvider(MessageReportNewsTopicBigImageProvider())
    }

    override fun getItemType(data: List<HotReportModel>, position: Int): Int {
        // A null app_news_type becomes -1, which reaches a provider only if one of the five
        // declares -1.
        return data[position].app_news_type?.value ?: -1
    }
}
