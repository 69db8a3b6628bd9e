/*
 * Describes a circle. The item type is a constructor argument that defaults to CIRCLE, so passing
 * another type sends the same class to a different provider.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 社区圈子（帖子所在圈子、搜索与热门圈子列表）
 */
class CommunityCircleModel(override val itemType: CommunityType = CommunityType.CIRCLE) : BaseCommunityModel, Serializable {
    var uuid: String = ""
    var circleName: String = ""
    var circleImg: String = ""
    var categoryId: String = ""
    //当前用户在圈子中的管理身份，0 为普通成员
    var circleAdminType: Int = 0
    var attention: Boolean = false
    var attentionCnt: Int = 0
    var postCnt: Int = 0
    var showFollowButton: Boolean = true
    /**
     * An alias over attention; JvmName fixes the Java setter name.
     */
    var isAttention: Boolean
        get() = attention
        @JvmName("setIsAttention") set(value) { attention = value }
    /**
     * Read by CommunityCircleProvider to hide the join button; the default is shown.
     */
    val isShowFollowButton get() = showFollowButton
}
