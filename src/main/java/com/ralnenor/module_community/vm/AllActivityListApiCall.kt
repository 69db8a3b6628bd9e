/*
 * Fetches a ten-item page of activities from the community API, sending "undefined" for a null
 * circle id or an empty or "null" user id.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

internal suspend fun allActivityListApiCall(
    circleId: String?,
    userId: String?,
    page: Int,
) =
    communityApiService()
        .getALLActivityListData(
            circleId ?: "undefined",
            if (!userId.isNullOrEmpty() && userId != "null") userId else "undefined",
            page,
            10,
        )
