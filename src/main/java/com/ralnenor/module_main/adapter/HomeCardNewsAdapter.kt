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
 * Every callback is optional; a provider needing a missing callback is never registered, so items
 * of that type have no provider to bind them.
 */
class HomeCardNewsAdapter(
        bannerCallBack: ((BannerOne) -> Unit)? = null,
        bannerTopCallback: ((HomeNewsBean) -> Unit)? = null,
        onClickListener: ((OnMultiItemClick) -> Unit)? = null,
        onClickSubclassClick: ((Int, Int, Int, Adapter<UserInfoModel?>) -> Unit)? = null
) : BaseProviderMultiAdapter<HomeNewsBean>(), LoadMoreModule {


    /**
     * The empty, one-, three-, big- and no-image providers and the ad providers are always
     * registered, so those types work with no callbacks.
     */
    init {
        addItemProvider(HomeCardEmptyProvider())
        if (bannerTopCallback != null) {
            addItemProvider(HomeCardTopProvider(bannerTopCallback))
        }
        if (bannerCallBack != null) {
            addItemProvider(HomeCardBannerProvider(bannerCallBack))
        }
        // Both service cards share onClickListener and are added or skipped together.
        if (onClickListener != null) {
            addItemProvider(HomeCardZhengServiceProvider(onClickListener))
            addItemProvider(HomeCardOneStepServiceProvider(onClickListener))
        }
        addItemProvider(HomeCardOneImageProvider())
        addItemProvider(HomeCardThreeImageProvider())
        addItemProvider(HomeCardBigImageProvider())
        addItemProvider(HomeCardNoImageProvider())
        if (onClickListener != null) {
            addItemProvider(HomeCardMultiTypeCardProvider(onClickListener))
            addItemProvider(HomeCardTopicProvider(onClickListener))
            // The top-number card needs both onClickListener and onClickSubclassClick; with only
            // the first it is left out while the other click cards stay.
            if (onClickSubclassClick != null) {
                addItemProvider(HomeCardTopNumberProvider(onClickListener, onClickSubclassClick))
            }
            addItemProvider(HomeCardVideoProvider(onClickListener))
            addItemProvider(HomeCardLivingProvider(onClickListener))
        }
        addItemProvider(AdCardOneImageProvider())
        addItemProvider(AdCardThreeImageProvider())
        addItemProvider(AdCardBigImageProvider())
    }


    /**
     * The type comes from app_news_type; null gives -1, which no provider shown here returns as
     * its itemViewType.
     */
    override fun getItemType(data: List<HomeNewsBean>, position: Int): Int {
        return data[position].app_news_type?.value ?: -1
    }
}
