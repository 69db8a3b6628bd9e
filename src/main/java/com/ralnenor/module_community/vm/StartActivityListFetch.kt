package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

/**
 *请求我的活动列表数据
 */
suspend fun ActivityViewModel.startActivityListFetch(
        loginUserId: String,
        page: Int
) = communityApiService().getMyMineActivity(loginUserId, page, pageSize)
