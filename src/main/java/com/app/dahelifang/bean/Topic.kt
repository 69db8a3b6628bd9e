/*
 * Holds one topic record; only followSum and isFollow can change after construction.
 */
package com.app.dahelifang.bean

/**
 * isFollow defaults to 0; as data-class fields, both writable values affect equals and hashCode.
 */
data class Topic(
    val addTime: String,
    var followSum: Int,
    val groupId: String,
    val isRecommend: String,
    val lev: String,
    val pid: String,
    val rid: String,
    val topicBackgroundPic: String,
    val topicClassId: String,
    val topicDesc: String,
    val topicId: String,
    val topicLogo: String,
    val topicName: String,
    val topicStatus: String,
    val questionSum: Int,
    val updateTime: String,
    var isFollow: Int = 0,
    val questionId: String
)
