package com.ralnenor.module_community.model

/**
 * Both lists start null, so an item built without data carries neither functions nor topics.
 */
class CommunityFunctionalModel : BaseCommunityModel {

    override val itemType = CommunityType.FUNCTIONAL
    var functionList: List<CommunityBaseBannerModel>? = null
    var topicList: List<HotTopicModel>? = null
}
