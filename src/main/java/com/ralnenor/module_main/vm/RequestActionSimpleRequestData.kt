/*
 * Runs one request through an optional cache, the network call, a cache save and result-code
 * dispatch, and reports each stage as a ResultData whose data reaches onSuccess only when that
 * stage's requestStatus is SUCCESS. A non-null value from mLoadCache ends the call early with the
 * cached resultData, and no network request is made. Otherwise a start stage is emitted, api is
 * invoked and wrapped as an ApiResponse, and a success body is passed through transformer. A
 * transformed result is saved via mSaveCache, its code then picks a success or error stage, and a
 * complete stage closes the call.
 */
package com.ralnenor.module_main.vm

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
 * 简单请求
 * @param onSuccess Function1<Result, Unit>
 */
internal suspend fun <Result> RequestAction<Result>.simpleRequestData(onSuccess: (Result) -> Unit) {
    // Stays null on empty and error responses, and also on success when transformer is unset, so
    // the later stages then see no AppResult.
    var dataResult: AppResult<Result>?
    val dataSource = mLoadCache?.invoke()

    if (dataSource != null) {
        // The cached value is unwrapped with !!, so a non-null source must hold a value or this
        // throws.
        val cacheData = dataSource.value!!.resultData
        ResultData.success(cacheData, true).apply {
            when (requestStatus) {
                RequestStatus.SUCCESS -> data?.let { result ->
                    onSuccess(result)
                }
            }
            // This return exits simpleRequestData itself, not just the apply block, so a cache hit
            // skips the start, network and complete stages.
            return
        }
    }

    ResultData.start<Result>().apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> data?.let { result ->
                onSuccess(result)
            }
        }
    }

    // Any exception from the call other than cancellation is turned into an error response, so
    // failures reach the error branch rather than propagating.
    val response: ApiResponse<*> = try {
        ApiResponse.create(api?.invoke() as AppResult<Result>?) /*从这里拿到的Bean*/
    } catch (t: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of being turned into an
        // error response.
        throw t
    } catch (t: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(t))
    }


    dataResult = when (response) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> transformer?.invoke(response.body)
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            // The error stage is emitted here and the branch yields null, so neither the cache
            // save nor the code dispatch below acts on a failed call.
            ResultData.error<Result>(response.exception).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> data?.let { result ->
                        onSuccess(result)
                    }
                }
            }
            null
        }
    }

    if (response is ApiSuccessResponse) {
        dataResult?.let { result ->
            mSaveCache?.let {
                // The save runs on Dispatchers.IO and is awaited before any result stage is
                // emitted; an exception thrown from it leaves this function.
                withContext(Dispatchers.IO) {
                    it(result)
                }
            }
        }
    }


    val realData = when (dataResult) {
        is AppResult -> dataResult
        else -> null
    }

    // 只有请求成功时才按返回码分发结果
    if (response is ApiSuccessResponse) {
        // A null realData gives a null code and falls to else; for example, a success response
        // with no transformer yields AppException(-100, null).
        when (realData?.code) {
            0 -> {
                ResultData.success(realData.resultData, empty = false).apply {
                    when (requestStatus) {
                        RequestStatus.SUCCESS -> data?.let { result ->
                            onSuccess(result)
                        }
                    }
                }
            }
            -1, 488888888 -> {
                // Both listed codes are reported with code -1 rather than their own value,
                // carrying the server's resultMessage.
                ResultData.error<Result>(AppException(-1, realData?.resultMessage)).apply {
                    when (requestStatus) {
                        RequestStatus.SUCCESS -> data?.let { result ->
                            onSuccess(result)
                        }
                    }
                }
            }
            else -> {
                // Any other code is reported with resultCode, or -100 when resultCode is null.
                ResultData.error<Result>(AppException(realData?.resultCode ?: -100, realData?.resultMessage)).apply {
                    when (requestStatus) {
                        RequestStatus.SUCCESS -> data?.let { result ->
                            onSuccess(result)
                        }
                    }
                }
            }
        }
    }

    // Reached on every non-cached path, including errors, and carries resultData or null when no
    // AppResult was produced.
    ResultData.complete(realData?.resultData).apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> data?.let { result ->
                onSuccess(result)
            }
        }
    }
}
