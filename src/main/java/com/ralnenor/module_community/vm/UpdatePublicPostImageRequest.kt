/*
 * Runs one request described by a RequestAction and reduces its outcome to two callbacks. When
 * mLoadCache yields a LiveData, its value is mapped through SuccessResultMapper and dispatched,
 * and the function returns without touching the api. Otherwise a start state is dispatched, and
 * the api result is wrapped as an ApiResponse. A success body is transformed and handed to
 * mSaveCache on the IO dispatcher, then its code decides success or error, and a complete state is
 * dispatched last. dispatchResult is the single point that turns each ResultData into onSuccess or
 * onFail.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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

/**
 * 请求
 */
suspend fun updatePublicPostImageRequest(action: RequestAction<AppResult<*>?, AppResult<*>?>,
                                         onSuccess: () -> Unit,
                                         onFail: (appException: AppException) -> Unit
) {
    val loadCache = action.mLoadCache?.invoke()
    if (loadCache != null) {
        // A non-null cache must already hold a value, since the !! throws on an empty one.
        val data = loadCache.value!!.resultData
        val map = Transformations.map(MutableLiveData<Any?>(data),
            SuccessResultMapper
        )
        // The mapped value is only computed while observed, so observe it once to fill it in.
        val observer = Observer<Any?> { }
        map.observeForever(observer)
        map.removeObserver(observer)
        // A cached result ends the request without calling the api
        map.value?.let {
            dispatchResult(it, onSuccess, onFail )
            return
        }
    }
    dispatchResult(ResultData.start(), onSuccess, onFail )
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of being turned into an error
        // response.
        if (throwable is CancellationException) throw throwable
        ApiResponse.create(
            ExceptionHandle.handleException(
                throwable
            )
        )
    }
    var appResult: AppResult<*>? = null
    when (response) {
        is ApiSuccessResponse -> {
            // If the transformer is absent or returns null, appResult stays null, nothing is
            // saved, and the code check below falls to the -100 error.
            appResult = action.transformer?.invoke(response.body)
            appResult?.apply {
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        notifyResult(saveCache, appResult)
                    }
                }
            }

        }
        is ApiEmptyResponse -> {}
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            dispatchResult(ResultData.error(response.exception), onSuccess, onFail )
        }
    }
    // Only success responses are judged by code; an empty response ends with just the complete
    // state.
    if (response is ApiSuccessResponse) {
        when (appResult?.code) {
            0 -> {
                dispatchResult(ResultData.success(appResult!!.resultData, false), onSuccess, onFail )
            }
            -1, 488888888 -> {
                // These two codes report -1 with the result message rather than the returned code.
                dispatchResult(ResultData.error(AppException(-1, appResult?.resultMessage)), onSuccess, onFail )
            }
            else -> {
                dispatchResult(ResultData.error(AppException(
                    appResult?.resultCode ?: -100,
                    appResult?.resultMessage
                )), onSuccess, onFail )
            }
        }
    }
    // Sent on every non-cached path, after errors too.
    dispatchResult(ResultData.complete(appResult?.resultData), onSuccess, onFail )
}


private fun dispatchResult(result: ResultData<Any?>,
                   onSuccess: () -> Unit,
                   onFail: (appException: AppException) -> Unit) {
    when {
        result.requestStatus == RequestStatus.SUCCESS -> {
            // Success with null data, such as a null cached value or resultData, calls nothing.
            result.data?.let {
                onSuccess()
            }
        }
        result.requestStatus == RequestStatus.ERROR -> {
            result.error?.let { it1 ->
                onFail(it1)
            }
        }
    }
}
