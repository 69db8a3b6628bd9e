/*
 * Runs one request described by a RequestAction and reports each stage through onSuccess. If the
 * cache loader yields data, that data is reported as a cached success and the function returns
 * without calling the network. Otherwise it reports a start, calls the api, turns thrown failures
 * into error responses, and transforms successful bodies, caching them when a saver is set. It
 * then reports by result code and ends with a completion. Every stage builds a ResultData, but
 * onSuccess is called only when that ResultData's status is SUCCESS.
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

suspend fun loadBannerRequest(action: RequestAction<AppResult<*>, AppResult<*>>, onSuccess: (data: Any?) -> Unit) {
    //获取缓存数据
    val localCacheData = action.mLoadCache?.invoke()
    localCacheData?.let {
        // The !! throws if the cache holder has no value; the cached resultData is wrapped as a
        // success flagged as coming from cache.
        val data = Transformations.map(MutableLiveData(localCacheData.value!!.resultData)) {
            ResultData.success(it, true)
        }
        // Returns only when the mapped value is present, so the network call is skipped in that
        // case.
        data.value?.run {
            if (requestStatus == RequestStatus.SUCCESS) { onSuccess(data.value?.data) }
            return
        }
    }
    with(ResultData.start<Any>()) { if (requestStatus == RequestStatus.SUCCESS) onSuccess(data) }

    //获取原始返回的数据
    val apiResponse = kotlin.runCatching { ApiResponse.create(action.api?.invoke()) }
        // 这里的action可能出现网络异常等情况，这里捕获后统一处理
        .getOrElse {
            // Cancellation is rethrown so the coroutine stops instead of the cancellation becoming
            // an error response.
            if (it is CancellationException) throw it
            ApiResponse.create(ExceptionHandle.handleException(it))
        }

    // Empty and error responses leave result null, so completion then carries null data.
    val result: AppResult<*>? = when (apiResponse) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiSuccessResponse -> {
            //将原始数据转换成最终数据
            val tempResult = action.transformer?.invoke(apiResponse.body)
            // Saving happens only when the transformer returns non-null and mSaveCache is set; it
            // suspends on the IO dispatcher, so the cache is written before any result is
            // reported.
            tempResult?.run {
                action.mSaveCache?.run {  //保存缓存
                    withContext(Dispatchers.IO) {
                        invoke(tempResult)
                    }
                }
            }
            tempResult
        }
        is ApiErrorResponse -> {
            L.e("出错数据", "$apiResponse")
            with(ResultData.error<Any>(apiResponse.exception)) {
                if (requestStatus == RequestStatus.SUCCESS) onSuccess(data)
            }
            null
        }
    }

    // 只有成功响应才处理返回码
    if (apiResponse is ApiSuccessResponse) {
        when {
            // A null result matches neither code check and falls to the last branch, giving an
            // error with code -100 and a null message.
            result?.code == 0 -> {   //处理请求结果
                with(ResultData.success(result.resultData, isCache = false)) {
                    if (requestStatus == RequestStatus.SUCCESS) onSuccess(data)
                }
            }
            // Both codes map to an AppException with code -1 and the result's message.
            result?.code == -1 || result?.code == 488888888 -> {
                with(ResultData.error<Any>(AppException(-1, result?.resultMessage))) {
                    if (requestStatus == RequestStatus.SUCCESS) onSuccess(data)
                }
            }
            else -> {
                //其它异常
                with(ResultData.error<Any>(AppException(result?.resultCode ?: -100, result?.resultMessage))) {
                    if (requestStatus == RequestStatus.SUCCESS) onSuccess(data)
                }
            }
        }
    }

    // Reached on every path except the early cache return or a rethrown exception.
    with(ResultData.complete(result?.resultData)) {  // 请求完成
        if (requestStatus == RequestStatus.SUCCESS) onSuccess(data)
    }
}
