package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

/**
 * Thin wrapper that returns whatever the community API gives for the delete call.
 */
suspend fun deleteTopicRequest(circleId: String, uuid: String) =
    communityApiService().deleteTopic(circleId, uuid)
