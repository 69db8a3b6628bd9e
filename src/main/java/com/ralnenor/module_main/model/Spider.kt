package com.ralnenor.module_main.model

/**
 * The author of a live video entry (Meta.spider_user): name and avatar.
 */
data class Spider(
    val userName: String? = null,
    val userImage: String? = null,
)
