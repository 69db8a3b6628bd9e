package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

/**
 * Sends the cancel-follow call for the given useruid through the community API service.
 */
suspend inline fun cancelFollowCircleRequest(useruid: String) =
    communityApiService().cancelFollowCircle(useruid)
