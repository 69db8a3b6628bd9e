/*
 * Loads the live list for a LiveVideoViewModel and reports each stage through onLoadListSuccess or
 * onLoadError, chosen by the stage's requestStatus. When the cache loader yields a value, that
 * cached result is reported and the function returns. Otherwise it reports a start state, then the
 * network outcome, then a complete state, in that order. The local appResult carries the
 * transformed response from the network step into the complete step.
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
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.model.ResultList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend inline fun LiveVideoViewModel.simpleRequestData(requestAction: RequestAction<AppResult<ResultList<LiveModel>>, AppResult<ResultList<LiveModel>>>) {
    // This path runs only when mLoadCache is set and returns non-null; the cached data is marked
    // as cached (true) to tell it apart from fresh data.
    requestAction.mLoadCache?.invoke()?.let {
        // 将缓存数据包装为已缓存的成功结果
        val map = Transformations.map(MutableLiveData(it.value!!.resultData)) {
            ResultData.success(it, true)
        }
        map.value?.let {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    //请求成功
                    onLoadListSuccess(it.data?.list)
                }
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {
                }
            }
            // Returning here skips the start, network and complete steps whenever the mapped value
            // is non-null.
            return
        }
    }
    val liveResultData = ResultData.start<ResultList<LiveModel>>()
    when (liveResultData.requestStatus) {
        RequestStatus.SUCCESS -> {
            //请求成功
            onLoadListSuccess(liveResultData.data?.list)
        }
        RequestStatus.ERROR -> onLoadError(liveResultData.error?.errCode, liveResultData.error?.errorMsg)
        else -> {
        }
    }
    // Declared outside the when so the complete step can read it; it stays null on the empty and
    // error paths.
    var appResult: AppResult<ResultList<LiveModel>>? = null
    val response = try {
        ApiResponse.create(requestAction.api?.invoke())
    } catch (ex: Throwable) {
        // Cancellation is rethrown so coroutine cancellation propagates instead of being reported
        // as a load error.
        if (ex is CancellationException) throw ex
        // Any other thrown exception is turned into an error response here, so the
        // ApiErrorResponse branch handles failures as well.
        ApiResponse.create<AppResult<ResultList<LiveModel>>>(ExceptionHandle.handleException(ex))
    }
    when (response) {
        is ApiEmptyResponse -> {
            //请求成功
        }
        is ApiSuccessResponse -> {
            //请求成功
            appResult = requestAction.transformer?.invoke(response.body)
            // The result is saved on the IO dispatcher and waited for before any success or error
            // is reported.
            appResult?.let { item ->
                requestAction.mSaveCache?.let {
                    withContext(Dispatchers.IO) {
                        it.invoke(item)
                    }
                }
            }
            // If code is 0, the outcome is success with cached set to false. Codes -1 and
            // 488888888 both become errCode -1. Any other code, including a null appResult when no
            // transformer is set, uses resultCode or falls back to -100.
            val responseData = when (appResult?.code) {
                0 -> {//请求成功
                    ResultData.success(appResult?.resultData, false)

                }
                -1, 488888888 -> {//请求失败
                    ResultData.error<ResultList<LiveModel>>(AppException(-1, appResult?.resultMessage))

                }
                else -> {//请求失败
                    ResultData.error<ResultList<LiveModel>>(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage))

                }
            }
            when (responseData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    //请求成功
                    onLoadListSuccess(responseData.data?.list)
                }
                RequestStatus.ERROR -> {
                    //请求失败
                    onLoadError(responseData.error?.errCode, responseData.error?.errorMsg)
                }
                else -> {
                }
            }
        }
        is ApiErrorResponse -> {
            //请求失败
            L.e("出错数据", response.toString())
            val errorData = ResultData.error<ResultList<LiveModel>>(response.exception)
            when (errorData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    //请求成功
                    onLoadListSuccess(errorData.data?.list)
                }
                RequestStatus.ERROR -> {
                    //请求失败
                    onLoadError(errorData.error?.errCode, errorData.error?.errorMsg)

                }
                else -> {
                }
            }
        }
    }
    // Only the success path has set appResult here, so on the empty and error paths complete
    // receives null data.
    val completeData = ResultData.complete(appResult?.resultData)
    when (completeData.requestStatus) {
        RequestStatus.SUCCESS -> {
            //请求成功
            onLoadListSuccess(completeData.data?.list)
        }
        RequestStatus.ERROR -> {
            //请求失败
            onLoadError(completeData.error?.errCode, completeData.error?.errorMsg)

        }
        else -> {
        }
    }

}
