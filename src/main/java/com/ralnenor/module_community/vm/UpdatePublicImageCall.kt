package com.ralnenor.module_community.vm

import com.ralnenor.module_community.model.PublicPostModel
import com.ralnenor.module_community.net.communityApiService

/**
 * 更新动态帖子图片
 */
suspend fun updatePublicImageCall(circleId: String, uuid: String, model: PublicPostModel) =
        communityApiService().updatePublicImage(circleId, uuid, model)
