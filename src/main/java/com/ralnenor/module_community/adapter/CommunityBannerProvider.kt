/*
 * Renders the banner row of the multi-type community feed. For items of the BANNER view type it
 * gives the item's banner list to a CommunityBannerAdapter inside the Banner view. Taps on a slide
 * go to the optional callback with the tapped model.
 */
package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityBannerModel
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_main.R
import com.youth.banner.Banner
import com.youth.banner.indicator.DrawableIndicator
import com.youth.banner.listener.OnBannerListener

/**
 * 广告轮播图
 *
 */
class CommunityBannerProvider(private val bannerCallBack: ((CommunityBaseBannerModel) -> Unit)?) : BaseItemProvider<BaseCommunityModel>() {

    /**
     * The owning multi-type adapter sends each item whose type equals this value to this provider,
     * so the value must differ from the other providers' types.
     */
    override val itemViewType: Int
        get() = CommunityType.BANNER.value

    override val layoutId: Int
        get() = R.layout.item_community_banner

    /**
     * Items of the banner type must be CommunityBannerModel instances, or the cast throws. A null
     * banner list leaves the Banner view unchanged. Each bind sets a new adapter and indicator.
     */
    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        //广告轮播图
        val bannerModel = item as CommunityBannerModel

        val dataList = bannerModel?.bannerList
        if (dataList != null) {
            helper.getView<Banner<CommunityBaseBannerModel, CommunityBannerAdapter>>(R.id.banner).apply {
                setAdapter(CommunityBannerAdapter(dataList))
                setIndicator(DrawableIndicator(this@CommunityBannerProvider.context, R.drawable.banner_unselect_indicator_icon, R.drawable.banner_select_indicator_icon))
                setOnBannerListener(object : OnBannerListener<CommunityBaseBannerModel> {
                    override fun OnBannerClick(data: CommunityBaseBannerModel, position: Int) {
                        // A null callback makes slide taps do nothing.
                        bannerCallBack?.invoke(data)
                    }
                })
            }
        }
    }


}
