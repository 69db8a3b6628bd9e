/*
 * Requests one page of a user's posts, sending the viewer's u_id when logged in, else the literal
 * "undefined", plus the model's paging values.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

suspend fun CommunityDetailListViewModel.postByUserFetch(userId: String): AppResult<*> {
    return communityApiService().getPostByUser(userId, if (isLogin()) userInfo.u_id.toString() else "undefined", pageNumber, pageSize)
}
