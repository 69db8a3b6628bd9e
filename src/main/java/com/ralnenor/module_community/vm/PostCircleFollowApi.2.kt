package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

/**
 * Sends the follow request for the circle with this uuid.
 */
internal suspend fun postCircleFollowApi(uuid: String) =
    communityApiService().postFollowCircle(uuid)
