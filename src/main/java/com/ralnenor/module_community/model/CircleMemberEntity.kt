package com.ralnenor.module_community.model

/**
 * @Description 圈子成员类
 */
data class CircleMemberEntity(
    val uuid: String,
    val circleId: String,
    val userId: String,
    val created: String,
    val memberName:String,
    val memberFollowerCount:String,
    val memberPublishedTopicCount:String,
    val circleAdminType: Int,
    val memberForbidden: Boolean,
    val avatar:String,
    val memberAvatar:String
)
