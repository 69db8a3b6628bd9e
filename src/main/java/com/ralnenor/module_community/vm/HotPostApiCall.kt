/*
 * Fetches the community hot-post list as one suspend call and returns the API's AppResult
 * unchanged.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_community.net.entiy.PostPageEntity

/**
 * 热帖请求
 *
 */
object HotPostApiCall {
    /**
     * Always requests the first page: page 0 and 10 posts.
     */
    suspend operator fun invoke(): AppResult<PostPageEntity> {
        // When no user is logged in, the literal string "undefined" is sent as loginUserId instead
        // of an id.
        return communityApiService().hotPost(
            loginUserId = if (isLogin()) userInfo.u_id.toString() else "undefined",
            page = 0,
            size = 10
        )
    }
}
