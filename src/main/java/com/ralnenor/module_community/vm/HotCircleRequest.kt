/*
 * Runs one hot-circle search for CommunitySearchViewModel, trying a cached result first and
 * otherwise calling the network. run passes every outcome to handle as a ResultData. handle turns
 * a success into a list posted to hotCircleEvent and an error into onLoadError. The RequestAction
 * supplies the api call, the transformer that turns the response body into an AppResult, and
 * optional hooks for loading and saving the cache.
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
import com.ralnenor.module_community.net.entiy.CommunityHotCircleEntity
import com.ralnenor.module_community.net.communitySearchHotCircle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

internal class HotCircleRequest(
    private val action: RequestAction,
    private val viewModel: CommunitySearchViewModel
) {
    suspend fun run() {
        // If the cached value, once mapped by HotCircleCacheMapper, is non-null, it is handled and
        // run returns, so no START, network call or COMPLETE follows.
        action.mLoadCache?.let {
            it.invoke()?.let {
                val map: LiveData<ResultData<CommunityHotCircleEntity>> =
                    Transformations.map(MutableLiveData(it.value!!.resultData), HotCircleCacheMapper)
                map.value?.let {
                    handle(it)
                    return@run
                }
            }
        }
        handle(ResultData.start())
        val response =
            try {
                ApiResponse.create(action.api?.invoke())
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(throwable))
            }
        val resultData =
            when (response) {
                is ApiSuccessResponse -> {
                    val result =
                        action.transformer?.invoke(
                            response.body
                        ) as AppResult<CommunityHotCircleEntity>?
                    result?.let {
                        // The save runs on the IO dispatcher only when the transformer gave a
                        // non-null result and a save hook is set, and it finishes before the
                        // result is handled.
                        action.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                HotCircleSaveCache(it, this@HotCircleRequest, result).invoke()
                            }
                        }
                    }
                    handle(
                        ((result?.code))?.let {
                            when (it) {
                                0 -> {
                                    ResultData.success(result.resultData, false)
                                }

                                -1, 488888888 -> {
                                    ResultData.error(
                                        AppException(
                                            -1, result.resultMessage
                                        )
                                    )
                                }

                                else -> {
                                    ResultData.error(
                                        AppException(
                                            (result.resultCode), result.resultMessage
                                        )
                                    )
                                }
                            }
                        } ?: ResultData.error(
                            AppException(
                                -100, result?.resultMessage
                            )
                        )
                    )
                    result
                }

                is ApiEmptyResponse -> {
                    // An empty body sends neither success nor error, only the COMPLETE below with
                    // null data.
                    null
                }

                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    handle(ResultData.error(response.exception))
                    null
                }
            }
        // COMPLETE is sent after every network outcome, including after an error.
        handle(ResultData.complete(resultData?.resultData))
    }

    /**
     * Only SUCCESS with non-null data and ERROR reach the view model; START and COMPLETE are
     * ignored.
     */
    private fun handle(data: ResultData<CommunityHotCircleEntity>) {
        // 处理网络数据
        when (data.requestStatus) {
            RequestStatus.START -> {

            }
            RequestStatus.SUCCESS -> {

                data.data?.let {
                    // postValue lets this be called from any thread, and the posted list is a
                    // fresh mutable copy of what communitySearchHotCircle returns.
                    viewModel.hotCircleEvent.postValue(it.communitySearchHotCircle().toMutableList())
                }
            }
            RequestStatus.ERROR -> {
                viewModel.onLoadError(data.error?.errCode, data.error?.errorMsg)
            }
            RequestStatus.COMPLETE -> {

            }
        }
    }

}
