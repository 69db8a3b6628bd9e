/*
 * Describes a topic. Its itemType routes it to CommunityTopicProvider, which shows displayName, or
 * #topicContent# when displayName is empty.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 社区话题（帖子所带话题、话题搜索结果）
 */
class CommunityTopicModel : BaseCommunityModel, Serializable {
    override val itemType: CommunityType = CommunityType.TOPIC

    var topicId: String = ""
    var topicContent: String = ""
    var displayName: String = ""
    var keyword: String = ""
}
