/*
 * Holds one question record, with its text, author, media, location, counters and nested answers,
 * as read-only values that are compared by content.
 */
package com.app.dahelifang.bean

/**
 * Every parameter is a non-null val with no default, so each caller must supply all of them.
 * Generated equals and hashCode compare every field, including the nested answers list. Use copy
 * to change a field, since no field can be reassigned.
 */
data class Question(
    val addTime: String,
    val pubTime: String,
    val answerSum: Int,
    val answers: List<AnswerBean>,
    val audioList: List<Any>,
    val browseSum: Int,
    val commentSum: Int,
    val createAt: Int,
    val followSum: Int,
    val goodSum: Int,
    val groupId: String,
    val hotValue: Int,
    val imageList: List<String>,
    val images: String,
    val isAnonymous: Int,
    val isFlow: Boolean,
    val latitude: String,
    val longitude: String,
    val position: String,
    val questionContent: String,
    val questionContentHtml: String,
    val questionId: Int,
    val questionRelaContentId: String,
    val questionRelaContentType: Int,
    val questionStatus: Int,
    val questionTitle: String,
    val questionType: Int,
    val updateTime: String,
    val userId: String,
    val userNick: String,
    val userPic: String,
    val userType: Int,
    val videoList: List<Any>,
    val videos: String,
    val tags: List<String>
)
