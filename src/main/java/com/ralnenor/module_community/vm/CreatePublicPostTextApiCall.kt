/*
 * Calls the community API service to create a public text post in the given circle and returns its
 * raw response.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.model.PublicPostModel
import com.ralnenor.module_community.net.communityApiService

internal suspend fun createPublicPostTextApiCall(circleId: String, publicPostModel: PublicPostModel): Any? {
    	return  communityApiService().createPublicText(circleId,publicPostModel)
	}
