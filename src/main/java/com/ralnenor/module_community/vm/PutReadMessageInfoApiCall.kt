package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

/**
 * @描述   : 消息已读
 */
internal suspend fun putReadMessageInfoApiCall() = communityApiService().putReadMessageInfo()
