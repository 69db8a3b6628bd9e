package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

class CommunityDetailVM {
    /**
     * When logged out, the literal "undefined" is sent as the user id in place of userInfo.u_id.
     */
    private suspend fun requestCommunityDetailData(uuid: String) = communityApiService().getCommunityDetailData(
        if (!isLogin()) "undefined" else userInfo.u_id.toString(),
        uuid
    )
}
