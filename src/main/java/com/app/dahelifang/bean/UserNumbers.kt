/*
 * Holds a user's activity counts with their matching increments, plus profile text and invite
 * click time.
 */
package com.app.dahelifang.bean

/**
 * Only inviteNum, the Add counts and the text fields can be reassigned.
 */
data class UserNumbers(
    val agreeNum: Int,
    val browseNum: Int,
    val followNum: Int,
    var inviteNum: Int,
    val fansNum: Int,
    var userId: String,
    var userIntroduction: String,
    var agreeNumAdd: Int,
    var fansNumAdd: Int,
    var followNumAdd: Int,
    var browseNumAdd: Int,
    var inviteNumAdd: Int,
    var messageNumAdd: Int,
    var inviteClickTime:String,
)
