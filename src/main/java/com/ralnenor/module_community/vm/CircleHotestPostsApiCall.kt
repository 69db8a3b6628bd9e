/*
 * Requests one page of a circle's hottest posts, sending the user's u_id when logged in and
 * otherwise "undefined", with the view model's page number and size.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

class CircleHotestPostsApiCall(
    private val model: CommunityDetailListViewModel,
    private val circleId: String
) {

    suspend operator fun invoke() = communityApiService().getCircleHotestPosts(
        circleId,
        if(isLogin())getUserInfo().u_id.toString() else "undefined",
        model.pageNumber,
        model.pageSize
    )

}
