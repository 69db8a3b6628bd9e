/*
 * Carries one follow relation between two users, holding both sides' avatars, nicknames and ids
 * beside paging counts and profile details.
 */
package com.app.dahelifang.bean

/**
 * Only mutual and localMutual are var, so these flags can change after construction; equality and
 * copy still include them.
 */
data class InviteUser(
    val attentionAvatar: String,
    val attentionNickName: String,
    val attentionedAvatar: String,
    val attentionedNickName: String,
    val attentioneduid: Int,
    val attentionuid: Int,
    val createTime: Long,
    val draw: Int,
    var mutual: Boolean,
    var localMutual: Boolean,
    val id: Int,
    val isST: Any,
    val list: List<Any>,
    val offset: Int,
    val pageSize: Int,
    val pagerSize: Int,
    val pagerUrl: Any,
    val recordsFiltered: Int,
    val recordsTotal: Int,
    val tenantid: Any,
    val total: Int,
    val userIntroduction: String,
    val intro: String,
    val introed: String,
    val isInvite: Boolean,
    val userAuthIcon: String,
    val userAuthDesc: String,
    val userType: String
)
