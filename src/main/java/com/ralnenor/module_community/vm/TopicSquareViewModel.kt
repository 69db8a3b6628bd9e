/*
 * Loads the topic square list and publishes successful data through topicSquareListData. A
 * RequestAction holds the api lambda, and one coroutine then walks through the request: it tries
 * the action's cache loader first, otherwise reports start, calls the api, wraps the outcome in an
 * ApiResponse and turns the AppResult code into a success or an error, then reports completion.
 * Every state goes through the local onRequestResult. Only a SUCCESS state with non-null data
 * reaches the LiveData.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.ralnenor.lib_base.viewmodel.BaseViewModel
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
import com.ralnenor.module_community.model.TopicSquareModel
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 说明: 话题广场页面
 */
class TopicSquareViewModel(application: Application) : BaseViewModel(application) {

    var topicSquareListData = MutableLiveData<TopicSquareModel>()

    /**
     * 获取话题推荐列表数据
     */
    fun requestTopicSquareListData() {
        // Input and output types are the same AppResult, and only api is assigned here.
        val requestAction = RequestAction<AppResult<TopicSquareModel>, AppResult<TopicSquareModel>>()

        requestAction.api {
            // Requests the list with the arguments 0 and 10.
            communityApiService().getTopicSquareListData(0, 10)
        }

        // 成功且有数据时发送到 topicSquareListData，失败只打日志
        fun onRequestResult(data: ResultData<TopicSquareModel>) {
            // Statuses other than SUCCESS and ERROR are ignored, so start and complete states do
            // not touch the LiveData.
            if (data.requestStatus == RequestStatus.SUCCESS) {
                LogUtils.d("请求成功")
                if (data.data != null) {
                    topicSquareListData.postValue(data.data)
                }
            } else if (data.requestStatus == RequestStatus.ERROR) {
                LogUtils.d("请求失败")
            }
        }

        viewModelScope.launch {
            // 有缓存时直接使用缓存结果
            val cacheData = requestAction.mLoadCache?.invoke()
            if (cacheData != null) {
                // The cache loader's LiveData must hold a value, or the !! throws. Its resultData
                // is wrapped as a success flagged as coming from cache.
                val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                // The network call is skipped only when the mapped cache value is non-null.
                if (cacheResult.value != null) {
                    onRequestResult(cacheResult.value!!)
                    return@launch
                }
            }

            onRequestResult(ResultData.start())

            // Exceptions thrown by the api call, other than cancellation, are turned into an error
            // response here, so the when below always gets an ApiResponse.
            val apiResponse = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine stops normally instead of being turned
                // into an error response.
                if (e is CancellationException) throw e
                ApiResponse.create(ExceptionHandle.handleException(e))
            }

            // result stays null for empty and error responses, so the final complete state then
            // carries null data.
            var result: AppResult<TopicSquareModel>? = null
            when (apiResponse) {
                is ApiEmptyResponse -> {
                }
                is ApiSuccessResponse -> {
                    // If no transformer is set, successResult is null, nothing is cached and the
                    // code check falls to else. That produces AppException(-100, null).
                    val successResult = requestAction.transformer?.invoke(apiResponse.body)
                    result = successResult
                    if (successResult != null) {
                        val saveCache = requestAction.mSaveCache
                        if (saveCache != null) {
                            // The cache is written on the IO dispatcher, and writing finishes
                            // before any result is reported.
                            withContext(Dispatchers.IO) {
                                saveCache.invoke(successResult)
                            }
                        }
                    }
                    // Code 0 is a fresh, non-cache success. Codes -1 and 488888888 both become an
                    // error with code -1. Any other code keeps resultCode, or -100 when it is
                    // missing.
                    when (successResult?.code) {
                        0 -> onRequestResult(ResultData.success(successResult.resultData, false))
                        -1, 488888888 -> onRequestResult(
                            ResultData.error(AppException(-1, successResult?.resultMessage))
                        )
                        else -> onRequestResult(
                            ResultData.error(
                                AppException(
                                    successResult?.resultCode ?: -100,
                                    successResult?.resultMessage
                                )
                            )
                        )
                    }
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", apiResponse.toString())
                    onRequestResult(ResultData.error(apiResponse.exception))
                }
            }

            // Completion is sent after every network path. It is skipped only by the early cache
            // return or by cancellation.
            onRequestResult(ResultData.complete(result?.resultData))
        }
    }
}
