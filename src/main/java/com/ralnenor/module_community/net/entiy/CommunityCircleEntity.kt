/*
 * A circle as the server returns it; followed starts false and the two counts start at 0.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 圈子
 */
class CommunityCircleEntity {
    var uuid: String = ""
    var name: String = ""
    var avatarUrl: String = ""
    var categoryId: String = ""
    var circleAdminType: Int = 0
    var followed: Boolean = false
    var followerCount: Int = 0
    var publishedTopicCount: Int = 0
}
