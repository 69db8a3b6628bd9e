/*
 * Posts a follow for one circle through the community api service.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

suspend fun postFollowCircleRequest(circleId: String) =
    communityApiService().postFollowCircle(circleId)
