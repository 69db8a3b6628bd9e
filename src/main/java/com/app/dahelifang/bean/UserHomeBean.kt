/*
 * Holds a user's profile with name, picture, counts keyed by string, attend flag and author info.
 */
package com.app.dahelifang.bean

/**
 * Only userName and messageUserId have defaults, so callers may omit them.
 */
data class UserHomeBean(
    val userIntroduction: String,
    val userName: String = "",
    var userPic: String,
    val userId: String,
    val sex: Int,
    val numMap: Map<String,Int>,
    val attend: Boolean,
    val messageUserId: String= "",
    val userType: Int,
    val authorInfo: AuthorInfo
)
