/*
 * Wraps the home's activity cards as a single list item typed FUNCTIONAL_ACTIVITY.
 */
package com.ralnenor.module_community.model

/**
 * 社区首页活动栏目
 */
class CommunityFunctionalActivityModel : BaseCommunityModel {
    override val itemType = CommunityType.FUNCTIONAL_ACTIVITY

    /**
     * Null when no cards are set.
     */
    var functionList: MutableList<CommunityBaseBannerModel>? = null
}
