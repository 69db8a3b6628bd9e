/*
 * Forwards the circle id, uuid and post model to the community API service's updatePublicText call
 * and returns its result.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.model.PublicPostModel
import com.ralnenor.module_community.net.communityApiService

suspend fun requestUpdatePublicText(
    circleId: String, uuid: String, publicPostModel: PublicPostModel
) = communityApiService().updatePublicText(circleId, uuid, publicPostModel)
