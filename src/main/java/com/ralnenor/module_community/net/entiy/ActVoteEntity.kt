/*
 * Response shapes for an activity's vote and enroll settings, and for each vote option with its
 * counts.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 投票活动：votingType 为 "1" 时多选
 */
class ActVoteEntity {
    var voteInitCount: Int = 0
    var votingType: String = ""
    var votingObject: List<VoteItemEntity>? = null
    /**
     * Nullable, unlike the other counts, though it starts at 0.
     */
    var voteResultCount: Int? = 0
    var userLimit: Int = 0
}

/**
 * 投票选项
 */
class VoteItemEntity {
    var uuid: String = ""
    var name: String = ""
    var number: Int = 0
    var initCount: Int = 0
    var voteCount: Int = 0
    val coverImageUrl: String? = null
}

/**
 * 报名活动设置
 */
class ActivityEnroll {
    var enrollLimit: Int = 0
}
