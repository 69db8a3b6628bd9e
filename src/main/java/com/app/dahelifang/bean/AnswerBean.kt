/*
 * Holds one answer record: its counts and times are kept as strings, and isExposure is the only
 * field that can change after construction.
 */
package com.app.dahelifang.bean

/**
 * Because isExposure is in the primary constructor, equals, hashCode and copy include it, so
 * setting it changes equality between otherwise identical answers.
 */
data class AnswerBean(
    val addTime: String,
    val agreeSum: String,
    val answerContent: String,
    val answerContentHtml: Any,
    val answerId: String,
    val answerStatus: Int,
    val commentList: List<Any>,
    val commentSum: String,
    val groupId: String,
    val imageList: List<String>,
    val images: String,
    val isAnonymous: String,
    val likeSum: String,
    val questionId: String,
    val questionTitle: String,
    val updateTime: String,
    val userId: String,
    val userNick: String,
    val userPic: String,
    val userType: String,
    val videoList: List<Video>,
    var isExposure:Boolean = false,
    val pubTime: String,
    val selection: Int,
    val userAuthIcon: String,
    val userAuthDesc: String
)
