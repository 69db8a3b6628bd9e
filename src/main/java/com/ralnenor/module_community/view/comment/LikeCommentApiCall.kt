/*
 * Sends a like for one comment through the community API service.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.module_community.net.entiy.UpBodyEntity
import com.ralnenor.module_community.net.communityApiService

class LikeCommentApiCall(
    private val commentId: String,
    private val bodyEntity: UpBodyEntity
) {
    /**
     * As an operator, invoke lets an instance be called like a function, e.g.
     * LikeCommentApiCall(id, body)().
     */
    suspend operator fun invoke() = communityApiService().likeComment(commentId, bodyEntity)
}
