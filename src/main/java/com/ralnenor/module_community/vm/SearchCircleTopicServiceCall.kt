/*
 * Fetches one page of a circle's topics matching a search key, using the page number and size held
 * by the view model; a null or blank key is sent as "undefined".
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

class SearchCircleTopicServiceCall(private val circleId: String,
                                   private val viewModel: CommunityDetailListViewModel,
                                   private val key: String?) {
    suspend fun run(): Any {
        return communityApiService()
                .getSearchCircleTopic(circleId, if (key.isNullOrBlank()) "undefined" else key,
                        viewModel.pageNumber, viewModel.pageSize)
    }
}
