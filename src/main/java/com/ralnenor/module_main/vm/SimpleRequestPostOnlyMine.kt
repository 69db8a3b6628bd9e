/*
 * Runs one request that changes a news item's only-me-see setting and reports its progress through
 * handleStatus. handleStatus turns start and complete into the view model's loading indicator, and
 * success or error into the caller's callback, passing the requested onlyMeSee value through
 * unchanged. A network run reports start, then at most one success or error, then complete. An
 * empty response gives only start and complete, so the callback is never invoked.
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

/**
 * 简单请求
 * 数据处理，包含缓存和网络数据的混合处理
 */
suspend fun simpleRequestPostOnlyMine(
    action: RequestAction<Any, AppResult<Any>>,
    viewModel: NewsDetailViewModel,
    callback: (result: Boolean, onlyMeSee: Int, msg: String?) -> Unit,
    onlyMeSee: Int,
) {
    val cacheS = action.mLoadCache?.invoke()

    if (cacheS != null) {
        // A cache holder without a value falls through to the network request. A cached result
        // short-circuits the network request entirely, with no start or complete status.
        val cacheValue = cacheS.value
        if (cacheValue != null) {
            handleStatus(viewModel, callback, ResultData.success(cacheValue.resultData, true), onlyMeSee)
            return
        }
    }
    //回调开始状态
    handleStatus(viewModel, callback, ResultData.start(), onlyMeSee)
    //api 请求网络
    val response: ApiResponse<Any> = try {
        // Any throwable from the api call other than cancellation becomes an error response
        // rather than escaping to the caller; a missing api gives an empty response.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation propagating instead of turning it into an error
        // callback.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // The value of this block is the transformed result, or null for empty and error responses;
    // its resultData is what complete carries.
    val result: AppResult<Any>? = response.let {
        when (it) {
            is ApiEmptyResponse<Any> -> null
            is ApiSuccessResponse<Any> -> {
                // If there is no transformer or it returns null, the when below takes the else
                // branch and reports code -100 with a null message.
                val resultTransformer = action.transformer?.invoke(it.body)
                if (resultTransformer != null) {
                    // The result is cached on the IO dispatcher before its business code is
                    // checked, so error results are saved too.
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) { saveCache(resultTransformer) }
                    }
                }
                // Only a successful response is checked for its business code
                val statusS = when (resultTransformer?.code) {
                    0 -> {
                        ResultData.success(resultTransformer!!.resultData, false)
                    }
                    -1, 488888888 -> {
                        // Both listed codes are reported as error code -1 with the result's
                        // message.
                        ResultData.error(AppException(-1, resultTransformer?.resultMessage))
                    }
                    else -> {
                        // Example: resultCode 7 gives AppException(7, message); a null resultCode
                        // falls back to -100.
                        ResultData.error(
                            AppException(
                                resultTransformer?.resultCode ?: -100,
                                resultTransformer?.resultMessage
                            )
                        )
                    }
                }
                handleStatus(viewModel, callback, statusS, onlyMeSee)
                resultTransformer
            }
            is ApiErrorResponse<Any> -> {
                L.e("出错数据", it.toString())
                handleStatus(viewModel, callback, ResultData.error(it.exception), onlyMeSee)
                null
            }
        }
    }
    //回调完成状态
    handleStatus(viewModel, callback, ResultData.complete(result?.resultData), onlyMeSee)
}

/**
 * Every status maps to exactly one action, so callers control the sequence only by the order of
 * their calls.
 */
fun handleStatus(
    viewModel: NewsDetailViewModel,
    callback: (result: Boolean, onlyMeSee: Int, msg: String?) -> Unit,
    data: ResultData<Any?>,
    onlyMeSee: Int,
) {
    when (data.requestStatus) {
        RequestStatus.START -> viewModel.showLoading()
        RequestStatus.SUCCESS -> callback(true, onlyMeSee, null)
        RequestStatus.ERROR -> {
            callback(false, onlyMeSee, data.error?.errorMsg)
        }
        RequestStatus.COMPLETE -> viewModel.hideLoading()
    }
}
