/*
 * Two page types with the same shape: a non-null list of circles, empty by default.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 圈子搜索分页
 */
class CommunitySearchCircleEntity : CommunityPageEntity() {
    var content: List<CommunityCircleEntity> = arrayListOf()
}

/**
 * 热门圈子
 */
class CommunityHotCircleEntity : CommunityPageEntity() {
    var content: List<CommunityCircleEntity> = arrayListOf()
}
