/*
 * Runs one RequestAction and reports its outcome only through the onSuccess and onFail callbacks.
 * A non-null mapped cache value ends the call early. Otherwise the start stage, the branch chosen
 * by the API response and the completion stage each build a ResultData, and its status picks the
 * callback. So one call can fire callbacks more than once. The action's cache loader, api,
 * transformer and cache saver are all optional and run in that order, with the save done on the IO
 * dispatcher.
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

suspend fun sendMsgRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    onSuccess: () -> Unit,
    onFail: (String) -> Unit
) {
    // A cached result is reported instead of sending the request
    action.mLoadCache?.invoke()?.let { cache ->
        val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
            ResultData.success(it, true)
        }
        // Only a non-null mapped value is reported and returns early; a null value falls through
        // to the network request as if there were no cache.
        if (cacheResult.value != null) {
            cacheResult.value!!.also {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess()
                } else if (it.requestStatus == RequestStatus.ERROR) {
                    onFail(it?.error?.errorMsg ?: "发送失败")
                } }
            return
        }
    }
    // The start stage goes through the same status check as every later stage.
    ResultData.start<Any>().also {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            onSuccess()
        } else if (it.requestStatus == RequestStatus.ERROR) {
            onFail(it?.error?.errorMsg ?: "发送失败")
        } }


    // Thrown exceptions other than cancellation are converted into a response, so the when below
    // always gets an ApiResponse.
    val apiResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // Stays null for empty and error responses, and for a null transformer result, so completion
    // then receives null data.
    var baseData: AppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse ->  {
            baseData = action.transformer?.invoke(apiResponse.body)
            // Only a non-null transformed result is saved, and the save on Dispatchers.IO finishes
            // before any callback for this response fires.
            if (baseData != null){
                action.mSaveCache?.let {
                    withContext(Dispatchers.IO) {
                        it.invoke(baseData)
                    }
                }
            }
            // A null baseData has a null code, so it lands in the else branch.
            when (baseData?.code){
                0 ->{
                    ResultData.success(baseData?.resultData, false).also {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (it.requestStatus == RequestStatus.ERROR) {
                            onFail(it?.error?.errorMsg ?: "发送失败")
                        } }
                }
                -1, 488888888 ->{
                    // Both codes are reported as an error with code -1 and the server's
                    // resultMessage.
                    ResultData.error<Any>(AppException(-1, baseData?.resultMessage)).also {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (it.requestStatus == RequestStatus.ERROR) {
                            onFail( it?.error?.errorMsg ?: "发送失败")
                        } }
                }
                else ->{  //请求失败
                    // Example: a null transformed result gives AppException(-100, null), and
                    // onFail gets the error's message or the fallback text.
                    ResultData.error<Any>(AppException(baseData?.resultCode ?: -100, baseData?.resultMessage)).also {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (it.requestStatus == RequestStatus.ERROR) {
                            onFail( it?.error?.errorMsg ?: "发送失败")
                        } }
                }
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            ResultData.error<Any>(apiResponse.exception).also{
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess()
                } else if (it.requestStatus == RequestStatus.ERROR) {
                    onFail( it?.error?.errorMsg ?: "发送失败")
                } }
        }
    }
    // Completion runs after every response branch, carrying baseData's resultData or null.
    ResultData.complete(baseData?.resultData).also{
        if (it.requestStatus == RequestStatus.SUCCESS) {
            onSuccess()
        } else if (it.requestStatus == RequestStatus.ERROR) {
            onFail( it?.error?.errorMsg ?: "发送失败")
        } }
}
