/*
 * Enumerates post activity kinds, activity phases and vote option kinds.
 */
package com.ralnenor.module_community.model

/**
 * 帖子活动：投票、报名
 */
enum class ActivityType {
    VOTE, SIGN
}

/**
 * 活动状态：未开始、进行中、已结束
 */
enum class ActivityStatus(val value: Int) {
    BEFORE(0), NOW(1), AFTER(2)
}

/**
 * 投票类型：文字、图片，value 为投票项适配器的 itemViewType
 */
enum class VoteType(val value: Int) {
    /**
     * PostVoteAdapter uses these values as view types, so they must stay distinct.
     */
    TEXT(0), IMAGE(1)
}
