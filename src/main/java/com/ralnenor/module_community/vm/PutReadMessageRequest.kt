/*
 * Runs one request described by a RequestAction for CommunityMessageVM and reports only failures,
 * through onLoadError. A non-null cached result can end the call early. Otherwise the api result,
 * or a handled exception, is wrapped as an ApiResponse, passed through the transformer, saved to
 * cache on the IO dispatcher, and sorted by its code. Each stage is wrapped in a ResultData, and
 * only ERROR states are forwarded.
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

internal suspend fun CommunityMessageVM.putReadMessageRequest(action: RequestAction<AppResult<*>, AppResult<*>>) {
    action.mLoadCache?.let {
        val cache = it.invoke()
        cache?.run {
            // The cached LiveData must already hold a value, because a null value makes the !!
            // throw.
            val resultData = cache.value!!.resultData
            Transformations.map(MutableLiveData(resultData)) { data ->
                ResultData.success<Any>(data, true)
            }.run {
                if (value != null) {
                    val cacheResult = value!!
                    when (cacheResult.requestStatus) {
                        RequestStatus.ERROR -> onLoadError(cacheResult.error?.errCode, cacheResult.error?.errorMsg)
                        else -> {}
                    }
                    // 有缓存时不再请求
                    return
                }
            }
        }
    }
    // The start state goes through the same ERROR check as later stages, so it reports nothing
    // unless its status is ERROR.
    ResultData.start<Any>().run {
        when (requestStatus) {
            RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
            else -> {}
        }
    }
    // A failure other than cancellation thrown by the api call is turned into a response by
    // ExceptionHandle, so the error is reported through onLoadError instead of escaping.
    val response = try {
        ApiResponse.create<AppResult<*>>(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still cancels normally rather than having the
        // cancel reported as a load error.
        if (e is CancellationException) throw e
        ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(e))
    }
    val result: AppResult<*>? = when (response) {
        // 空数据
        is ApiEmptyResponse -> {
            null
        }
        // 存在数据
        is ApiSuccessResponse -> {
            // With no transformer, transformed is null, so nothing is cached and the else branch
            // reports error code -100.
            val transformed = action.transformer?.invoke(response.body)
            if (transformed != null) {
                // 存储缓存
                action.mSaveCache?.let {
                    withContext(Dispatchers.IO) {
                        it.invoke(transformed)
                    }
                }
            }
            // Code 0 counts as success; -1 and 488888888 are both reported as code -1, and any
            // other code keeps its resultCode.
            when (transformed?.code) {
                0 -> ResultData.success<Any>(transformed!!.resultData, false)
                -1, 488888888 -> ResultData.error<Any>(AppException(-1, transformed?.resultMessage))
                else -> ResultData.error<Any>(AppException(transformed?.resultCode ?: -100, transformed?.resultMessage))
            }.run {
                when (requestStatus) {
                    RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
                    else -> {}
                }
            }
            // The transformed body is returned even when its code was reported as an error, so the
            // complete stage still receives its resultData.
            transformed
        }
        // 存在错误
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            ResultData.error<Any>(response.exception).run {
                when (requestStatus) {
                    RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
                    else -> {}
                }
            }
            null
        }
    }
    // The completion is built from result, which is null for empty and error responses.
    ResultData.complete<Any>(result?.resultData).run {
        when (requestStatus) {
            RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
            else -> {}
        }
    }
}
