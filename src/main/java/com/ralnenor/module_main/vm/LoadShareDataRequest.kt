/*
 * Loads share data, using a cached result when one exists and otherwise calling requestAction.api.
 * A cache hit is wrapped as a success and the function returns early. Otherwise the response is
 * passed through the transformer, saved to cache on the IO dispatcher, and mapped by its code to a
 * success or error ResultData. At each stage, from start to complete, onSuccess is called only
 * when the status is SUCCESS and the data is a LeaderShareModel.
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
import com.ralnenor.module_main.model.LeaderShareModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/// 数据请求，加载分享数据
suspend fun loadShareDataRequest(
    requestAction: RequestAction<AppResult<*>, AppResult<*>>,
    onSuccess: (LeaderShareModel) -> Unit
) {
//这里缓存的数据类型为，直接是模型
    requestAction.mLoadCache?.invoke()?.let {
        /// 数据缓存不为空请求缓存的数据
        val resultData = it.value!!.resultData
        // Cached data is marked success with true, unlike the false given to network data in the
        // code-0 branch.
        val liveData = Transformations.map(MutableLiveData(resultData)) { cached ->
            ResultData.success(cached, true)
        }
        // Any non-null wrapped value ends the call here, even when its status is not SUCCESS. Only
        // a null value falls through to the network request.
        liveData.value?.let { cacheResultData ->
            if (cacheResultData.requestStatus == RequestStatus.SUCCESS) {
                (cacheResultData.data as? LeaderShareModel)?.let(onSuccess)
            }
            // A cache hit skips both the network call and the complete step.
            return
        }
    }
    //开始请求数据
    with(ResultData.start<Any>()) {
        // The start result goes through the same status check as every later stage.
        if (requestStatus == RequestStatus.SUCCESS) {
            (data as? LeaderShareModel)?.let(onSuccess)
        }
    }
    // Exceptions from the api call other than cancellation are turned into an error response, so
    // a thrown request still reaches the complete step below.
    val apiResponse = try {
        val appResult = requestAction.api?.invoke()
        ApiResponse.create(appResult)
    } catch (ex: Throwable) {
        // Cancellation is rethrown so that coroutine cancellation propagates instead of being
        // reported as an error response.
        if (ex is CancellationException) throw ex
        ApiResponse.create(ExceptionHandle.handleException(ex))
    }
    // This stays null for empty and error responses, so the complete step then receives null data.
    var transformerBackData: AppResult<*>? = null

    when (apiResponse) {
        is ApiEmptyResponse -> Unit
        is ApiSuccessResponse -> {
            // The cache is written only when the transformer returns non-null. withContext
            // suspends until the save finishes, so the code check below runs after it.
            transformerBackData = requestAction.transformer?.invoke(apiResponse.body).takeIf {
                it != null
            }?.also { backData ->
                // 缓存写入放到 IO 线程
                requestAction.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(backData)
                    }
                }
            }
            // Code 0 is treated as success. -1 and 488888888 both become an error with code -1.
            // Any other code becomes an error with resultCode. If the transformer returned null,
            // the else branch builds AppException(-100, null).
            when (transformerBackData?.code) {
                0 -> {
                    // Code 0 can only match a non-null transformerBackData, so the !! holds here.
                    with(ResultData.success<Any?>(transformerBackData!!.resultData, false)) {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            (data as? LeaderShareModel)?.let(onSuccess)
                        }
                    }
                }
                -1,
                488888888 -> {
                    with(
                        ResultData.error<Any?>(
                            AppException(
                                -1,
                                transformerBackData?.resultMessage
                            )
                        )
                    ) {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            (data as? LeaderShareModel)?.let(onSuccess)
                        }
                    }
                }
                else -> {
                    with(
                        ResultData.error<Any?>(
                            AppException(
                                transformerBackData?.resultCode ?: -100,
                                transformerBackData?.resultMessage
                            )
                        )
                    ) {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            (data as? LeaderShareModel)?.let(onSuccess)
                        }
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            with(ResultData.error<Any>(apiResponse.exception)) {
                if (requestStatus == RequestStatus.SUCCESS) {
                    (data as? LeaderShareModel)?.let(onSuccess)
                }
            }
        }
    }

    // This runs after every network path and carries the transformed resultData, or null.
    with(
        ResultData.complete<Any?>(transformerBackData?.resultData)
    ) {
        if (requestStatus == RequestStatus.SUCCESS) {
            (data as? LeaderShareModel)?.let(onSuccess)
        }
    }
}
