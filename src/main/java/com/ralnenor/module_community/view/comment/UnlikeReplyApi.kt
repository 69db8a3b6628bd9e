package com.ralnenor.module_community.view.comment

import com.ralnenor.module_community.net.communityApiService

//取消点赞评论回复
suspend fun unlikeReplyApi(replyId:String)=communityApiService().unlikeReply(replyId)
