/*
 * Runs one topic-square list request and reports each stage to a CommunitySearchViewModel. A
 * loaded cache whose resultData is non-null is delivered as success and ends the run. Otherwise it
 * emits a start state and calls the action's api, wrapping the outcome or the thrown error as an
 * ApiResponse. A successful body is transformed, saved on the IO dispatcher and mapped by its code
 * to success or error, and a complete state ends the run. Every state goes through the same
 * dispatch: SUCCESS data reaches onLoadListSuccess, ERROR reaches onLoadError with code and
 * message, and other statuses are ignored.
 */
package com.ralnenor.module_community.vm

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
import com.ralnenor.module_community.model.TopicSquareModel
import com.ralnenor.module_community.net.communityTopicToModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * action supplies the cache loader, api call, transformer and cache saver; model receives every
 * reported state.
 */
class TopicSquareListSimpleRequest(
    private val action: RequestAction<AppResult<*>, AppResult<*>>,
    private val model: CommunitySearchViewModel
) {
    suspend fun execute() {
        // A usable cached result ends the request without calling the api
        action.mLoadCache?.invoke()?.let { cache ->
            val cacheResult = MutableLiveData(cache.value!!.resultData?.let {
                ResultData.success(it, true)
            })
            if (cacheResult.value != null) {
                cacheResult.value!!.let {
                    when (it.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            // data must be a TopicSquareModel, or the cast throws before the model
                            // is notified.
                            it.data?.let { data ->
                                model.onLoadListSuccess(communityTopicToModel(data as TopicSquareModel).data)
                            }
                        }
                        RequestStatus.ERROR -> {
                            model.onLoadError(it.error?.errCode, it.error?.errorMsg)
                        }
                        else -> {}
                    }
                }
                return
            }
        }
        // The start state goes through the same dispatch before the api call is made.
        ResultData.start<Any>().let {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    it.data?.let { data ->
                        model.onLoadListSuccess(communityTopicToModel(data as TopicSquareModel).data)
                    }
                }
                RequestStatus.ERROR -> {
                    model.onLoadError(it.error?.errCode, it.error?.errorMsg)
                }
                else -> {}
            }
        }

        // Keeps the transformed result for the final complete state; it stays null for empty and
        // error responses.
        var result: AppResult<*>? = null
        when(val apiResponse = try {
            val request = action.api?.invoke()
            ApiResponse.create(request)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops instead of being reported as a
            // load error.
            if (e is CancellationException) throw e
            // Other failures are converted by ExceptionHandle and wrapped as a response, so they
            // are matched by the when below.
            var error = ExceptionHandle.handleException(e)
            ApiResponse.create(error)
        }) {
            is ApiEmptyResponse -> Unit
            is ApiSuccessResponse -> {
                val transformResult = action.transformer?.invoke(apiResponse.body)
                result = transformResult
                transformResult?.let {
                    // Saving needs both a non-null transform result and a save callback; it runs
                    // on Dispatchers.IO and finishes before the code is mapped.
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) {
                            saveCache(transformResult)
                        }
                    }
                }
                // 0 is success; -1 and 488888888 are reported as error -1
                when(transformResult?.code) {
                    // Code 0 means transformResult is non-null, so this !! cannot fail.
                    0 -> ResultData.success(transformResult!!.resultData, false)
                    -1 -> {
                        ResultData.error(AppException(-1, transformResult?.resultMessage))
                    }
                    488888888 -> {
                        ResultData.error(AppException(-1, transformResult?.resultMessage))
                    }
                    else -> {
                        // Any other code, including a null transform result, becomes an error
                        // using resultCode, or -100 when that is null; a null result gives
                        // AppException(-100, null).
                        ResultData.error(AppException(transformResult?.resultCode ?: -100, transformResult?.resultMessage))
                    }
                }.let {
                    when (it.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            it.data?.let { data ->
                                model.onLoadListSuccess(communityTopicToModel(data as TopicSquareModel).data)
                            }
                        }
                        RequestStatus.ERROR -> {
                            model.onLoadError(it.error?.errCode, it.error?.errorMsg)
                        }
                        else -> {}
                    }
                }
            }
            is ApiErrorResponse -> {
                // The error response is logged before it is reported to the model.
                L.e("出错数据", "${apiResponse}")
                ResultData.error<Any>(apiResponse.exception).let {
                    when (it.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            it.data?.let { data ->
                                model.onLoadListSuccess(communityTopicToModel(data as TopicSquareModel).data)
                            }
                        }
                        RequestStatus.ERROR -> {
                            model.onLoadError(it.error?.errCode, it.error?.errorMsg)
                        }
                        else -> {}
                    }
                }
            }
        }
        // Complete is reached after every path except a cache hit, carrying the transformed
        // resultData or null.
        ResultData.complete(result?.resultData).let {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    it.data?.let { data ->
                        model.onLoadListSuccess(communityTopicToModel(data as TopicSquareModel).data)
                    }
                }
                RequestStatus.ERROR -> {
                    model.onLoadError(it.error?.errCode, it.error?.errorMsg)
                }
                else -> {}
            }
        }
    }
}
