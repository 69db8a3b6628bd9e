package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

/**
 *
 * @Description: 加入的活动列表的网络请求 用于定义初始化构造 RequestAction
 */
internal class JoinActivityListApiCall(
    private val viewModel: ActivityViewModel,
    private val loginUserId: String,
    private val page: Int
) {
    // 网络请求
    suspend operator fun invoke() = communityApiService()
        .getMyJoinActivity(loginUserId, page, viewModel.pageSize)
}
