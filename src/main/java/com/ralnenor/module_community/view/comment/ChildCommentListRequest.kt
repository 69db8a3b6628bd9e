/*
 * Loads the child replies of one parent comment and merges them into that comment in a
 * CommunityCommentListView. A value from the action's cache is used when present. Otherwise
 * action.api is called, its response is wrapped by ApiResponse, passed through action.transformer,
 * optionally saved via mSaveCache and judged by processResult. Every outcome goes through deliver,
 * which acts only on SUCCESS and ERROR. On the network path a start result is delivered first and
 * a complete result last.
 */
package com.ralnenor.module_community.view.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.net.communityReplyCovert
import com.ralnenor.module_community.net.entiy.CommunityCommentEntity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * detail:加载评论的子回复，并合并到对应评论中
 */
suspend fun requestChildComments(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    siteMap: CommunityCommentListView,
    parentCommentId: String
) {
    // A cached value is wrapped as a success by LikeCommentTransform and delivered in place of any
    // network call.
    val loadCache = action.mLoadCache
    if (loadCache != null) {
        val invoke = loadCache.invoke()
        if (invoke != null) {
            val liveData = MutableLiveData(invoke.value!!.resultData)
            val mediatorLiveData =
                Transformations.map(liveData, LikeCommentTransform())
            // Transformations.map only computes a value once observed, so it is observed briefly;
            // a null value falls through to the network request.
            val observer = Observer<Any?> { }
            mediatorLiveData.observeForever(observer)
            mediatorLiveData.removeObserver(observer)
            if (mediatorLiveData.value != null) {
                deliver(mediatorLiveData.value!!, siteMap, parentCommentId)
                return
            }
        }
    }
    deliver(
        ResultData.start<Any>(), siteMap,
        parentCommentId
    )
    val result = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of reporting it as a request
        // error.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // Stays null for empty and error responses, so the complete result then carries no data.
    val resultData: AppResult<*>? = when (result) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiErrorResponse -> {
            L.e("出错数据", result.toString())
            deliver(
                ResultData.error<Any>(result.exception),
                siteMap, parentCommentId
            )
            null
        }
        is ApiSuccessResponse -> {
            val transform = action.transformer
            // Without a transformer the result is null, and processResult then reports an error
            // with code -100.
            val invoke = if (transform != null) {
                transform(result.body)
            } else {
                null
            }
            if (invoke != null) {
                val saveCache = action.mSaveCache
                if (saveCache != null) {
                    // The cache write runs on the IO dispatcher and only for a non-null
                    // transformed result.
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(invoke)
                    }
                }
            }
            processResult(invoke, siteMap, parentCommentId)
            invoke
        }
    }
    deliver(
        ResultData.complete(resultData?.resultData),
        siteMap, parentCommentId
    )
}

/**
 * Turns the result code into a delivered state. For example, code 5 yields an error with the
 * result's own resultCode, while -1 and 488888888 both become an error with code -1.
 */
private fun processResult(
    result: AppResult<*>?,
    view: CommunityCommentListView,
    commentId: String
) {
    val code = result?.code
    when {
        // Only code 0 counts as success, and its resultData is passed on to be merged.
        code == 0 -> {
            deliver(
                ResultData.success(result!!.resultData, false),
                view, commentId
            )
        }
        code == null || (code != -1 && code != 488888888) -> {
            val i = when {
                result != null -> result.resultCode
                else -> -100
            }
            deliver(ResultData.error<Any>(AppException(i, result?.resultMessage)), view, commentId)
        }
        else -> {
            deliver(ResultData.error<Any>(AppException(-1, result?.resultMessage)), view, commentId)
        }
    }
}

private fun deliver(
    it: ResultData<*>,
    mLeadingListCommentsView: CommunityCommentListView,
    commentId: String
) {
    if (it.requestStatus == RequestStatus.SUCCESS) {
        // Success data must be a list of CommunityCommentEntity; null data changes nothing.
        val communityCommentEntities =
            it.data as List<CommunityCommentEntity>?
        if (communityCommentEntities != null) {
            // Only the first comment whose uuid equals commentId gets the replies; with no match
            // nothing is added or refreshed.
            for (communityCommentModel in mLeadingListCommentsView.dataList) {
                if (commentId == communityCommentModel.uuid) {
                    val communityCommentModels = ArrayList<CommunityCommentModel>()
                    for (entity in communityCommentEntities) {
                        communityCommentModels.add(communityReplyCovert(entity, commentId))
                    }
                    // A null replies list is replaced, otherwise the new replies are appended
                    // after the existing ones.
                    if (communityCommentModel.replies == null) {
                        communityCommentModel.replies = communityCommentModels
                    } else {
                        communityCommentModel.replies?.addAll(communityCommentModels)
                    }
                    mLeadingListCommentsView.mAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    } else if (it.requestStatus == RequestStatus.ERROR) {
        // Errors show their message as a long toast; other statuses are ignored.
        ToastUtils.showLong(it.error?.errorMsg)
    }
}
