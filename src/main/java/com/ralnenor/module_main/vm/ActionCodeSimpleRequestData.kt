/*
 * Runs one request described by a RequestAction and reports each stage to onResult as a success
 * flag, the caller's actionCode and an optional error message. If the cache loader returns an
 * entry, that entry's data is reported once as a success and the function returns without calling
 * the api. Otherwise it reports the start state, calls the api, passes a success body through the
 * transformer, saves the transformed result to cache and converts it with codeResultData. Error
 * responses are reported through ResultData.error, and the network path ends by reporting the
 * complete state.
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

suspend inline fun <reified T : Any> simpleRequestData(
    requestAction: RequestAction,
    crossinline onResult: (Boolean, Int, String?) -> Unit,
    actionCode: Int
) {
    //如果需要缓存并且有缓存 就使用和网络一样的方式回调到ui
    requestAction.mLoadCache?.let { load ->
        load()?.let {
            // The loaded entry's value must be non-null, or the !! throws before any callback
            // fires.
            val data = it.value!!.resultData
            val transData = ResultDataMapper.apply(data)
            transData.let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> onResult(true, actionCode, null)
                    RequestStatus.ERROR -> onResult(false, actionCode, it.error?.errorMsg)
                }
                // This returns from simpleRequestData itself, which the inline lambdas allow, so a
                // cache hit never reaches the network request.
                return
            }
        }
    }

    // The start state is reported before the api call, so the caller gets a callback before the
    // request finishes.
    val startData = ResultData.start<Any>()
    when (startData.requestStatus) {
        RequestStatus.SUCCESS -> onResult(true, actionCode, null)
        RequestStatus.ERROR -> onResult(false, actionCode, startData.error?.errorMsg)
    }

    // Any exception from the api call other than cancellation is turned into an error response,
    // so the function reports failures through onResult instead of throwing.
    val response = try {
        val call = requestAction.api?.invoke()
        ApiResponse.create<T>(call)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine stops here instead of being reported
        // as a request error.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(
            ExceptionHandle.handleException<T>(
                e
            )
        )
    }
    // finalResult stays null for empty and error responses, so the complete state then carries
    // null data.
    var finalResult: AppResult? = null
    when (response) {
        is ApiEmptyResponse -> Unit
        is ApiSuccessResponse -> {
            val transformedResult: AppResult? =
                requestAction.transformer?.invoke(response.body as T?)
            transformedResult?.let { result ->
                requestAction.mSaveCache?.let {
                    // The cache write runs on the IO dispatcher, and the result is reported only
                    // after it finishes.
                    withContext(Dispatchers.IO) {
                        saveResultToCache(it, result)
                    }
                }
            }
            finalResult = transformedResult
            val resultData = codeResultData(transformedResult)
            when (resultData.requestStatus) {
                RequestStatus.SUCCESS -> onResult(true, actionCode, null)
                RequestStatus.ERROR -> onResult(false, actionCode, resultData.error?.errorMsg)
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            val resultData: ResultData<Any?> =
                ResultData.error<Any>(
                    response.exception
                )
            when (resultData.requestStatus) {
                RequestStatus.SUCCESS -> onResult(true, actionCode, null)
                RequestStatus.ERROR -> onResult(false, actionCode, resultData.error?.errorMsg)
            }
        }
    }
    val completeData: ResultData<Any?> =
        ResultData.complete<Any>(finalResult?.resultData)
    when (completeData.requestStatus) {
        RequestStatus.SUCCESS -> onResult(true, actionCode, null)
        RequestStatus.ERROR -> onResult(false, actionCode, completeData.error?.errorMsg)
    }
}

/**
 * Maps an AppResult to a ResultData: null gives error -100, code 0 gives success, codes -1 and
 * 488888888 give error -1, and any other code gives an error carrying resultCode; for example,
 * code 3 with resultCode 1001 becomes AppException(1001, resultMessage).
 */
fun codeResultData(appResult: AppResult?): ResultData<out Any> {
    return if (appResult == null) {
        // appResult is null on this branch, so the message passed is always null.
        ResultData.error(AppException(-100, appResult?.resultMessage))
    } else {
        when (appResult.code) {
            0 -> ResultData.success(appResult.resultData, false)
            -1 -> ResultData.error(AppException(-1, appResult.resultMessage))
            else -> when (appResult.code) {
                488888888 -> ResultData.error(AppException(-1, appResult.resultMessage))
                else -> ResultData.error(
                    AppException(
                        appResult.resultCode,
                        appResult.resultMessage
                    )
                )
            }
        }
    }
}
