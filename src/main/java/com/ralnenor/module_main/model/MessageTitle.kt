package com.ralnenor.module_main.model

/**
 * The sender of a like or comment message: avatar, nickname and the title it refers to.
 */
class MessageTitle(
    val avatar: String? = null,
    val nickname: String? = null,
    val title: String? = null,
)
