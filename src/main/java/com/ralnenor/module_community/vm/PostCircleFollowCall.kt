/*
 * Sends a follow request for the given circle uuid through communityApiService and returns the
 * AppResult.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.communityApiService

class PostCircleFollowCall(private val uuid: String) {
    suspend fun call(): AppResult<*> = communityApiService().postFollowCircle(uuid)
}
