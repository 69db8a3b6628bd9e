package com.ralnenor.module_community.model

/**
 * 关注或取消关注圈子的结果：圈子 uuid 与操作后是否已关注
 */
data class FollowStatus(val uuid: String, val followed: Boolean)
