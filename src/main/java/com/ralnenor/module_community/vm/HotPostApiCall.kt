package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

/**
 * 热帖请求
 *
 */
object HotPostApiCall {
    /**
     * Always requests the first page: lastId 0 and 10 posts.
     */
    suspend operator fun invoke(): AppResult {
        return communityApiService().hotPost(
            u_id = if (isLogin()) userInfo.u_id.toString() else "undefined",
            lastId = 0,
            num = 10
        )
    }
}
