/*
 * Calls deleteSetManager on the community API service with the circle and user ids and returns its
 * AppResult as is.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.communityApiService

internal suspend fun deleteSetManagerApi(circleId: String, userId: String): AppResult<Any> {
    val service = communityApiService()
    return service.deleteSetManager(circleId, userId)
}
