/*
 * Runs one dislike request from start to end and turns each stage into view model calls or the
 * callback. A cached result that exists and maps to non-null data is dispatched in place of any
 * request. Otherwise START shows loading, and the api result is wrapped as a success, error or
 * empty response. A transformed success may be saved on the IO dispatcher, and its code then picks
 * success or error. Finally COMPLETE hides loading.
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

class NewsDetailPostDisLikeRequest(
    private val action: RequestAction<AppResult<*>?, AppResult<*>?>,//封装了请求的所需要的所有数据
    private val viewModel: NewsDetailViewModel,
    private val callback: (Boolean, String?) -> Unit //请求结束的回调
) {
    suspend fun execute() {
        //有缓存 先抛出缓存的数据
        val loadCache = action.mLoadCache
        // On a cache hit, execute returns early, so neither START nor COMPLETE is dispatched and
        // loading is never shown.
        if (loadCache != null) {
            val oldCache = loadCache.invoke()
            oldCache?.let {
                val cache = DisLikeResultMapper.apply(it.value!!.resultData)
                if (cache != null) {
                    handleStatus(cache)
                    return
                }
            }
        }
        //开始请求
        handleStatus(ResultData.start())
        //开始请求
        val response = try {
            // Any throw from the api call other than cancellation becomes an error response rather
            // than escaping execute.
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops instead of reporting an error.
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        var result: AppResult<*>? = null
        //分发状态
        when (response) {
            is ApiSuccessResponse -> {
                result = action.transformer?.invoke(response.body)
                result?.let {
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) {
                            // The save finishes before any status is dispatched, because
                            // withContext suspends until it returns.
                            invokeDisLikeCache(saveCache, result)
                        }
                    }
                }
                // A null result makes code null and falls to else, giving AppException(-100,
                // null); an empty response skips this and only reaches COMPLETE, so the callback
                // is not called.
                when (result?.code) {
                    0 -> {
                        handleStatus(ResultData.success(result!!.resultData, false))
                    }
                    -1, 488888888 -> {
                        val exception = AppException(-1, result?.resultMessage)
                        handleStatus(ResultData.error(exception))
                    }
                    else -> {
                        val exception = AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                        handleStatus(ResultData.error(exception))
                    }
                }
            }
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                handleStatus(ResultData.error(response.exception))
            }
            //无数据状态
            is ApiEmptyResponse -> {
            }
        }
        //请求结束
        handleStatus(ResultData.complete(result?.resultData))
    }

    /**
     * START and COMPLETE toggle the loading indicator, SUCCESS calls back with (true, null), and
     * ERROR calls back with false and the error message; requestStatus must be non-null.
     */
    private fun handleStatus(data: ResultData<Any?>) {
        when (data.requestStatus!!) {
            RequestStatus.START -> {
                viewModel.showLoading()
            }
            RequestStatus.COMPLETE -> {
                viewModel.hideLoading()
            }
            RequestStatus.SUCCESS -> {
                callback(true, null)
            }
            RequestStatus.ERROR -> {
                callback(false, data.error?.errorMsg)
            }
        }
    }
}
