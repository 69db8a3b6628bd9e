/*
 * Sends a like request for one post via communityApiService, passing its id both directly and
 * wrapped in an UpBodyEntity.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.entiy.UpBodyEntity
import com.ralnenor.module_community.net.communityApiService

internal class LikePostApiCall(
    private val postId: String,
) {
    suspend operator fun invoke() = communityApiService().likePost(postId, UpBodyEntity(postId))
}
