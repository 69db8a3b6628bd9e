/*
 * Adds a nullable list of comments to the shared paging fields.
 */
package com.ralnenor.module_community.net.entiy

/**
 * 评论（回复）分页
 */
class CommunityCommentPageEntity : CommunityPageEntity() {
    var content: List<CommunityCommentEntity>? = null
}
