/*
 * Fetches the community home page, sending the logged-in user's u_id or the literal "undefined"
 * when logged out, with the view model's pageNumber and pageSize.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

suspend fun CommunityViewModel.homeDataRequest() =
    communityApiService().getHomeData(
        if (!isLogin()) "undefined" else getUserInfo().u_id.toString(),
        pageNumber,
        pageSize
    )
