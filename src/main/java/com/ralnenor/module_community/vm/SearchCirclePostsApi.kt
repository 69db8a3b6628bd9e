/*
 * Searches posts in one circle through the community api, using the view model's page number and
 * page size.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

suspend fun searchCirclePostsApi(circleId: String, keyword: String?, listViewModel: CommunityDetailListViewModel): Any {
    // A null or blank keyword, like a logged-out user on the next line, is sent as the literal
    // "undefined".
    val keywordFinal = if(keyword.isNullOrBlank()) "undefined" else keyword
    val uIdFinal = if(isLogin()) userInfo.u_id else "undefined"
    return communityApiService().getSearchCirclePosts(circleId, keywordFinal, uIdFinal.toString(),
            listViewModel.pageNumber, listViewModel.pageSize)
}
