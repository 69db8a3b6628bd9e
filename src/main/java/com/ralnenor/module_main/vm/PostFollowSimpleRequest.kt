/*
 * Runs one request described by a RequestAction for FansFollowViewModel and reports the result to
 * the caller through a callback tagged with the request type. A local dispatcher turns each
 * ResultData status into either a callback or a loading-indicator call. The request first emits
 * START, then calls the api and maps the transformed body's code to success or error. It stores
 * non-null results through the save-cache hook and finally emits COMPLETE.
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

/**
 * Only SUCCESS and ERROR reach the callback; START and COMPLETE toggle the loading indicator.
 */
suspend fun <T> FansFollowViewModel.postFollowSimpleRequest(action: RequestAction<AppResult<T?>, AppResult<T?>>,callback:(Boolean,Int,String?)->Unit,type:Int){
    fun dispatchValue(data: ResultData<T?>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> {
                callback(true,type,null)
            }
            RequestStatus.ERROR -> {
                callback(false,type,data.error?.errorMsg)
            }
            RequestStatus.START -> showLoading()
            RequestStatus.COMPLETE -> hideLoading()
        }
    }
    // A cached result, when present, is delivered instead of a network request
    action.mLoadCache?.invoke()?.let { net ->
        val localData = Transformations.map(MutableLiveData(net.value!!.resultData)) { ResultData.success(it, true) }
        localData.value?.let {
            dispatchValue(it)
            return
        }
    }

    // Shows loading before the api call.
    dispatchValue(ResultData.start())
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (ex: Throwable) {
        // Any other failure becomes an error response.
        ApiResponse.create(ExceptionHandle.handleException(ex))
    }
    // Stays null for empty and error responses, so COMPLETE then carries null data.
    var netResponse: AppResult<T?>? = null
    when (response) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            val result = action.transformer?.invoke(response.body)
            netResponse = result
            // Only a non-null transformed result is cached, on the IO dispatcher.
            if (result != null) {
                action.mSaveCache?.let { cache ->
                    withContext(Dispatchers.IO) {
                        cache(result)
                    }
                }
            }
            // Code 0 is success. Codes -1 and 488888888 become errors with code -1. Any other
            // code, or a null result, uses resultCode, or -100 when that is null.
            val data = when (result?.code) {
                 0 -> ResultData.success(result.resultData, false)
                 -1, 488888888 -> ResultData.error(AppException(-1, result?.resultMessage))
                else -> ResultData.error(AppException(result?.resultCode ?:-100, result?.resultMessage))
            }
            dispatchValue(data)
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            // With an empty response, no callback fires and only the loading calls run.
            dispatchValue(ResultData.error(response.exception))
        }
    }
    // Always reached after the response is handled, so loading is hidden on every path that does
    // not throw.
    dispatchValue(ResultData.complete(netResponse?.resultData))
}
