package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

/**
 * @描述   : 消息列表
 */
internal suspend fun messageListApiCall(vm: CommunityMessageVM) = communityApiService().getMessageList(vm.pageNumber, vm.pageSize)
