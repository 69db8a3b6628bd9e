/*
 * Fetches one page of a circle's latest posts, sending the view model's page number and size, the
 * keyword "undefined", and the user id, or "undefined" when nobody is logged in.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

private suspend fun circleLastestPostsApi(
    model: CommunityDetailListViewModel,
    circleId: String
) =
    communityApiService()
        .getCircleLastestPosts(
            circleId = circleId,
            keyword = "undefined",
            loginUserId = if (isLogin().not()) "undefined" else userInfo.u_id.toString(),
            page = model.pageNumber,
            size = model.pageSize
        )
