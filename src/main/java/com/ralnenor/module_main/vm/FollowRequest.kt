/*
 * Runs one request described by a RequestAction and reports the outcome to a callback as a success
 * flag, the given type and an error message. run first tries the cached value and stops there if
 * one is found. Otherwise it calls the api, saves the transformed result on the IO dispatcher and
 * maps its business code to success or error. Every stage produces a ResultData that dispatch
 * filters, so only SUCCESS and ERROR states reach the callback.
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

internal class FollowRequest(
    private val action: RequestAction<AppResult<*>, AppResult<*>>,
    private val callback: (success: Boolean, state: Int, msg: String?) -> Unit,
    private val type: Int,
) {

    suspend fun run() {
        // 1. 尝试读本地缓存
        val cache = action.mLoadCache?.invoke()?.let { cacheResult ->
            LikeResultMapper.apply(cacheResult.value!!.resultData)
        }
        // A cache hit is wrapped as success by LikeResultMapper, so the callback gets true and no
        // network call or complete step follows.
        if (cache != null) {
            dispatch(cache)
            return
        }

        // 2. 发起 HTTP 请求
        dispatch(ResultData.start())

        // Any exception from the api call other than cancellation becomes an ApiResponse, so
        // failures reach the error branch instead of escaping this method.
        val response: ApiResponse<AppResult<*>> = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates to the caller.
            throw e
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        var result: AppResult<*>? = null
        when (response) {
            is ApiSuccessResponse -> {
                result = action.transformer?.invoke(response.body)

                // 保存缓存（IO 线程）
                result?.let { r ->
                    action.mSaveCache?.let { save ->
                        withContext(Dispatchers.IO) {
                            save(r)
                        }
                    }
                }

                // 3. 业务码分发
                val data = when (result?.code) {
                    // Code 0 becomes success. -1 and 488888888 become errors with code -1.
                    // Anything else, including a null result, uses resultCode or -100 with the
                    // result's message.
                    0 -> ResultData.success(result!!.resultData, false)
                    -1 -> ResultData.error(AppException(-1, result?.resultMessage))
                    488888888 -> ResultData.error(AppException(-1, result?.resultMessage))
                    else -> ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
                }
                dispatch(data)
            }
            is ApiEmptyResponse -> {
                // 空响应：什么也不做
            }
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                dispatch(ResultData.error(response.exception))
            }
        }

        // 4. 完成（携带最终结果）
        val finalResult = result
        // Dispatch ignores the complete state, so on the network path the callback fires at most
        // once, from the when above.
        dispatch(ResultData.complete(finalResult?.resultData))
    }

    private fun dispatch(data: ResultData<Any?>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> callback(true, type, null)
            RequestStatus.ERROR -> callback(false, type, data.error?.errorMsg)
            else -> {}
        }
    }
}
