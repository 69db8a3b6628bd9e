/*
 * A page of community users whose content may be null; each user's strings default to empty and
 * its counts to 0.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 社区用户搜索分页
 */
class CommunityUserPageEntity : CommunityPageEntity() {
    var content: List<CommunityUserEntity>? = null
}

/**
 * 社区用户
 */
class CommunityUserEntity {
    var uuid: String = ""
    var nickname: String = ""
    var avatarUrl: String = ""
    var userTag: String = ""
    var followed: Boolean = false
    var publishedTopicCount: Int = 0
    var followerCount: Int = 0
}
