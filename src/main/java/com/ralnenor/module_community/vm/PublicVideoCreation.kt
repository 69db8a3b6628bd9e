/*
 * Suspends on the community API service's createPublicVideo for the given circle and post model,
 * and returns its result as Any?.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.model.PublicPostModel
import com.ralnenor.module_community.net.communityApiService

suspend fun createPublicVideo(circleId: String, publicPostModel: PublicPostModel): Any? {
    return communityApiService().createPublicVideo(circleId, publicPostModel)
}
