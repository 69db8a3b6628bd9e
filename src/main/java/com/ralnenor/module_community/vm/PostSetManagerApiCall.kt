/*
 * Passes the circle id, type and user id to the community API service's set-manager call and
 * returns its result.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.communityApiService

suspend fun postSetManagerApiCall(circleId: String, type: String, userId: String): AppResult<Any>? {
    return communityApiService().postSetManager(circleId, type, userId)
}
