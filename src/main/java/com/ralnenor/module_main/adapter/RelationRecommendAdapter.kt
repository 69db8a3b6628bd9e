/*
 * Shows a paged news list of several types: each row's view type comes from its app_news_type
 * value, which selects one of three registered providers.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ralnenor.module_main.model.HomeNewsBean

class RelationRecommendAdapter : BaseProviderMultiAdapter<HomeNewsBean>(), LoadMoreModule {

    init {
        addItemProvider(RelationEmptyProvider())
        addItemProvider(RelationNewsNoImageProvider())
        addItemProvider(RelationNewsOneImageProvider())
    }

    /**
     * A null app_news_type maps to -1.
     */
    override fun getItemType(data: List<HomeNewsBean>, position: Int): Int =
        data[position].app_news_type?.value ?: -1
}
