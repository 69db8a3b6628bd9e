/*
 * Serializable data class describing one list entry, its author fields and follow state.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * Every property is a String, Int or Boolean, so default Java serialization works; equals and copy
 * cover all seventeen constructor properties.
 */
data class CommunityListChildEntity(
    var uuid: String,
    var categoryId: String,
    var name: String,
    var avatarUrl: String,
    var authorId: String,
    var nickname: String,
    var avatar: String,
    var isVirtualUser: Int,
    var status: Int,
    var displayStatus: Int,
    var origin: Int,
    var creator: String,
    var followerCount: Int,
    var publishedTopicCount: Int,
    var reason: String,
    var coverUrl: String, // 圈子封面
    var followed: Boolean
) : Serializable
