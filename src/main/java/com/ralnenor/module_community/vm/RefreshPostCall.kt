/*
 * Asks the community API to refresh a post, passing the logged-in user's u_id as text, else
 * "undefined".
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

internal suspend fun refreshPostCall(postId: String) = communityApiService().refreshPost(
    postId,
    if (isLogin()) getUserInfo().u_id.toString() else "undefined"
)
