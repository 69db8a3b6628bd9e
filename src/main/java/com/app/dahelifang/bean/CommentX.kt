/*
 * Holds one comment's author, text and status; only agreeSum and isAgree are var, so agreement
 * state can be updated in place.
 */
package com.app.dahelifang.bean

data class CommentX(
    val addTime: String,
    var agreeSum: Int,
    val commentContentId: Int,
    val commentContentType: Int,
    val commentData: String,
    val commentId: Int,
    val commentStatus: Int,
    val groupId: String,
    val replyList: Any,
    val updateTime: String,
    val userId: String,
    val userNick: String,
    val userPic: String,
    var isAgree: Boolean

)
