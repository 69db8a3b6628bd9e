/*
 * Suspend extension that fetches circle follows for a uuids string through communityApiService.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

suspend inline fun AllCommunityViewModel.getCircleFollowsApi(uuids: String) =
    communityApiService().getCircleFollows(
        uuids
    )
