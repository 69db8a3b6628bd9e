/*
 * Holds one answer's details as a single record: its plain and HTML content, author and
 * authentication info, its comments, images and videos, and counts kept as strings.
 */
package com.app.dahelifang.bean

/**
 * Only flag has a default (false), so callers must pass every other field; commentSum and
 * questionTitle are the only var fields and can change after construction, and equals, hashCode
 * and copy cover all fields.
 */
data class AnswerDetailBean(
        val addTime: String,
        val agreeSum: String,
        val answerContent: String,
        val answerContentHtml: String,
        val answerId: String,
        val answerStatus: Int,
        val commentList: List<CommentX>,
        var commentSum: String,
        val groupId: String,
        val isAnonymous: String,
        val likeSum: String,
        val questionId: String,
        val updateTime: String,
        val userId: String,
        val userNick: String,
        val userPic: String,
        var questionTitle: String,
        val collectSum: String,
        val relationShip: AnswerDetRelationShip,
        val imageList: List<String>,
        val videoList: List<Video>,
        val pubTime: String,
        val flag: Boolean = false,
        val userAuthIcon:String,
        val userAuthDesc:String,
        val userType:String)
