/*
 * Holds one post's data as mutable properties, each with a default, so an instance can be made
 * with no arguments and filled in field by field. The class is open, so subclasses can extend it
 * with more fields.
 */
package com.ralnenor.module_community.net.entiy

import com.ralnenor.module_community.model.AuthorCertModel

open class PostEntity {
    var uuid: String = ""
    var authorId = ""
    var username = ""
    var nickname = ""
    var avatar = ""
    var topFlag = 0
    var good = false
    var followed = false
    var publishTime = ""
    var reason = ""
    var type = ""
    var title = ""
    var content = ""
    var activityId = ""
    var activityType = 0
    /**
     * activity and circle start as new empty objects, so they are never null by default;
     * authorCert, topicActivity and topicEnrollResultCount start null and must be null-checked.
     */
    var activity = ActivityEntity()
    var circle = CommunityCircleEntity()
    var subjectList: List<SubjectEntity> = ArrayList()
    var images: List<CommunityImageEntity> = ArrayList()
    var videos: List<CommunityVideoEntity> = ArrayList()
    var authorCert: AuthorCertModel? = null
    var origin: Int = 0
    var disableComment = 0
    var likeCount: Int = 0
    var commentCount: Int = 0
    var browseCount: Int = 0
    var categoryId = ""
    var circleId = ""
    var authorFollowed = false
    var location = ""
    var favorited = false
    var topicActivity: PostActivityEntity? = null
    var published = false
    var liked = false
    var userVoteCount = 0
    var topicEnrollResultCount: CommunityPostTopicEnrol? = null
    var submitTime = ""
}
