/*
 * A multi-type adapter for home feed cards that picks a provider for each row from that
 * HomeNewsBean's app_news_type. The constructor always registers HomeCardEmptyProvider, the plain
 * news cards and the ad cards. Cards driven by clicks are registered only when their callbacks are
 * given, and each provider receives the callback it needs. Load-more support comes from
 * LoadMoreModule.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.module_main.adapter.newsprovider.AdCardBigImageProvider
import com.ralnenor.module_main.adapter.newsprovider.AdCardOneImageProvider
import com.ralnenor.module_main.adapter.newsprovider.AdCardThreeImageProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardBannerProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardBigImageProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardEmptyProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardLivingProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardMultiTypeCardProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardNoImageProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardOneImageProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardOneStepServiceProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardThreeImageProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardTopNumberProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardTopProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardTopicProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardVideoProvider
import com.ralnenor.module_main.adapter.newsprovider.HomeCardZhengServiceProvider
import com.ralnenor.module_main.model.BannerOne
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.UserInfoModel

/**
 * Every callback defaults to null, so a bare HomeCardNewsAdapter() registers only the eight
 * providers that need no callback: HomeCardEmptyProvider, the four plain news cards and the three
 * ad cards.
 */
class HomeCardNewsAdapter(
        onBannerClick: ((BannerOne) -> Unit)? = null,
        onItemClick: ((HomeNewsBean) -> Unit)? = null,
        hotTopicClickListener: ((OnMultiItemClick) -> Unit)? = null,
        onFollowClick: ((Int, Int, Int, Adapter<UserInfoModel>) -> Unit)? = null
) : BaseProviderMultiAdapter<HomeNewsBean>(), LoadMoreModule {


    /**
     * Registering a provider only ties it to its item type. A row meant for a skipped provider,
     * such as HomeCardTopicProvider when hotTopicClickListener is null, has nothing to bind it.
     * Callers must therefore pass the callbacks that their data needs.
     */
    init {
        addItemProvider(HomeCardEmptyProvider())
        // HomeCardTopProvider and HomeCardBannerProvider each depend only on their own callback.
        if (onItemClick != null) {
            addItemProvider(HomeCardTopProvider(onItemClick))
        }
        if (onBannerClick != null) {
            addItemProvider(HomeCardBannerProvider(onBannerClick))
        }
        // Both service cards share hotTopicClickListener and are added or skipped together.
        if (hotTopicClickListener != null) {
            addItemProvider(HomeCardZhengServiceProvider(hotTopicClickListener))
            addItemProvider(HomeCardOneStepServiceProvider(hotTopicClickListener))
        }
        addItemProvider(HomeCardOneImageProvider())
        addItemProvider(HomeCardThreeImageProvider())
        addItemProvider(HomeCardBigImageProvider())
        addItemProvider(HomeCardNoImageProvider())
        if (hotTopicClickListener != null) {
            addItemProvider(HomeCardMultiTypeCardProvider(hotTopicClickListener))
            addItemProvider(HomeCardTopicProvider(hotTopicClickListener))
            // The top-number card needs both hotTopicClickListener and onFollowClick; with only
            // the first it is left out while the other click cards stay.
            if (onFollowClick != null) {
                addItemProvider(HomeCardTopNumberProvider(hotTopicClickListener, onFollowClick))
            }
            addItemProvider(HomeCardVideoProvider(hotTopicClickListener))
            addItemProvider(HomeCardLivingProvider(hotTopicClickListener))
        }
        addItemProvider(AdCardOneImageProvider())
        addItemProvider(AdCardThreeImageProvider())
        addItemProvider(AdCardBigImageProvider())
    }


    /**
     * Maps a row to the value of its app_news_type. A null type gives -1, which is handled only if
     * some registered provider uses -1 as its item type.
     */
    override fun getItemType(data: List<HomeNewsBean>, position: Int): Int {
        return data[position].app_news_type?.value ?: -1
    }
}
