package com.ralnenor.module_community.vm

import com.ralnenor.module_community.model.PublicPostModel
import com.ralnenor.module_community.net.communityApiService

/**
 * 更新视频动态接口
 */
suspend fun updatePublicPostVideoApi(circleId:String,uuid:String,publicPostModel: PublicPostModel) = communityApiService().updatePublicVideo(circleId,uuid,publicPostModel)
