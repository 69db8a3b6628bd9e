/*
 * Runs one request described by a RequestAction and reports its outcome through two callbacks. If
 * the cache loader yields a value, that value is reported and the call ends. Otherwise the api is
 * invoked and its response is wrapped by ApiResponse, transformed, optionally saved, and mapped
 * from its code to success or error.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun previewSimpleRequestData(action: RequestAction<AppResult<*>, AppResult<*>>, onSuccess: (Any) -> Unit, onFail: (Any?) -> Unit) {
    // Only SUCCESS and ERROR statuses reach a callback, and any other status is dropped here.
    val dispatch = { data: ResultData<*>
        ->
        when {
            data.requestStatus == RequestStatus.SUCCESS -> {
                onSuccess.invoke(data.data!!)
            }
            data.requestStatus == RequestStatus.ERROR -> {
                onFail.invoke(data.error)
            }
            else -> Unit
        }
    }
    action.mLoadCache?.invoke()?.run {
        val sourceLiveData = MutableLiveData(value!!.resultData)
        val mCache = Transformations.map(sourceLiveData, SuccessResultMapper)
        // A cached result ends the request without calling the api
        mCache.value?.apply {
            dispatch.invoke(this)
            return
        }
    }
    // Reached only when no cached value was reported.
    dispatch.invoke(ResultData.start<Any>())
    val apiResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops.
        throw e
    } catch (throwable: Throwable) {
        // Exceptions from the api call other than cancellation become an error response rather
        // than escaping.
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    var resultData: AppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {}
        is ApiSuccessResponse -> {
            resultData = action.transformer?.invoke(apiResponse.body)
            if (resultData != null) {
                action.mSaveCache?.let {
                    // The cache is written on the IO dispatcher, only for a non-null transformed
                    // result, and before any outcome is dispatched.
                    withContext(Dispatchers.IO) {
                        it(resultData)
                    }
                }
            }
            // A code of 0 is success. A null result, e.g. when the transformer returns null, falls
            // to the else branch and yields AppException(-100, null).
            when (resultData?.code) {
                0 -> dispatch.invoke(ResultData.success(resultData!!.resultData, false))
                -1, 488888888 -> dispatch.invoke(ResultData.error<Any>(AppException(-1, resultData?.resultMessage)))
                else -> dispatch.invoke(ResultData.error<Any>(AppException(resultData?.resultCode ?: -100, resultData?.resultMessage)))
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            dispatch.invoke(ResultData.error<Any>(apiResponse.exception))
        }
    }
    // Complete follows every api path, carrying the transformed payload, or null for empty and
    // error responses.
    dispatch.invoke(ResultData.complete(resultData?.resultData))
}
