/*
 * Runs a RequestAction whose result data the caller does not need and reports the outcome only
 * through onSuccess and onFail. A local sendResponse routes each ResultData to those callbacks by
 * its status. The flow runs in order: a cache check with an early return, then a start state, then
 * the API call with non-cancellation exceptions wrapped into a response. Next, a code-0 result is
 * saved, the code is turned into a success or error state, and a complete state ends the call.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 用于不需要返回值的简单请求
 */
suspend fun runSimpleRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    onSuccess: () -> Unit = {},
    onFail: (AppException) -> Unit = {}
) {
    // Only SUCCESS and ERROR reach the callbacks, and an ERROR state without an exception calls
    // nothing.
    fun sendResponse(result: ResultData<*>) {
        when (result.requestStatus) {
            RequestStatus.SUCCESS -> {
                onSuccess()
            }
            RequestStatus.ERROR -> {
                result.error?.let(onFail)
            }
            else -> {}
        }
    }
    //缓存存在时直接以缓存结果回调
    val cacheDate = action.mLoadCache?.invoke()?.let {
        // An empty cache provider yields null, so the request goes to the network.
        it.value?.let { cached -> MutableLiveData(ResultData.success(cached.resultData, true)) }
    }
    // A cache hit is reported through ResultData.success flagged true and ends the call, so no
    // start or complete state follows.
    if (cacheDate?.value != null) {
        sendResponse(cacheDate.value!!)
        return
    }
    //发送开始请求的通知
    sendResponse(ResultData.start<Any>())
    //请求处理
    val appResult: ApiResponse<AppResult<*>> = try {
        // Any exception from the API call other than cancellation becomes an ApiResponse, so
        // failures go through the same handling below and never leave this function.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Rethrowing cancellation keeps coroutine cancellation working instead of turning it into
        // an error response.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    //返回值转换处理
    when (appResult) {
        is ApiEmptyResponse -> {  //空响应
            // An empty response calls onSuccess directly, bypassing sendResponse, and then falls
            // through to the final complete(null).
            onSuccess()
        }
        is ApiSuccessResponse -> {  //成功返回
            // A null transformer leaves result null, which matches no code branch and ends as
            // AppException(-100, null).
            val result = action.transformer?.invoke(appResult.body)
            //数据保存
            if (result != null && result.code == 0) {
                // Only results with code 0 are saved, so error responses do not replace the cache.
                action.mSaveCache?.let {
                    withContext(Dispatchers.IO){
                        it(result)
                    }
                }
            }
            // Code 0 is a success, -1 and 488888888 both become code -1, and any other code passes
            // through as it is.
            when (result?.code) {
                0 -> { //成功了
                    //success 只针对 code == 0
                    sendResponse(ResultData.success(result.resultData, false))
                }
                -1, 488888888 -> {
                    //统一以 -1 回调出去
                    sendResponse(
                        ResultData.error<Any>(
                            AppException(
                                -1,
                                result?.resultMessage
                            )
                        )
                    )
                }
                else -> {
                    //其他返回码
                    sendResponse(
                        ResultData.error<Any>(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        )
                    )
                }
            }
            //无论返回状态如何都代表这结束状态的回调
            sendResponse(ResultData.complete(result?.resultData))
            // Returning stops the complete(null) at the end from firing a second time after this
            // branch's own completion.
            return
        }
        is ApiErrorResponse -> {//请求失败
            // Logs the raw error response before its exception is dispatched to onFail.
            L.e("出错数据", appResult.toString())
            sendResponse(ResultData.error<Any>(appResult.exception))
        }
    }
    // Reached only after empty or error responses, whose completion carries no data.
    sendResponse(ResultData.complete(null))


}
