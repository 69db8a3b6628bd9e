/*
 * Marks the hot-recommend column heading as a list item that carries nothing but its type.
 */
package com.ralnenor.module_community.model

/**
 * 社区首页"热门推荐"栏目标题
 */
class CommunityHotRecommendModel : BaseCommunityModel {
    override val itemType = CommunityType.HOT_RECOMMEND_COLUMN
}
