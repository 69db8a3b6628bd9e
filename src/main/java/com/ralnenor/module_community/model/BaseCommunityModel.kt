package com.ralnenor.module_community.model

/**
 * 社区列表各类条目的基类：itemType 决定由哪个 provider 显示
 */
interface BaseCommunityModel {
    val itemType: CommunityType
}
