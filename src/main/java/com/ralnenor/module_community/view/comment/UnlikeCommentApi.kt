package com.ralnenor.module_community.view.comment

import com.ralnenor.module_community.net.communityApiService

//取消点赞帖子评论
suspend fun unlikeCommentApi(commentId:String)=communityApiService().unLikeComment(commentId)
