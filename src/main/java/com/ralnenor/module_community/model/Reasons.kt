/*
 * Keeps the report reasons in two module-level mutable lists that every caller in the process
 * shares.
 */
package com.ralnenor.module_community.model

import com.ralnenor.module_community.net.entiy.CommunityReasonsEntity

/**
 * 举报理由：进入社区时取一次，举报帖子用 postReason（type 0），举报用户用 userReason（type 1）
 */
val postReason = mutableListOf<CommunityReasonsEntity>()

val userReason = mutableListOf<CommunityReasonsEntity>()
