/*
 * Searches a circle's members and returns a page, sending the user id only when logged in.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.model.PageCircleMemberEntity
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

suspend fun CommunityMemberViewModel.searchCircleMembers(params: Array<*>): AppResult<PageCircleMemberEntity> {
    // params[0] and params[1] must both be Strings or the casts throw; paging uses pageNumber and
    // pageSize.
    return communityApiService().searchCircleMember(
        params[0] as String, params[1] as String, if (isLogin()) getUserInfo().u_id.toString() else "undefined", pageNumber, pageSize
    )
}
