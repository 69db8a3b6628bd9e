/*
 * Wraps all banner pages as a single list item typed BANNER.
 */
package com.ralnenor.module_community.model

/**
 * 社区首页 banner 条目
 */
class CommunityBannerModel : BaseCommunityModel {
    override val itemType = CommunityType.BANNER

    /**
     * Null until banners are set.
     */
    var bannerList: MutableList<CommunityBaseBannerModel>? = null
}
