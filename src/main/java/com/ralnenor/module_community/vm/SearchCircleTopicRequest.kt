/*
 * Runs one topic search for a circle and pushes the outcome into CommunityDetailListViewModel. run
 * first asks the RequestAction's cache loader; if that holds data, the data is delivered and run
 * stops. Otherwise run calls the API, transforms the body and caches it, then maps the result code
 * to success or error. Every state goes through deliver, which acts only on SUCCESS and ERROR, so
 * the start and complete states sent here cause no view model call.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.LiveData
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
import com.ralnenor.module_community.net.communitySearchTopicToModel
import com.ralnenor.module_community.net.entiy.CommunitySearchTopicEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class SearchCircleTopicRequest(
    private val action: RequestAction<AppResult<*>, AppResult<*>>,
    private val viewModel: CommunityDetailListViewModel,
    private val key: String
) {
    suspend fun run() {
        var localSource: LiveData<AppResult<*>>? = null
        var data: AppResult<*>? = null
        action.mLoadCache?.let {
            localSource = it.invoke() // 加载缓存数据
            localSource?.let {
                // Cached data is rewrapped as a success flagged true. If the cached value has no
                // resultData, the LiveData holds null and run falls through to the network call.
                val sourceLiveData = MutableLiveData(it.value!!.resultData?.let { cached ->
                    ResultData.success(cached, true)
                })
                if (null != sourceLiveData.value) {
                    deliver(sourceLiveData.value!!)
                    // A cache hit returns here, so it skips the API call, the cache write and the
                    // complete state.
                    return
                }
            }
        }
        deliver(ResultData.start<Any>()) // 还没加载到任何数据，发送了请求
        // Exceptions from the API call other than cancellation are turned into an error response
        // instead of escaping run.
        val responseData: ApiResponse<AppResult<*>> = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops instead of reporting an error.
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        // 当数据请求成功，进行结果转换
        when (responseData) {
            is ApiSuccessResponse -> {
                // Without a transformer, result is null and handleResult reports error -100.
                val result: AppResult<*>? = action.transformer?.invoke(responseData.body)
                result?.also {
                    action.mSaveCache?.let {
                        // The cache write runs on the IO dispatcher, and run waits for it before
                        // handling the result.
                        withContext(Dispatchers.IO) {
                            it.invoke(result) // 异步对数据进行缓存
                        }
                    }
                }
                data = result
                handleResult(data)
            }
            is ApiErrorResponse -> {
                L.e("出错数据", responseData.toString())
                deliver(ResultData.error<Any>(responseData.exception))
            }
            is ApiEmptyResponse -> {
                //nothing
            }
        }
        // data is set only on a success response, so after an error or empty response complete
        // carries null.
        deliver(ResultData.complete(data?.resultData))

    }

    /** 分发不同Code结果 */
    private fun handleResult(result: AppResult<*>?) {
        // Example: code 0 gives success with the flag false. Code 5 with a null resultCode gives
        // error -100. A null result also falls to else, giving -100 with a null message.
        val subResult: ResultData<*> = when (result?.code) {
            0 -> ResultData.success(result.resultData, false)
            -1 -> ResultData.error<Any>(AppException(errCode = -1, errorMsg = result?.resultMessage))
            // This code is reported with errCode -1, the same as code -1.
            488888888 -> ResultData.error<Any>(AppException(errCode = -1, errorMsg = result?.resultMessage))
            else -> ResultData.error<Any>(AppException(errCode = result?.resultCode ?: -100,
                    errorMsg = result?.resultMessage))
        }
        deliver(subResult)
    }

    private fun deliver(data: ResultData<*>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> {
                data.data?.let {
                    viewModel.onLoadListSuccess(
                        communitySearchTopicToModel(key, it as CommunitySearchTopicEntity).data)
                }
            }
            RequestStatus.ERROR ->
                viewModel.onLoadError(data.error?.errCode, data.error?.errorMsg)
            else -> {}
        }
    }
}
