package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

/**
 * 请求网络数据
 */
internal suspend fun fetchLastestViewCircle() =
    communityApiService().getLastestViewCircle(
        if (isLogin()) userInfo.u_id.toString() else "undefined",
        0,
        10
    )
