/*
 * Runs one creation-rights request described by a RequestAction and reports model data through
 * onSuccess. A non-null cache value from mLoadCache ends the call before any network work.
 * Otherwise the api result or its thrown error is wrapped in an ApiResponse, and a success body
 * goes through transformer and is saved with mSaveCache. Its code then picks a success or error
 * ResultData. Across the start, outcome and complete stages, onSuccess runs only when a ResultData
 * reports SUCCESS and holds non-null data.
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
import com.ralnenor.module_main.model.CreationRightModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

class NewsDetailRewardAuthRequest(
    private val action: RequestAction<AppResult<CreationRightModel?>?, AppResult<CreationRightModel?>?>,
    private val onSuccess: (CreationRightModel) -> Unit,
) {
    suspend operator fun invoke() {
        // Serve cached data when available and skip the request
        action.mLoadCache?.invoke()?.let { cache ->
            val cacheResult = ResultData.success<CreationRightModel>(cache.value!!.resultData, true)
            cacheResult.let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let {
                        onSuccess(it)
                    }
                }
                // This return runs even when the cached ResultData lacks usable data, so once the
                // cache yields a value the api is never called.
                return
            }
        }
        // The start stage goes through the same SUCCESS and non-null data check as every later
        // stage.
        ResultData.start<CreationRightModel>().let {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                it.data?.let {
                    onSuccess(it)
                }
            }
        }
        // Any thrown error other than cancellation becomes an error response, so the when below
        // always sees a response and the method throws from the api call only when cancelled.
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        // This stays null for empty and error responses, so the complete stage then receives null
        // data.
        var result: AppResult<CreationRightModel?>? = null
        when (response) {
            is ApiEmptyResponse -> {
            }
            is ApiSuccessResponse -> {
                // transformer is optional. Without it, result is null, the code is null, and the
                // else branch builds error code -100.
                result = action.transformer?.invoke(response.body)
                if(result != null){
                    action.mSaveCache?.let {
                        // This suspends until the IO-dispatcher write returns, so the cache is
                        // written before the result code is examined.
                        withContext(Dispatchers.IO) { it(result) }
                    }
                }
                // Code 0 is success. Codes -1 and 488888888 both map to AppException code -1. Any
                // other code keeps its own resultCode.
                when (result?.code) {
                    0 -> {
                        // result is non-null here because its code matched 0.
                        var rdata = ResultData.success<CreationRightModel>(result!!.resultData, false)
                        if (rdata.requestStatus == RequestStatus.SUCCESS) {
                            rdata.data?.let {
                                onSuccess(it)
                            }
                        }
                    }
                    -1, 488888888 -> {
                        var rdata = ResultData.error<CreationRightModel>(AppException(-1, result?.resultMessage))
                        if (rdata.requestStatus == RequestStatus.SUCCESS) {
                            rdata.data?.let {
                                onSuccess(it)
                            }
                        }
                    }
                    else -> {
                        // For example, resultCode 5 with message "x" gives AppException(5, "x"),
                        // and a null result gives AppException(-100, null).
                        var rdata = ResultData.error<CreationRightModel>(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        )
                        if (rdata.requestStatus == RequestStatus.SUCCESS) {
                            rdata.data?.let {
                                onSuccess(it)
                            }
                        }
                    }
                }
            }
            is ApiErrorResponse -> {
                // The raw error response is logged before its exception is turned into an error
                // ResultData.
                L.e("出错数据", response.toString())
                var rdata = ResultData.error<CreationRightModel>(response.exception)
                if (rdata.requestStatus == RequestStatus.SUCCESS) {
                    rdata.data?.let {
                        onSuccess(it)
                    }
                }
            }
        }
        // The complete stage gets the transformed data, or null when there was no transformed
        // success body.
        ResultData.complete<CreationRightModel>(result?.resultData).let {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                it.data?.let {
                    onSuccess(it)
                }
            }
        }
    }
}
