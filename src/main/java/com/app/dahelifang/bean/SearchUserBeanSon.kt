/*
 * Describes one user in search results; id, nickname, avatar and intro are read-only, while the
 * invite flag, auth fields and user type can change.
 */
package com.app.dahelifang.bean

data class SearchUserBeanSon(
    val avatar: String,
    val id: String,
    val nickName: String,
    val intro: String,
    var isInvite: Boolean,
    var userAuthIcon: String,
    var userAuthDesc: String,
    var userType: String
)
