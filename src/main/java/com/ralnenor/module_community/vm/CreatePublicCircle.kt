/*
 * Sends the given public circle model to the community API's createCircle call and returns its
 * result.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.model.PublicCircleModel
import com.ralnenor.module_community.net.communityApiService

private suspend fun createPublicCircle(publicCircleModel: PublicCircleModel)
    = communityApiService().createCircle(
    publicCircleModel
)
