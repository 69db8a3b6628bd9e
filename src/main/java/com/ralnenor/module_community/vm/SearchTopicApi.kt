/*
 * Passes keyword, pageNo and pageNum unchanged to the community API service's searchTopic call and
 * returns its AppResult.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.communityApiService

internal suspend fun searchTopicApi(
    keyword: String,
    pageNo: Int,
    pageNum: Int
): AppResult<*> {
    return communityApiService().searchTopic(keyword, pageNo, pageNum)
}
