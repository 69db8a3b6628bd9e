package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

/**
 * @description 请求接口
 */
internal suspend fun circleTopicApiCall(model: CommunityDetailListViewModel,circleIdStr: String) = communityApiService()
    .getCircleTopic(circleIdStr,"undefined",model.pageNumber,model.pageSize)
