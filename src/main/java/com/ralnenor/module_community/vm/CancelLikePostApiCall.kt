/*
 * Holds a post id and, when invoked, returns the result of delLikePost for it.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

class CancelLikePostApiCall(
    private val postId: String
) {
    suspend fun invoke(): Any? {
        return communityApiService().delLikePost(postId)
    }
}
