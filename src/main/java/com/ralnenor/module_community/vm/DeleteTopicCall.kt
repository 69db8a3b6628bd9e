/*
 * Forwards circleId and uuid to communityApiService().deleteTopic and returns its AppResult
 * unchanged, without checking or mapping it.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.communityApiService

suspend fun ProduceCenterViewModel.deleteTopicCall(
    circleId: String,
    uuid: String
): AppResult<*> {
    return communityApiService().deleteTopic(circleId, uuid)
}
