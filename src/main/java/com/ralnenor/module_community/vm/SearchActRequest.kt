/*
 * Runs one activity search for CommunitySearchViewModel as a sequence of ResultData stages: an
 * optional cached result, then start, the network result and complete. Each stage goes through
 * requestCache with the same callbacks, so successes reach onLoadListSuccess as converted
 * ActivityPage data and errors reach onLoadError.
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
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.net.communityActCovert
import com.ralnenor.module_community.net.entiy.ActivityPage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun CommunitySearchViewModel.searchActRequest(action: RequestAction) {
    // When mLoadCache yields LiveData, its value must be a non-null AppResult, or the !! throws.
    action.mLoadCache?.invoke()?.let { liveData ->
        val data = (liveData.value!! as AppResult<*>).resultData
        val cacheResult = Transformations.map(MutableLiveData(data)) {
            ResultData.success(it, true)
        }
        // A cached result replaces the network request
        cacheResult.value?.let { cache ->
            cache.requestCache(
                onStart = {},
                onSuccess = {
                    it?.let {
                        onLoadListSuccess(communityActCovert(it as ActivityPage))
                    }
                },
                onError = { errorMsg, errCode ->
                    onLoadError(errCode, errorMsg)
                },
                onComplete = {}
            )
            // Returning here skips the start, network and complete stages entirely.
            return
        }
    }

    val startResultData = ResultData.start()
    startResultData.requestCache(
        onStart = {},
        onSuccess = {
            it?.let {
                onLoadListSuccess(communityActCovert(it as ActivityPage))
            }
        },
        onError = { errorMsg, errCode ->
            onLoadError(errCode, errorMsg)
        },
        onComplete = {}
    )

    // Any thrown exception other than cancellation becomes an error response, so a failed call
    // reaches onLoadError rather than escaping this function.
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation still propagates instead of becoming
        // an error response.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var appResult: AppResult<*>? = null
    // An empty response yields null, so no result stage is sent, but the complete stage below
    // still runs.
    val loadResult = when (response) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            ResultData.error(response.exception)
        }
        is ApiSuccessResponse -> {
            // appResult is kept outside the when so the complete stage can carry its resultData.
            appResult = action.transformer?.invoke(response.body) as AppResult<*>?
            appResult?.let { res ->
                action.mSaveCache?.let { save ->
                    withContext(Dispatchers.IO) {
                        // The save runs on the IO dispatcher before the code is checked, so
                        // results with error codes are cached as well.
                        save.invoke(res)
                    }
                }
            }
            appResult.let {
                // A null appResult gives a null code and falls to the else branch, e.g. code 5
                // with a null resultCode becomes AppException(-100, message).
                when (it?.code) {
                    0 -> {
                        // false marks this as fresh network data, unlike the true used for the
                        // cached result.
                        ResultData.success(it!!.resultData, false)
                    }
                    -1, 488888888 -> {
                        // Both listed codes are reported with error code -1 rather than their own
                        // value.
                        ResultData.error(
                            AppException(
                                -1,
                                it?.resultMessage
                            )
                        )
                    }
                    else -> {
                        //其他错误的处理
                        ResultData.error(
                            AppException(
                                it?.resultCode ?: -100,
                                it?.resultMessage
                            )
                        )
                    }
                }
            }
        }
    }
    loadResult?.requestCache(
        onStart = {},
        onSuccess = {
            it?.let {
                onLoadListSuccess(communityActCovert(it as ActivityPage))
            }
        },
        onError = { errorMsg, errCode ->
            onLoadError(errCode, errorMsg)
        },
        onComplete = {}
    )

    // Complete carries null data after an empty response or when the transformer returned null.
    val completeResult = ResultData.complete(appResult?.resultData)
    completeResult.requestCache(
        onStart = {},
        onSuccess = {
            it?.let {
                onLoadListSuccess(communityActCovert(it as ActivityPage))
            }
        },
        onError = { errorMsg, errCode ->
            onLoadError(errCode, errorMsg)
        },
        onComplete = {}
    )
}
