/*
 * Holds one topic record; only followSum and isFollow can be changed after construction.
 */
package com.app.dahelifang.bean

/**
 * isFollow defaults to 0; equality and hashing include the two mutable fields.
 */
data class TopicToInt (
    val addTime: String,
    var followSum: Int,
    val groupId: String,
    val isRecommend: String,
    val lev: Int,
    val pid: Int,
    val rid: Int,
    val topicBackgroundPic: String,
    val topicClassId: Int,
    val topicDesc: String,
    val topicId: Int,
    val topicLogo: String,
    val topicName: String,
    val topicStatus: String,
    val questionSum: Int,
    val updateTime: String,
    var isFollow: Int = 0,
)
