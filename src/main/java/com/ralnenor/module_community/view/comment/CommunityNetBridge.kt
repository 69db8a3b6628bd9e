/*
 * Adapts the community comment API to the page shape the comment list view reads, and adds a
 * generic request helper that either returns data or cancels the coroutine. The list calls pass
 * the login user id and turn the server page into CommunityCommentReplayListModel while keeping
 * codes and messages; the other calls return the API result unchanged.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.module_community.model.CommonResult
import com.ralnenor.module_community.net.communityApiService
import com.ralnenor.module_community.net.communityCommentPageCovert
import com.ralnenor.module_community.net.communityReplyPageCovert
import com.ralnenor.module_community.net.entiy.CommunityCommentPageEntity
import com.ralnenor.module_community.net.entiy.UpBodyEntity
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import kotlinx.coroutines.CancellationException
import me.shouheng.utils.ktx.toast

/**
 * A page of comments (or of one comment's replies) as CommunityCommentListView reads it: data.rows, data.total, data.size.
 */
class CommunityCommentReplayListModel(val data: Page?) {
    /**
     * rows may be null; total comes from totalElements and size comes from the server page size.
     */
    class Page(val rows: MutableList<CommunityCommentModel>?, val total: Int, val size: Int)
}

/**
 * The community host's comment calls in the form CommunityCommentListView makes them.
 */
object CommunityNetBridge {
    /**
     * Sends "undefined" when nobody is logged in, so list requests still go out.
     */
    private val loginUserId get() = if (isLogin()) userInfo.u_id.toString() else "undefined"

    suspend fun commentList(topicId: String, page: Int, size: Int) =
        communityApiService().commentList(loginUserId, page, size, topicId).toPage { communityCommentPageCovert(it) }

    /**
     * The reply converter is given the comment id along with the server page.
     */
    suspend fun replayList(topicId: String, page: Int, size: Int, commentId: String) =
        communityApiService().replyList(loginUserId, page, size, topicId, commentId).toPage { communityReplyPageCovert(it, commentId) }

    suspend fun delComment(commentId: String, topicId: String) = communityApiService().delComment(commentId, topicId)

    suspend fun delReply(commentId: String, replyId: String, topicId: String) =
        communityApiService().delReply(commentId, replyId, topicId)

    /**
     * The like body carries the same id as the path argument.
     */
    suspend fun likeComment(commentId: String) = communityApiService().likeComment(commentId, UpBodyEntity(commentId))

    suspend fun unLikeComment(commentId: String) = communityApiService().unLikeComment(commentId)

    suspend fun likeReply(replyId: String) = communityApiService().likeReply(replyId, UpBodyEntity(replyId))

    suspend fun unLikeReply(replyId: String) = communityApiService().unlikeReply(replyId)

    /**
     * Keeps code, time, msg and message. A null data becomes a model whose data is null, never a
     * null model. For example, totalElements 37 and size 10 give Page(rows, 37, 10).
     */
    private fun AppResult<CommunityCommentPageEntity>.toPage(rows: (CommunityCommentPageEntity) -> MutableList<CommunityCommentModel>) =
        AppResult(code, time, data?.let { CommunityCommentReplayListModel(CommunityCommentReplayListModel.Page(rows(it), it.totalElements, it.size)) }
            ?: CommunityCommentReplayListModel(null), msg, message)
}

/**
 * Runs the request: on success it answers the result's data (null when the host sends none); on failure it shows
 * the message when showError is set and ends the coroutine, so the caller's code after it runs only on success.
 */
suspend fun <T> RequestAction<AppResult<T>, AppResult<T>>.request(showError: Boolean): T? {
    // Any exception becomes an error response, except cancellation, which is rethrown so the
    // coroutine still cancels.
    val response = try {
        ApiResponse.create(api?.invoke())
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        ApiResponse.create<AppResult<T>>(ExceptionHandle.handleException(e))
    }
    // Any other response kind, such as an empty one, yields no message.
    val message = when (response) {
        is ApiSuccessResponse -> {
            val result = response.body
            // Only code 0 counts as success; any other code falls through with resultMessage.
            if (result.code == 0) return result.resultData
            result.resultMessage
        }
        is ApiErrorResponse -> response.exception.errorMsg
        else -> null
    }
    // A null or empty message is never toasted.
    if (showError && !message.isNullOrEmpty()) toast(message)
    // Every path that is not a success ends here; a CancellationException ends the calling
    // coroutine as a normal cancellation rather than as a crash, carrying the message when there
    // is one.
    throw CancellationException(message)
}
