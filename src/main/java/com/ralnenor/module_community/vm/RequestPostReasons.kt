/*
 * Fills the shared postReason list with post-reason entities, using a cached result when one is
 * available and otherwise calling the API held by the RequestAction. The action supplies each
 * step: mLoadCache reads a cached LiveData, api makes the call, transformer turns the response
 * body into an AppResult, and mSaveCache stores that result. At each stage (cache, start,
 * response, complete) a ResultData is built. When that ResultData reports SUCCESS with non-null
 * data, its list replaces the contents of postReason. The function suspends, so it must run in a
 * coroutine, and cache saving switches to the IO dispatcher.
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
import com.ralnenor.module_community.model.postReason
import com.ralnenor.module_community.net.entiy.CommunityReasonsEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun requestPostReasons(action: RequestAction<AppResult<List<CommunityReasonsEntity>?>, AppResult<List<CommunityReasonsEntity>?>>) {
    // Runs only when mLoadCache is set and returns a LiveData. The !! on the next line throws if
    // that LiveData holds no value.
    action.mLoadCache?.invoke()?.let {
        val baseBean = it.value!!
        val liveData = MutableLiveData<List<CommunityReasonsEntity>?>(baseBean.resultData)
        // Cached data is wrapped as a success with the flag true, while network data later uses
        // false.
        val data = Transformations.map(liveData) {
            return@map ResultData.success(it, true)
        }
        // The return ends the function only when data.value is non-null. Otherwise execution falls
        // through to the network request.
        data.value?.let { resultData ->
            if (resultData.requestStatus == RequestStatus.SUCCESS) {
                if (resultData.data != null) {
                    // clear followed by addAll replaces the list rather than appending, so
                    // repeated calls leave no duplicate entries.
                    postReason.clear()
                    postReason.addAll(resultData.data as List<CommunityReasonsEntity>)
                }
            }
            return
        }
    }
    // The start result goes through the same SUCCESS and non-null check as every later stage
    // before it may touch postReason.
    val resultData = ResultData.start<Any>()
    if (resultData.requestStatus == RequestStatus.SUCCESS) {
        if ((resultData.data as List<CommunityReasonsEntity>?) != null) {
            postReason.clear()
            postReason.addAll(resultData.data as List<CommunityReasonsEntity>)
        }
    }

    // Stays null unless the response is a success and a transformer is set, and it feeds the
    // complete step at the end.
    var appResult: AppResult<List<CommunityReasonsEntity>?>? = null

    val response = try {
        // When api is null, null is passed to ApiResponse.create.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine can stop instead of being turned into an error
        // response.
        if (e is CancellationException) throw e
        // Any other exception from the API call is turned into a response rather than thrown, so
        // the complete step below still runs.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    when (response) {
        is ApiEmptyResponse -> {
        }

        is ApiSuccessResponse -> {
            val appResponse = action.transformer?.invoke(response.body)
            appResult = appResponse
            // The cache is written before the code is checked, so any non-null transformed result
            // is saved, error codes included.
            action.mSaveCache?.let {
                if (appResponse != null) {
                    withContext(Dispatchers.IO) {
                        it(appResponse)
                    }
                }
            }

            // codes -1 and 488888888 are both reported as -1
            val resultData: ResultData<*> = when (appResult?.code) {
                // Only code 0 produces a success result, built from the list in appResult.
                0 -> {
                    ResultData.success(appResult?.resultData, false)
                }

                -1, 488888888 -> {
                    ResultData.error<Any>(
                        AppException(
                            -1,
                            appResult?.resultMessage
                        )
                    )
                }

                else -> {
                    // Keeps the server's resultCode and falls back to -100. For example, with no
                    // transformer both code and resultCode are null, giving -100 and a null
                    // message.
                    ResultData.error<Any>(
                        AppException(
                            appResult?.resultCode ?: -100,
                            appResult?.resultMessage
                        )
                    )
                }
            }
            if (resultData.requestStatus == RequestStatus.SUCCESS) {
                if ((resultData.data as List<CommunityReasonsEntity>?) != null) {
                    postReason.clear()
                    postReason.addAll(resultData.data as List<CommunityReasonsEntity>)
                }
            }
        }

        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            // The exception from the error response is wrapped, and postReason is left unchanged
            // unless this result reports SUCCESS.
            val resultData = ResultData.error<Any>(response.exception)
            if (resultData.requestStatus == RequestStatus.SUCCESS) {
                if ((resultData.data as List<CommunityReasonsEntity>?) != null) {
                    postReason.clear()
                    postReason.addAll(resultData.data as List<CommunityReasonsEntity>)
                }
            }
        }
    }

    // Built from appResult's data, so after an empty or error response it carries null and the
    // null check below leaves postReason as it was.
    val completeResultData = ResultData.complete(appResult?.resultData)
    if (completeResultData.requestStatus == RequestStatus.SUCCESS) {
        if (completeResultData.data != null) {
            postReason.clear()
            postReason.addAll(completeResultData.data as List<CommunityReasonsEntity>)
        }
    }

}
