/*
 * Deletes a comment by its id and reports each stage of the request to the comment list view.
 * deleteCommentRequest runs the given RequestAction: it may answer from a cached result, or it
 * calls the API, wraps the outcome as an ApiResponse, passes a successful body through the
 * transformer and turns the result code into a ResultData. Every ResultData it builds goes to
 * handleDeleteStatus. handleDeleteStatus shows or hides the loading indicator, removes the comment
 * through handleDelete, or toasts the error message. postDeleteComment builds the request body for
 * the delete call.
 */
package com.ralnenor.module_main.view.comment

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
 * cId is used only on SUCCESS, where handleDelete receives it; START and COMPLETE only toggle the
 * loading indicator.
 */
private fun CommentListView.handleDeleteStatus(data: ResultData<*>, cId: String) {
    when (data.requestStatus) {
        RequestStatus.START -> {
            mInterface?.showCommentLoading()
        }
        RequestStatus.COMPLETE -> {
            mInterface?.hiddenCommentLoading()
        }
        RequestStatus.SUCCESS -> {
            handleDelete(cId)
        }
        RequestStatus.ERROR -> {
            ToastUtils.showShort(data.error?.errorMsg)
        }
    }
}

internal suspend fun CommentListView.postDeleteComment(cId: String): AppResult<Any> {
    return apiService.postDeleteComment(
            mutableMapOf<String, Any?>().apply {
                put("c_id", cId)
            }
    )
}

/**
 * Emits START, then exactly one SUCCESS or ERROR (none for an empty response), then COMPLETE, so
 * the loading indicator is hidden unless the request is cancelled.
 */
internal suspend fun CommentListView.deleteCommentRequest(action: RequestAction<AppResult<Any>, AppResult<Any>>, cId: String) {
    action.mLoadCache?.invoke()?.let { cache ->
        val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
            ResultData.success(it, true)
        }
        // A cached result ends the request without calling the API
        cacheResult.value?.let {
            handleDeleteStatus(it, cId)
            // Returning here skips START and COMPLETE, so the loading indicator is neither shown
            // nor hidden for a cached result.
            return
        }
    }
    // START is reported before the API call so the indicator shows while the request runs.
    var data: ResultData<*> = ResultData.start<Any?>()
    handleDeleteStatus(data, cId)
    var appResult: AppResult<Any>? = null
    // Failures from the call itself, other than cancellation, and from wrapping its result both
    // become error responses, so no other exception escapes before COMPLETE.
    val apiResponse: ApiResponse<AppResult<Any>> = try {
        appResult = action.api?.invoke()
        // The block yields null on success or the caught throwable, which lets the following let
        // choose which response to build.
        null
    } catch (error: Throwable) {
        if (error is CancellationException) throw error
        error
    }.let {
        if (it != null) {
            ApiResponse.create(ExceptionHandle.handleException(it))
        } else {
            try {
                ApiResponse.create(appResult)
            } catch (error: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(error))
            }
        }
    }
    var mappedResult: AppResult<Any>? = null
    when (apiResponse) {
        is ApiEmptyResponse ->
            mappedResult = null
        is ApiSuccessResponse -> {
            // A null transformer or null mapped result leaves code null, so the else branch runs
            // and reports code -100.
            mappedResult = action.transformer?.invoke(apiResponse.body)
            mappedResult?.let { result ->
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(result)
                    }
                }
            }
            when (mappedResult?.code) {
                0 -> {
                    data = ResultData.success<Any?>(mappedResult?.resultData, false)
                    handleDeleteStatus(data, cId)
                }
                -1, 488888888 -> {
                    data = ResultData.error<Throwable>(AppException(-1, mappedResult?.resultMessage))
                    handleDeleteStatus(data, cId)
                }
                else -> {
                    // Any other code reports the result's own resultCode, with -100 used when that
                    // is null.
                    data = ResultData.error<Throwable>(AppException(mappedResult?.resultCode ?: -100, mappedResult?.resultMessage))
                    handleDeleteStatus(data, cId)
                }
            }
        }
        is ApiErrorResponse -> {
            // The raw error response is logged before its exception is reported as ERROR.
            L.e("出错数据", apiResponse.toString())
            data = ResultData.error<ApiErrorResponse<*>>(apiResponse.exception)
            handleDeleteStatus(data, cId)
            mappedResult = null
        }
    }

    // COMPLETE carries the mapped data, or null after an empty or error response.
    data = ResultData.complete<Any?>(mappedResult?.resultData)
    handleDeleteStatus(data, cId)
}
