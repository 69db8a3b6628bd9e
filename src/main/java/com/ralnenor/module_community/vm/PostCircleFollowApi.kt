/*
 * Passes the circle UUID to the community service's follow call and returns that call's result.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

internal suspend fun postCircleFollowApi(circleUUID: String) =
	communityApiService().postFollowCircle(circleUUID)
