/*
 * Data for one community; only isFollowed is mutable, so it can change in place.
 */
package com.ralnenor.module_community.model

data class CommunityModel(
    val imgUrl: String,
    val name: String,
    val followNum: String,
    val postsNum: String,
    var isFollowed: Boolean
)
