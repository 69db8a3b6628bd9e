package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.model.ActResultKey
import com.ralnenor.module_community.model.ActSignResultModel
import com.ralnenor.module_community.model.ActVoteUpModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_community.net.communityEnrollResultCovert
import com.ralnenor.module_community.net.entiy.UpBodyEntity
import com.ralnenor.module_community.net.postDetailCovert
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo

/*
 * The calls of CommunityPostViewModel (the post detail screen): each answers in the envelope the view model's
 * request reads, its data what the view model hands on (the post, or whether the action went through).
 */

private val loginUserId get() = if (isLogin()) userInfo.u_id.toString() else "undefined"

private fun <T, R> AppResult<T>.map(data: (T) -> R) = AppResult(code, time, data(this.data), msg, message)

private fun <T> AppResult<T>.done() = map { code == 0 }

/** The post of the screen (its id in postModel), with its vote or sign-up activity. */
val LoadPostApi: (suspend (CommunityPostViewModel) -> AppResult<List<CommunityPostModel>>)? = { vm ->
    communityApiService().getPostDetailById(vm.postModel.postId, loginUserId).map { listOfNotNull(it?.let(::postDetailCovert)) }
}

val CancelSignApi: (suspend (CommunityPostViewModel) -> AppResult<Boolean>)? = { vm ->
    communityApiService().enrollCancel(vm.actModel.uuid, userInfo.u_id.toString()).done()
}

val SaveVoteApi: (suspend (ActVoteUpModel) -> AppResult<Boolean>)? = { vote ->
    communityApiService().saveVote(vote).done()
}

/** Following the post's author; the author's follow state changes with it. */
val FollowUserApi: (suspend (CommunityPostViewModel) -> AppResult<Boolean>)? = { vm ->
    communityApiService().followUser(vm.postModel.author.userId).done().also {
        if (it.data) vm.postModel.author.attention = true
    }
}

val CancelFollowUserApi: (suspend (CommunityPostViewModel) -> AppResult<Boolean>)? = { vm ->
    communityApiService().cancelFollowUser(vm.postModel.author.userId).done().also {
        if (it.data) vm.postModel.author.attention = false
    }
}

val CollectPostApi: (suspend (CommunityPostViewModel) -> AppResult<Boolean>)? = { vm ->
    communityApiService().collectPost(UpBodyEntity(vm.postModel.postId)).done()
}

val CancelCollectApi: (suspend (CommunityPostViewModel) -> AppResult<Boolean>)? = { vm ->
    communityApiService().delCollectPost(vm.postModel.postId).done()
}

val LikePostApi: (suspend (String) -> AppResult<Boolean>)? = { postId ->
    communityApiService().likePost(postId, UpBodyEntity(postId)).done()
}

val CancelLikePostApi: (suspend (String) -> AppResult<Boolean>)? = { postId ->
    communityApiService().delLikePost(postId).done()
}

/** The sign-up list of the post's activity. */
val GetEnrollResultApi: (suspend (CommunityPostViewModel) -> AppResult<List<ActSignResultModel>>)? = { vm ->
    communityApiService().getEnrollResult(vm.actModel.uuid).map { communityEnrollResultCovert(it, ActResultKey()) }
}
