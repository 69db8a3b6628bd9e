/*
 * Fetches one page of a circle's members, sending the user id when logged in and "undefined"
 * otherwise.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.model.PageCircleMemberEntity
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

suspend fun CommunityMemberViewModel.circleMemberList(params: Array<*>): AppResult<PageCircleMemberEntity> {
    // params[0] must be a String; pageNumber and pageSize supply the current page.
    return communityApiService().getCircleMemberList(
        params[0] as String, if (!isLogin()) "undefined" else getUserInfo().u_id.toString(), pageNumber, pageSize
    )
}
