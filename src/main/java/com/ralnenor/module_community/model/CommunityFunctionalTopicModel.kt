/*
 * FUNCTIONAL_TOPIC item carrying only a nullable, initially null hot-topic list.
 */
package com.ralnenor.module_community.model

class CommunityFunctionalTopicModel: BaseCommunityModel {

    override val itemType = CommunityType.FUNCTIONAL_TOPIC
    var topicList: MutableList<HotTopicModel>? = null
}
