/*
 * Loads one page of the user's published news into MinePublishViewModel through a RequestAction,
 * passing each stage to the view model as a ResultData. A non-null cached value from mLoadCache
 * ends the request early. Otherwise a start result is sent and the api lambda is called. Its body
 * is transformed, saved through mSaveCache if one is set, and sorted by result code into a success
 * or an error. A complete result follows. Every stage uses the same dispatch: SUCCESS sets
 * draftCount and calls handleData with the caller's params, ERROR calls onLoadError, and any other
 * status does nothing.
 */
package com.ralnenor.module_main.vm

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
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.MinePublishListResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * 加载数据
 */
suspend fun MinePublishViewModel.simpleRequest(action: RequestAction<AppResult<MinePublishListResult<HomeNewsBean>>, AppResult<MinePublishListResult<HomeNewsBean>>>, vararg params: Any?) {
    action.apply {
        // A cache holder whose value is null falls through to the network request, so only a
        // non-null cached value skips it.
        mLoadCache?.invoke()?.let { cache ->
            val cacheResult = cache.value?.let { ResultData.success(it.resultData, true) }
            // A cached value ends the request without hitting the network
            cacheResult?.apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        // A missing draftCount resets the field to 0 rather than keeping the
                        // previous count.
                        draftCount = data?.draftCount ?: 0
                        handleData(data?.returnData, *params)
                    }
                    RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
                    else -> {
                    }
                }
                return
            }
        }
    }
    // Sent before the network call; it reaches the callbacks only if ResultData.start gives it a
    // SUCCESS or ERROR status.
    ResultData.start<MinePublishListResult<HomeNewsBean>>().apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                draftCount = data?.draftCount ?: 0
                handleData(data?.returnData, *params)
            }
            RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
            else -> {
            }
        }
    }
    val response = try {
        // A thrown exception other than cancellation is turned into an error response, so this
        // function does not throw for network failures.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so a cancelled coroutine stops here instead of being reported
        // as a load error.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    val result = when (response) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> response.body.let { action.transformer?.invoke(it) }?.apply {
            action.mSaveCache?.let { saveCache ->
                withContext(Dispatchers.IO) { saveCache.invoke(this@apply) }
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            ResultData.error<MinePublishListResult<HomeNewsBean>>(response.exception).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        draftCount = data?.draftCount ?: 0
                        handleData(data?.returnData, *params)
                    }
                    RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
                    else -> {
                    }
                }
            }
            // Error responses are already reported to onLoadError here, and a null result skips
            // the code check below.
            null
        }
    };

    // Empty responses skip this block, so they only reach the final complete result, with null
    // data.
    if (response is ApiSuccessResponse) {
        // Example: a body with code 5 and a null resultCode gives AppException(-100,
        // resultMessage). With resultCode 7 it gives code 7 instead.
        when (result?.code) {
            // Code 0 is the only success. Codes -1 and 488888888 both become an AppException with
            // code -1 and the server's message.
            0 -> ResultData.success(result.resultData, false).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        draftCount = data?.draftCount ?: 0
                        handleData(data?.returnData, *params)
                    }
                    RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
                    else -> {
                    }
                }
            }
            -1, 488888888 -> ResultData.error<MinePublishListResult<HomeNewsBean>>(AppException(-1, result?.resultMessage)).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        draftCount = data?.draftCount ?: 0
                        handleData(data?.returnData, *params)
                    }
                    RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
                    else -> {
                    }
                }
            }
            //异常情况
            else -> ResultData.error<MinePublishListResult<HomeNewsBean>>(AppException(result?.resultCode ?: -100, result?.resultMessage)).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        draftCount = data?.draftCount ?: 0
                        handleData(data?.returnData, *params)
                    }
                    RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
                    else -> {
                    }
                }
            }
        }
    }

    // Runs after every outcome that does not throw, errors included, with the transformed data or
    // null. Whether it reaches handleData depends on the status ResultData.complete assigns.
    ResultData.complete(result?.resultData).apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                draftCount = data?.draftCount ?: 0
                handleData(data?.returnData, *params)
            }
            RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
            else -> {
            }
        }
    }
}
