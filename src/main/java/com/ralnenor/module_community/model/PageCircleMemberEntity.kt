/*
 * A page of circle members; content defaults to an empty list.
 */
package com.ralnenor.module_community.model

import com.ralnenor.module_community.net.entiy.CommunityPageEntity

/**
 * 圈子成员分页
 */
class PageCircleMemberEntity : CommunityPageEntity() {
    var content: List<CircleMemberEntity> = arrayListOf()
}
