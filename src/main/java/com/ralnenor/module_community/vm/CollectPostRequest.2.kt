package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

/**
 * Fetches one page of the current user's collected posts, using the view model's paging values.
 */
suspend fun ProduceCenterViewModel.collectPostRequest(): AppResult<*> {
    return communityApiService().myCollectPost(userInfo.u_id.toString(),pageNumber,pageSize)
}
