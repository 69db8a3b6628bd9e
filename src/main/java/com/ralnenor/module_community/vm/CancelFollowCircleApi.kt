package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

/*取消关注超话*/
internal suspend fun cancelFollowCircleApi(circleId:String) =
    communityApiService().cancelFollowCircle(circleId)
