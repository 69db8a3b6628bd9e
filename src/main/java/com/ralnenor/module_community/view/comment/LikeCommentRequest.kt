/*
 * Sends a like for one comment and shows the outcome in the comment list view. A cached result
 * from action.mLoadCache, once converted by LikeCommentTransform, ends the request before any
 * network call. Otherwise action.api runs, its body is mapped by action.transformer and saved
 * through LikeCommentSaveCacheAction. The mapped result is then turned into success or error by
 * its code. Every ResultData goes through handleResult, which marks the item liked on success and
 * toasts the message on error.
 */
package com.ralnenor.module_community.view.comment

import androidx.lifecycle.MutableLiveData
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * 点赞评论请求
 */
class LikeCommentRequest(
    private val action: RequestAction<AppResult<*>, AppResult<*>>,
    private val view: CommunityCommentListView,
    private val position: Int// position：-1 表示不在列表中，交给 mInterface 处理
) {
    suspend operator fun invoke() {
        // result.value!! throws if a loaded cache entry holds no value, so a cache loader must
        // never return an empty wrapper.
        action.mLoadCache?.let { loadCache ->
            loadCache.invoke()?.let { result ->
                LikeCommentTransform().apply(result.value!!.resultData)
                    .let { cache ->
                        if (cache != null) {
                            handleResult(cache)
                            // This return sits inside inline let calls, so it exits invoke itself
                            // and no network call follows a cache hit.
                            return
                        }
                    }
            }
        }

        handleResult(ResultData.start<Any>())
        // Exceptions from the API call other than cancellation become an error response; a
        // cancellation ends the request.
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            ApiResponse.create(ExceptionHandle.handleException(t))
        }

        // An empty response gives null, so no like is applied and complete carries null data.
        val result: AppResult<Any>? = when (response) {
            is ApiEmptyResponse -> null

            is ApiSuccessResponse -> {
                // This is null when action.transformer is unset or returns null; handleLikeResult
                // then reports an error with code -100.
                val transformer = (action.transformer?.invoke(response.body) as AppResult<Any>?)
                if (transformer != null) {
                    // The cache is written on the IO dispatcher, and only for a non-null mapped
                    // result, before the view is updated.
                    action.mSaveCache?.let {
                        withContext(Dispatchers.IO) {
                            LikeCommentSaveCacheAction(it, this@LikeCommentRequest, transformer).invoke()
                        }
                    }
                }
                handleLikeResult(transformer)
                transformer
            }

            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                handleResult(ResultData.error<Any>(response.exception))
                null
            }
        }

        // After the network call, complete is always sent last, carrying the mapped data or null.
        handleResult(ResultData.complete(result?.resultData))
    }

    private fun handleLikeResult(result: AppResult<Any>?) {
        // A null result falls to the else branch, e.g. it yields code -100 with a null message.
        val resultData = when (result?.code) {
            0 -> {
                ResultData.success(result!!.resultData, false)
            }
            -1, 488888888 -> {
                ResultData.error(AppException(-1, result?.resultMessage))
            } else -> {
                ResultData.error(AppException(result?.resultCode ?: -100 , result?.resultMessage))
            }
        }

        handleResult(data = resultData)
    }

    /**
     * Only SUCCESS and ERROR have an effect; every other status passes through unchanged.
     */
    private fun handleResult(data: ResultData<*>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> {
                if (position == -1) {
                    view.mInterface?.likeComment(true)
                } else {
                    applyLike()
                }
            }
            RequestStatus.ERROR -> {
                // API failures and failed result codes both end up in this toast.
                ToastUtils.showLong(data.error?.errorMsg)
            }
            else -> {
            }
        }
    }

    /**
     * position must be a valid index into view.dataList. For example, likeCnt 4 becomes 5, and
     * only that row is rebound.
     */
    private fun applyLike() {
        this.view.dataList[position].liked = true
        this.view.dataList[position].likeCnt =
            this.view.dataList[position].likeCnt + 1
        view.mAdapter.notifyItemChanged(position)
    }
}
