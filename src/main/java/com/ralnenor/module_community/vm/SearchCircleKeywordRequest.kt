/*
 * Searches circles by keyword, page number and page size, sending the logged-in user's u_id as a
 * string, or "undefined" when no user is logged in.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

class SearchCircleKeywordRequest(private val keyword: String, private val pageNo: Int, private val pageNum: Int) {
    // The circle id is left at its default
    suspend fun run() =
        communityApiService()
            .searchCircle(keyword = keyword,
                loginUserId = if(!isLogin()) "undefined"  else getUserInfo().u_id.toString(), page = pageNo, size = pageNum)
}
