/*
 * Holds the state of one community activity item, including its vote settings, counts and vote
 * options, and reports itself as the ACTIVITY item type. Equality and hashing rely only on uuid.
 * The secondary constructors pass a null title to the primary constructor, so summary gives ""
 * until title is set.
 */
package com.ralnenor.module_community.model

import com.ralnenor.module_community.net.entiy.ActivityExtfielEntity

/**
 * 社群 - 活动item
 */
class CommunityActivityModel(
    //活动类型
    var type: ActivityType,
    //当前活动的状态
    var status: ActivityStatus = ActivityStatus.BEFORE,
    //活动标题
    var title: String?,
    //是否官方活动
    var isOfficial: Boolean = false
) : BaseCommunityModel {
    //活动类型，vote-投票
    var voteType: VoteType = VoteType.TEXT

    //是否可以参加（上传图片/视频）
    var isParticipant: Boolean = false

    //当前活动Uuid
    var uuid: String = ""

    //活动背景图
    var bgImg: String = ""

    //自定义字段，跟据活动id/uuid唯一性
    var exfieldRel: List<ActivityExtfielEntity> = arrayListOf()

    //投票流程--------------------
    //活动结束时间戳
    var endDate: Long = 0

    //活动开始时间戳
    var startDate: Long = 0

    //结束时间戳
    var finishTime: String = ""

    //是否多选图 true-多图，false-单图
    var isMultiSelect: Boolean = true

    //是否上传视频
    var isUploadFile: Boolean = false

    //当前相加投票次数(item投票次数/投票选项ID投票次数)
    var participantCnt: Int = 0

    //多选时最多选择数量
    var multiSelectCnt: Int = 0

    //是否可以再去投票（当前用户投票次数）
    var userVoteCount: Int = 0

    //允许用户选择数量上限
    var userLimit: Int = 0

    //投票item
    var voteList: MutableList<ActVoteItemModel> = arrayListOf()

    //当前活动所有item投票次数
    var totalVoteCnt: Int = 0

    //总参加人/活动签到数
    var totalSignCnt: Long = 0
    //活动的简介（标题）
    val summary: String get() = title ?: ""

    //社群类型
    override val itemType: CommunityType = CommunityType.ACTIVITY

    //id相等判断
    override fun equals(other: Any?): Boolean {
        // A null argument is never equal.
        other ?: return false
        if (other is CommunityActivityModel) {
            // Only uuid is compared, so two models whose uuid was never set (both "") count as
            // equal whatever their other fields hold.
            return uuid == other.uuid
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the same uuid that equals compares; changing uuid after the model is placed in a
        // hash set or map loses it there.
        return uuid.hashCode()
    }

    constructor(
        type: ActivityType,
        status: ActivityStatus,
        voteType: VoteType,
        isOfficial: Boolean
    ) : this(type, status, null, isOfficial) {
        this.type = type
        this.status = status
        // voteType is not a primary-constructor parameter, so this assignment is the only step
        // here that sets it.
        this.voteType = voteType
        this.isOfficial = isOfficial
    }

    /**
     * Delegates through the four-argument constructor with VoteType.TEXT and isOfficial false.
     */
    constructor(type: ActivityType, status: ActivityStatus) : this(
        type,
        status,
        VoteType.TEXT,
        false
    ) {
        this.type = type
        this.status = status
    }
}
