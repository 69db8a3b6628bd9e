/*
 * Implements the BaseCommunityModel interface as a FUNCTIONAL item with two optional lists.
 */
package com.ralnenor.module_community.model

class CommunityFunctionalModel : BaseCommunityModel {

    override val itemType = CommunityType.FUNCTIONAL
    /**
     * Both lists start as null until assigned, so readers must null-check them.
     */
    var functionList: MutableList<CommunityBaseBannerModel>? = null
    var topicList: MutableList<HotTopicModel>? = null
}
