package com.ralnenor.module_community.model

/**
 * 关注话题，圈子
 */
data class CareSelectModel (
    val id: String
)
