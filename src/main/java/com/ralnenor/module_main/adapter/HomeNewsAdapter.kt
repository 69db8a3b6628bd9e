/*
 * Feeds home news items to a multi-provider adapter with load-more support, where each item's
 * app_news_type value picks the provider that draws it. Providers are registered once in init, and
 * the banner provider is added only when a banner callback is passed, so lists built without one
 * have no provider for that type.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ralnenor.module_main.adapter.newsprovider.HomeEmptyProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeNewsBannerProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeNewsBigImageProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeNewsNoImageProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeNewsOneImageProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeNewsThreeImageProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeNewsTopicBigImageProvider
import com.ralnenor.module_main.model.BannerOne
import com.ralnenor.module_main.model.HomeNewsBean

class HomeNewsAdapter(bannerCallBack: ((BannerOne) -> Unit)? = null) :
    BaseProviderMultiAdapter<HomeNewsBean>(), LoadMoreModule {
    init {
        addItemProvider(HomeEmptyProvider())
        bannerCallBack?.let { addItemProvider(HomeNewsBannerProvider(it)) }
        addItemProvider(HomeNewsOneImageProvider())
        addItemProvider(HomeNewsThreeImageProvider())
        addItemProvider(HomeNewsBigImageProvider())
        addItemProvider(HomeNewsNoImageProvider())
        addItemProvider(HomeNewsTopicBigImageProvider())
    }

    /**
     * A null news type gives -1, which is drawn only if some registered provider declares that
     * type.
     */
    override fun getItemType(data: List<HomeNewsBean>, position: Int): Int {
        return data[position].app_news_type?.value ?: -1
    }
}
