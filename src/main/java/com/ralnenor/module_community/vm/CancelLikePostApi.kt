/*
 * Sends the request that cancels a like on the given post through delLikePost.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

suspend fun cancelLikePostApi(postId: String) =
    communityApiService().delLikePost(postId)
