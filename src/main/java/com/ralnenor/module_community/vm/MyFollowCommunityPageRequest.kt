package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

//我关注的社区的分页请求
internal suspend fun requestMyFollowCommunityPage(
    page: Int,
    pageSize: Int
) = communityApiService().getMyFollowCommunityData(
        if(!isLogin()) "undefined" else getUserInfo().u_id.toString() ,page, pageSize)
