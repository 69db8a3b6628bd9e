/*
 * Holds one activity's fields with non-null defaults, so an unset field reads as an empty string,
 * zero, false or an empty list; it is open so that PostActivityDetailEntity can extend it.
 */
package com.ralnenor.module_community.net.entiy

open class ActivityEntity {
    var uuid: String = ""
    var authorId: String = ""
    var username: String = ""
    var nickname: String = ""
    var avatar: String = ""
    var type: String = ""
    var title: String = ""
    var content: String = ""
    var activityId: String = ""
    var likeCount: Int = 0
    var commentCount: Int = 0
    var subjectList: List<SubjectEntity> = arrayListOf()
    var images: List<CommunityImageEntity> = arrayListOf()
    var liked: Boolean = false
    var topicActivity: TopicActivity? = null
    var topicEnrollResultCount: TopicEnrollResultCount? = null
    //这个参数标识活动所属的数据来源
    var origin: Int = -1
}
