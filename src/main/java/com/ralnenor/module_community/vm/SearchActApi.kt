package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

/**
 * 搜索活动
 */
private suspend fun searchActivityPage(
    keyword: String,
    pageNo: Int,
) =
    communityApiService().searchActivity(
        keyword,
        if (isLogin().not()) "undefined" else userInfo.u_id.toString(),
        pageNo,
        10
    )
