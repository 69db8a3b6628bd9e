/*
 * Loads the follow list for a FansFollowViewModel and reports each stage through its
 * onLoadListSuccess and onLoadError callbacks. Cached data from the action's mLoadCache is tried
 * first, and if it yields a value the call ends there. Otherwise a start result is reported and
 * the action's api is invoked and wrapped as an ApiResponse. A successful body is transformed,
 * cached on the IO dispatcher and mapped by its code to success or error. A final complete result
 * closes the sequence, and every ResultData passes through the same SUCCESS/ERROR switch.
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

suspend fun getFollowListRequest(
    action: RequestAction,
    model: FansFollowViewModel
) {
    // Serve cached data when present and skip the network request
    action.mLoadCache?.invoke()?.let { liveData ->
        val mutableLiveData = MutableLiveData(
            liveData.value!!.resultData
        )
        // The cached LiveData must already hold a value, since the !! above throws otherwise. The
        // cached result is reported only when the mapped LiveData has a value; if it does not,
        // control falls through to the network request.
        Transformations.map(mutableLiveData, GetFollowListCacheMapper).apply {
            if (value != null) {
                when (value!!.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        model.onLoadListSuccess(value?.data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        model.onLoadError(
                            value?.error?.errCode,
                            value?.error?.errorMsg
                        )
                    }
                    else -> {}
                }
                // Returning here skips the start, network and complete stages entirely.
                return
            }
        }
    }
    // The start result goes through the same status switch, so it reaches the model only if its
    // status is SUCCESS or ERROR.
    ResultData.start<AppResult>().apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                model.onLoadListSuccess(data?.returnData)
            }
            RequestStatus.ERROR -> {
                model.onLoadError(
                    error?.errCode,
                    error?.errorMsg
                )
            }
            else -> {}
        }
    }

    // Stays null unless a success body was transformed, so the complete result receives null after
    // empty or error responses.
    var result: AppResult? = null
    // Any throwable from the API call other than cancellation is turned into an error response
    // instead of propagating.
    val response = try {
        // A null api lambda passes null into ApiResponse.create.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Rethrowing cancellation lets coroutine cancellation reach the caller instead of being
        // reported as a load error.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    when (response) {
        is ApiSuccessResponse -> {
            val returnData = action.transformer?.invoke(response.body)
            // A null transform result skips the cache save, and its code is then null, so the else
            // branch below builds AppException(-100, null).
            if (null != returnData) {
                action.mSaveCache?.let { save ->
                    withContext(Dispatchers.IO) {
                        // The function suspends until the save finishes on the IO dispatcher, so
                        // results are reported only after caching.
                        save(returnData)
                    }
                }
            }
            result = returnData
            // Code 0 yields a success with the flag false. Codes -1 and 488888888 both become an
            // error with code -1. Any other code becomes an error carrying the result's
            // resultCode, or -100 when that is absent.
            when (result?.code) {
                0 -> ResultData.success(
                    result?.resultData,
                    false
                )
                -1, 488888888 -> ResultData.error(
                    AppException(
                        -1,
                        result?.resultMessage
                    )
                )
                else -> ResultData.error(
                    AppException(
                        result?.resultCode ?: -100,
                        result?.resultMessage
                    )
                )
            }.apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        model.onLoadListSuccess(data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        model.onLoadError(
                            error?.errCode,
                            error?.errorMsg
                        )
                    }
                    else -> {}
                }
            }
        }
        is ApiEmptyResponse -> {
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            // The exception carried by the error response becomes the error whose code and message
            // go to onLoadError.
            ResultData.error<AppException>(response.exception).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        model.onLoadListSuccess(data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        model.onLoadError(
                            error?.errCode,
                            error?.errorMsg
                        )
                    }
                    else -> {}
                }
            }
        }
    }
    // Runs after every response kind, including an empty response, which dispatches nothing else.
    ResultData.complete(result?.resultData).apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                model.onLoadListSuccess(data?.returnData)
            }
            RequestStatus.ERROR -> {
                model.onLoadError(
                    error?.errCode,
                    error?.errorMsg
                )
            }
            else -> {}
        }
    }
}
