/*
 * Groups finished activities into a single list item typed ACT_HISTORY; actList stays null until
 * it is filled.
 */
package com.ralnenor.module_community.model

/**
 * 往期活动：社区列表中的一行，列出若干已结束的活动
 */
class CommunityHistoryActivityModel : BaseCommunityModel {
    override val itemType: CommunityType = CommunityType.ACT_HISTORY
    var actList: MutableList<CommunityActivityModel>? = null
}
