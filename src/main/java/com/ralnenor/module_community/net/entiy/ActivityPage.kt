/*
 * A page of activities and the detail of one activity; ActivityPage adds its content list to the
 * shared paging fields.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 活动分页
 */
class ActivityPage : CommunityPageEntity() {
    var content: List<ActivityEntity>? = null
}

/**
 * 活动详情：isExpire 为 "0" 进行中、"1" 已结束，其余未开始；isVote 为 "1" 时当前用户已参与
 */
class ActivityItem {
    val uuid: String? = null
    val type: String? = null
    val coverImageUrl: String? = null
    val beginDate: String? = null
    val endDate: String? = null
    val isExpire: String? = null
    val isVote: String? = null
    /**
     * The detail's fields are read-only vals that start null and stay null when the response
     * leaves them out.
     */
    val tactivityExtfieldRel: List<ActivityExtfielEntity>? = null
}
