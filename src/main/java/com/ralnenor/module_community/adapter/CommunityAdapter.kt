/*
 * Builds the community feed as a multi-type list. Each item provider registered in init draws one
 * CommunityType, and getItemType routes every row to the provider whose itemViewType matches the
 * model's type value. The optional constructor callbacks go straight to the providers that report
 * taps. LoadMoreModule adds the library's paging support.
 */
package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.model.HotTopicModel
import com.ralnenor.module_community.model.ImageModel
import com.ralnenor.module_community.model.NavModel

class CommunityAdapter(
    historyCallback: ((CommunityActivityModel?) -> Unit)? = null,
    topicCallBack: ((CommunityTopicModel) -> Unit)? = null,
    functionalCallBack: ((Int, CommunityBaseBannerModel?, CommunityBaseBannerModel?) -> Unit)? = null,
    bannerCallBack: ((CommunityBaseBannerModel) -> Unit)? = null,
    navCallback: ((NavModel) -> Unit)? = null,
    functionalTopicCallBack: ((Int, CommunityBaseBannerModel?, HotTopicModel?) -> Unit)? = null,
    imageCallBack: ((Int, String, MutableList<ImageModel>?) -> Unit)? = null
) :
    BaseProviderMultiAdapter<BaseCommunityModel>(), LoadMoreModule {

    /**
     * Fifteen providers are registered here. A model whose type value matches none of them has no
     * provider to draw it, so each new CommunityType needs a provider added in this block.
     */
    init {
        addItemProvider(CommunityNavProvider(navCallback))
        addItemProvider(CommunityBannerProvider(bannerCallBack))
        addItemProvider(CommunityFunctionalTopicProvider(functionalTopicCallBack))
        addItemProvider(CommunityHotCecommendProvider())
        addItemProvider(CommunityPostProvider(topicCallBack, imageCallBack))
        addItemProvider(CommunityCircleProvider())
        addItemProvider(CommunityActProvider())
        addItemProvider(CommunityUserProvider())
        addItemProvider(CommunityTopicProvider())
        addItemProvider(CommunitySearchHotPostProvider())
        addItemProvider(CommunityActHistoryProvider(historyCallback))
        addItemProvider(CommunitySearchHotCircleProvider())
        addItemProvider(CommunityCircleTypeProvider())
        addItemProvider(CommunityPostNuPassProvider())
        addItemProvider(CommunityFunctionalActivityProvider(functionalCallBack))
    }

    /**
     * The view type is read from each model, so the order of rows in data alone decides which
     * provider draws each position.
     */
    override fun getItemType(data: List<BaseCommunityModel>, position: Int): Int {
        return data[position].itemType.value
    }
}
