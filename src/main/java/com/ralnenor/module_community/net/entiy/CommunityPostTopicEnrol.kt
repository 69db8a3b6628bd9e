/*
 * TopicEnrollResultCount is another name for this same class.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 报名活动的报名人数
 */
class CommunityPostTopicEnrol {
    var enrollResultCount: Int = 0
}

typealias TopicEnrollResultCount = CommunityPostTopicEnrol
