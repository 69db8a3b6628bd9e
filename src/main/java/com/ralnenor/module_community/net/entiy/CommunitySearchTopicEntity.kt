/*
 * A page of SubjectEntity; content defaults to an empty list, not null.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 话题搜索分页
 */
class CommunitySearchTopicEntity : CommunityPageEntity() {
    var content: List<SubjectEntity> = arrayListOf()
}
