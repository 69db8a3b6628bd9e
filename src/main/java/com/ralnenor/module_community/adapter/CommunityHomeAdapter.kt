/*
 * Multi-type list adapter with paging support. Each item's itemType value picks a provider, and
 * the constructor callbacks are passed to the matching providers.
 */
package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_community.model.HotTopicModel
import com.ralnenor.module_community.model.NavModel

@Deprecated(message = "整合首导导航功能，此功能停用。但先保留。后期确认功能合并完成一并移除")
class CommunityHomeAdapter(
    bannerCallBack: ((bannerModel: CommunityBaseBannerModel) -> Unit)?,
    navCallback: ((navModel: NavModel) -> Unit)?,
    functionalCallBack: ((type: Int, bannerModel: CommunityBaseBannerModel?, topicModel: HotTopicModel?) -> Unit)?
) : BaseProviderMultiAdapter<BaseCommunityModel>(), LoadMoreModule {

    /**
     * Only the nav, banner and functional-topic providers are registered, so only items whose type
     * value matches one of these three can be bound.
     */
    init {
        addItemProvider(CommunityNavProvider(navCallback))
        addItemProvider(CommunityBannerProvider(bannerCallBack))
       addItemProvider(CommunityFunctionalTopicProvider(functionalCallBack))
    }
    /**
     * The view type comes straight from the model's itemType, which must equal the registered
     * provider's itemViewType.
     */
    override fun getItemType(data: List<BaseCommunityModel>, position: Int): Int {
        return data[position].itemType.value
    }
}
