/*
 * Loads a page of circle activity search results and reports it through the view model's
 * onLoadListSuccess and onLoadError. If the action supplies a cache loader whose mapped value is
 * present, that cached page is reported and the function returns without a network call. Otherwise
 * the API call's outcome is wrapped in an ApiResponse. A successful body goes through the
 * transformer, is saved to cache on the IO dispatcher, and is then mapped by result code in
 * settle. Every state passes through dispatch, which reacts only to SUCCESS and ERROR statuses.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
import com.ralnenor.module_community.net.communityActCovert
import com.ralnenor.module_community.net.entiy.ActivityPage
import kotlinx.coroutines.CancellationException
import me.shouheng.utils.stability.L

suspend fun CommunityDetailListViewModel.searchCircleActivityRequest(action: RequestAction<AppResult<*>, AppResult<*>>) {
    // Forwards a request state to the list callbacks
    fun dispatch(data: ResultData<*>) {
        // A successful payload is cast to ActivityPage before conversion; when the data is null,
        // nothing is reported.
        if (data.requestStatus == RequestStatus.SUCCESS) {
            data.data?.let { entity ->
                onLoadListSuccess(communityActCovert(entity as ActivityPage))
            }
        } else {
            if (data.requestStatus == RequestStatus.ERROR) {
                onLoadError(data.error?.errCode, data.error?.errorMsg)
            }
        }
    }

    fun settle(result: AppResult<*>?) {
        // A null result takes the else branch and gets error code -100. Code 0 succeeds, and -1
        // and 488888888 both become error code -1. Any other code keeps its resultCode, falling
        // back to -100 when that is null.
        val data = when (result?.code) {
            0    -> ResultData.success(result.resultData, false)
            -1, 488888888 -> ResultData.error(AppException(-1, result?.resultMessage))
            else -> ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
        }
        dispatch(data)
    }

    action.mLoadCache?.let { loadCache ->
        loadCache()?.let { cacheLiveData ->
            val cache = cacheLiveData.value!!
            val selfResultData = cache.resultData
            val mutableLiveData = MutableLiveData(selfResultData)
            val live = Transformations.map(mutableLiveData) { ResultData.success(it, true) }
            if (live.value != null) {
                @Suppress("UNCHECKED_CAST")
                val resultData = live.value as ResultData<ActivityPage>
                if (resultData.requestStatus == RequestStatus.SUCCESS) {
                    resultData.data?.let { pageBean ->
                        onLoadListSuccess(communityActCovert(pageBean))
                    }
                } else if (resultData.requestStatus == RequestStatus.ERROR) {
                    onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                }
                // Returning here skips the network request entirely.
                return
            }
        }
    }

    dispatch(ResultData.start<ActivityPage>())

    // Any exception from the API call other than cancellation becomes an error response instead
    // of escaping the coroutine.
    val response = try {
        val apiFunction = action.api
        ApiResponse.create(apiFunction?.invoke())
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // This stays null for empty and error responses, so the final complete state carries no data.
    var result: AppResult<*>? = null
    when (response) {
        is ApiEmptyResponse  -> {
        }
        is ApiSuccessResponse-> {
            result = action.transformer?.invoke(response.body)

            // Only non-null results are cached, and the save finishes on the IO dispatcher before
            // settle reports anything.
            if (result != null) {
                action.mSaveCache?.let { ss ->
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                        ss(result)
                    }
                }
            }

            settle(result)
        }
        is ApiErrorResponse  -> {
            L.e("出错数据", response.toString())
            dispatch(ResultData.error<ActivityPage>(response.exception))
        }
    }

    dispatch(ResultData.complete(result?.resultData))
}
