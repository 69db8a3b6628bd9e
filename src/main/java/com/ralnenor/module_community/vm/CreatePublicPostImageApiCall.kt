/*
 * Suspends on the community API service's createPublicImage call, passing the circle id and post
 * model through unchanged.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.model.PublicPostModel
import com.ralnenor.module_community.net.communityApiService

private suspend fun createPublicPostImageApiCall(
    circleId: String,
    publicPostModel: PublicPostModel
) =

    communityApiService().createPublicImage( circleId,publicPostModel)
