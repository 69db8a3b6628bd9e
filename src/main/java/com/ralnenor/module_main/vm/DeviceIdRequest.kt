/*
 * Turns one request into ResultData callbacks: a cache hit ends the run, otherwise the api
 * response is transformed, optionally saved, then mapped by its code to success or error.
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
import com.ralnenor.lib_network.request.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Runs the request described by action: a usable cache ends it early, otherwise the api is called
 * and its outcome is reported to block: start, success or error, then complete.
 */
internal suspend fun requestDeviceId(action: RequestAction<AppResult<*>, AppResult<*>>, block: (ResultData<Any?>) -> Unit){
    // A non-null cache result is reported as a success flagged true and skips start and complete;
    // a null value inside it throws.
    action.mLoadCache?.invoke()?.let { cache ->
        val cacheResult = ResultData.success(cache.value!!.resultData, true)
        block(cacheResult)
        return
    }
    block(ResultData.start<Any>())
    var appResult: AppResult<*>? = null
    var apiResponse : ApiResponse<AppResult<*>>
    try {
        apiResponse = ApiResponse.create(action.api?.invoke())
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as an error.
        throw exception
    } catch (exception: Throwable) {
        // Any other failure becomes a response through ExceptionHandle, so block receives it as an
        // error.
        apiResponse = ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(exception))
    }
    when (apiResponse) {
        is ApiSuccessResponse -> {
            appResult = action.transformer?.invoke(apiResponse.body)
            appResult?.let { result->
                action.mSaveCache?.let {
                    // Saving runs on the IO dispatcher and finishes before any result reaches
                    // block.
                    withContext(Dispatchers.IO){
                        it(result)
                    }
                }
            }
            val result = appResult
            // A null transformer or result leaves the code null and reaches the else branch with
            // AppException(-100, null); code 5 with resultCode 7 gives AppException(7, message).
            when (result?.code) {
                0 -> block(ResultData.success(result!!.resultData, false))
                // both -1 and 488888888 are reported as a -1 error
                -1, 488888888 -> {
                    block(ResultData.error(AppException(-1,result?.resultMessage) ))
                }
                else -> {
                    block(ResultData.error( AppException(result?.resultCode ?: -100,result?.resultMessage)))
                }
            }
        }
        is ApiEmptyResponse -> {}
        is ApiErrorResponse -> {
            L.e("出错数据",apiResponse.toString())
            block(ResultData.error<Any>(apiResponse.exception))
        }
    }
    // Every branch of the when reaches this line, so an empty response yields only start and then
    // complete with null data.
    block(ResultData.complete(appResult?.resultData))
}
