/*
 * Runs the set-manager deletion for CommunityDetailVM. A cached result can end the request early;
 * otherwise the action's api is invoked and its response is sorted into success, empty or error.
 * Successful bodies pass through the action's transformer, may be cached, and are then judged by
 * their code in handleResult. Every status goes through applyStatus, the only place that touches
 * setManager and onLoadError.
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

internal suspend fun CommunityDetailVM.deleteSetManagerRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>
) {
    //加载缓存
    action.mLoadCache?.let {
        // When the cache loader returns LiveData, its value must be non-null or the !! throws; a
        // non-null mapped value is applied and the network call is skipped.
        it()?.let { liveData ->
            val result = Transformations.map(MutableLiveData(liveData.value!!.resultData), SuccessResultMapper)
            if (result.value != null) {
                applyStatus(result.value!!)
                return
            }
        }
    }
    applyStatus(ResultData.start<Any>())
    val response = try {
        // Any exception from the call other than cancellation becomes an error response here, so it
        // is not rethrown.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    when (response) {
        is ApiSuccessResponse -> {
            // A null transformer or transformed result skips caching and reaches handleResult as
            // null, which reports error code -100.
            val result = action.transformer?.invoke(response.body)
            result?.let {
                //数据存储
                action.mSaveCache?.let {
                    // The cache write finishes on the IO dispatcher before any status is applied.
                    withContext(Dispatchers.IO) {
                        it(result)
                    }
                }
            }
            handleResult(result)
        }
        is ApiEmptyResponse -> {
            applyStatus(ResultData.complete(null))
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            applyStatus(ResultData.error<Any>(response.exception))
            applyStatus(ResultData.complete(null))
        }
    }
}

private fun CommunityDetailVM.handleResult(result: AppResult<*>?) {
    // Example: code 0 gives success; code -1 or 488888888 gives AppException(-1, message); code 5
    // with a null resultCode gives AppException(-100, message).
    when (result?.code) {
        0 -> {
            applyStatus(ResultData.success(result!!.resultData, false))
        }
        -1, 488888888 -> {
            applyStatus(ResultData.error<Any>(AppException(-1, result?.resultMessage)))
        }
        else -> {
            applyStatus(
                ResultData.error<Any>(
                    AppException(
                        result?.resultCode
                            ?: -100, result?.resultMessage
                    )
                )
            )
        }
    }
    applyStatus(ResultData.complete(result?.resultData))
}

/**
 * Only SUCCESS and ERROR statuses have an effect; setManager is updated with postValue, so this
 * can run off the main thread.
 */
private fun CommunityDetailVM.applyStatus(status: ResultData<*>) {
    if (status.requestStatus == RequestStatus.SUCCESS) {
        setManager.postValue(true)
    } else if (status.requestStatus == RequestStatus.ERROR) {
        onLoadError(status.error?.errCode, status.error?.errorMsg)
    }
}
