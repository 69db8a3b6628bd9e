/*
 * Feeds LiveImageAndTextLiveModel items to two registered providers; for each position getItemType
 * returns the item's lit_type, and the provider declaring that view type creates and binds the
 * row.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ralnenor.module_main.adapter.newsprovider.LiveImageAndTextProvider
import com.ralnenor.module_main.adapter.newsprovider.LiveVideoAndTextProvider
import com.ralnenor.module_main.model.LiveImageAndTextLiveModel

/**
 * 图文直播的内容列表：按条目的 lit_type 分图文、视频两种样式
 */
class ImageAndTextLiveVideoAdapter : BaseProviderMultiAdapter<LiveImageAndTextLiveModel>() {

    init {
        addItemProvider(LiveImageAndTextProvider())
        addItemProvider(LiveVideoAndTextProvider())
    }

    override fun getItemType(data: List<LiveImageAndTextLiveModel>, position: Int): Int {
        // The raw lit_type is used with no mapping and no default.
        return data[position].lit_type
    }
}
