/*
 * Runs a verification request described by a RequestAction and reports the outcome only through
 * the onSuccess and onFail callbacks. A value from mLoadCache is reported and ends the call before
 * any network work. Otherwise a start result, the api call's response and a completion result are
 * mapped in that order from their RequestStatus to the callbacks. A successful body passes through
 * transformer, is saved with mSaveCache, and its business code picks success or error.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

private suspend fun verifyOriginCaptchaRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    onSuccess: () -> Unit,
    onFail: (String?) -> Unit
) {
    val errorMessage = "原手机号验证失败"
    // 有缓存数据时先回调缓存结果
    val cacheSource = action.mLoadCache?.invoke()
    if (cacheSource != null) {
        // An mLoadCache that returns a LiveData with no value throws here rather than falling
        // through to the network request.
        val cachedData = cacheSource.value!!
        // Cached data is rewrapped as a success with the flag true, while network results pass
        // false.
        val result = MutableLiveData(ResultData.success<Any?>(cachedData.resultData, true))
        // The LiveData holds the cached result; only a non-null value reports from cache and
        // skips the network request.
        if (result.value != null) {
            val value = result.value!!
            if (value.requestStatus == RequestStatus.SUCCESS) {
                onSuccess()
            } else if (value.requestStatus == RequestStatus.ERROR) {
                onFail(value.error?.errorMsg ?: errorMessage)
            }
            return
        }
    }
    // The start state reaches a callback only if start() yields SUCCESS or ERROR.
    ResultData.start<Any>().let { result ->
        if (result.requestStatus == RequestStatus.SUCCESS) {
            onSuccess()
        } else if (result.requestStatus == RequestStatus.ERROR) {
            onFail(result.error?.errorMsg ?: "原手机号验证失败")
        }
    }
    val response = try {
        val call = action.api?.let { it() }
        ApiResponse.create<AppResult<*>>(call)
    } catch (throwable: Throwable) {
        // Rethrowing cancellation lets the coroutine stop instead of turning cancellation into an
        // error response.
        if (throwable is CancellationException) throw throwable
        // Any other thrown error becomes an error response, so failures reach onFail instead of
        // propagating.
        ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(throwable))
    }
    // Only the success branch can yield a non-null appResult. Empty and error responses give null
    // to the completion step.
    val appResult: AppResult<*>? = when (response) {
        is ApiEmptyResponse -> {
            onFail(errorMessage)
            null
        }
        is ApiSuccessResponse -> {
            // With no transformer, appResult is null. Nothing is cached, and the else branch
            // builds AppException(-100, null).
            action.transformer?.invoke(response.body).let { appResult ->
                if (appResult != null && action.mSaveCache != null) {
                    // The cache write runs on the IO dispatcher and finishes before any callback
                    // fires.
                    withContext(Dispatchers.IO) {
                        action.mSaveCache?.invoke(appResult)
                    }
                }
                // 按业务码封装结果：0 成功，-1 与 488888888 统一按 -1 报错，其余按返回码报错
                if (appResult?.code == 0) {
                    ResultData.success(appResult.resultData, false)
                } else if (appResult?.code == -1 ||
                    appResult?.code == 488888888
                ) {
                    ResultData.error<Any>(
                        AppException(-1, appResult.resultMessage)
                    )
                } else {
                    // The branch is chosen by code, but the reported error code comes from
                    // resultCode. The -100 default applies only when appResult or its resultCode
                    // is null.
                    ResultData.error<Any>(
                        AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)
                    )
                }.let { result ->
                    when (result.requestStatus) {
                        RequestStatus.SUCCESS -> onSuccess()
                        RequestStatus.ERROR -> onFail(result.error?.errorMsg ?: "原手机号验证失败")
                        else -> {}
                    }
                }
                // The transformed result is returned whatever its code, so an error result still
                // supplies resultData to completion.
                appResult
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            ResultData.error<Any>(response.exception).let { result ->
                if (result.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess()
                } else if (result.requestStatus == RequestStatus.ERROR) {
                    onFail(result.error?.errorMsg ?: "原手机号验证失败")
                }
            }
            null
        }
    }
    // Completion carries appResult's resultData, or null after empty and error responses. It
    // reaches a callback only if complete() yields SUCCESS or ERROR.
    ResultData.complete(appResult?.resultData).let { result ->
        if (result.requestStatus == RequestStatus.SUCCESS) {
            onSuccess()
        } else if (result.requestStatus == RequestStatus.ERROR) {
            onFail(result.error?.errorMsg ?: "原手机号验证失败")
        }
    }
}
