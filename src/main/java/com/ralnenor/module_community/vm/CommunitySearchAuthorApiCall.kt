/*
 * Wraps one author search by keyword and paging values, and sends it through the community API
 * service when executed.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

//接口请求
class CommunitySearchAuthorApiCall(
    private val keyword: String,
    private val pageNo: Int,
    private val pageNum: Int
) {
    suspend fun execute() = communityApiService().searchUser(keyword, pageNo, pageNum)
}
