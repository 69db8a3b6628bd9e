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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * 请求简单数据并设置状态
 */
internal suspend fun <T> simpleRequestData(action: RequestAction<AppResult<T>>, onSuccess: (List<T?>) -> Unit) {

    // A cache hit returns early, so start, network and complete states are skipped; value must be
    // non-null or !! throws.
    action.mLoadCache?.invoke()?.let {
        val value = it.value
        val fromCache = Transformations.map(MutableLiveData(value!!.resultData)) { data ->
            ResultData.success(data, true)
        }
        if (fromCache.value != null) {
            val resultData = fromCache.value

            if (resultData!!.requestStatus == RequestStatus.SUCCESS) {
                (resultData.data as List<T?>?)?.let { list -> onSuccess(list) }
            } else if (resultData.requestStatus == RequestStatus.ERROR) {

            }

            // Cached data was delivered, no network request is made
            return
        }
    }

    // Start is issued before the network call.
    val start = ResultData.start<T?>()
    if (start.requestStatus == RequestStatus.SUCCESS) {
        (start.data as List<T?>?)?.let { list -> onSuccess(list) }
    } else if (start.requestStatus == RequestStatus.ERROR) {

    }

    var response: AppResult<T>? = null
    // A thrown exception is converted by ExceptionHandle into a response, so failures end up in
    // the ApiErrorResponse branch instead of propagating.
    val mNetResponse: ApiResponse<AppResult<T>> = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException<AppResult<T?>>(e))
    }
    when (mNetResponse) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            // With no transformer, response stays null, so the code check below falls to the else
            // branch.
            response = action.transformer?.invoke(mNetResponse.body)
            response?.let { result ->
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) { saveCache(result) }
                }
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", mNetResponse.toString())
            val error = ResultData.error<T?>(mNetResponse.exception)
            if (error.requestStatus == RequestStatus.SUCCESS) {
                (error.data as List<T?>?)?.let { list -> onSuccess(list) }
            } else if (error.requestStatus == RequestStatus.ERROR) {

            }

        }
    }

    // Result codes are only evaluated for a successful response, even if it could not be transformed
    if (mNetResponse is ApiSuccessResponse) {
        val code = response?.code
        when {
            // Only code 0 counts as success, and the payload is reported as not from cache.
            code == 0 -> {
                val success = ResultData.success(response!!.resultData, false)
                if (success.requestStatus == RequestStatus.SUCCESS) {
                    (success.data as List<T?>?)?.let { list -> onSuccess(list) }
                } else if (success.requestStatus == RequestStatus.ERROR) {

                }
            }
            // Codes -1 and 488888888 both become an AppException with code -1 and the server
            // message.
            code == -1 || code == 488888888 -> {
                val re = ResultData.error<T?>(AppException(-1, response?.resultMessage))
                if (re.requestStatus == RequestStatus.SUCCESS) {
                    (re.data as List<T?>?)?.let { list -> onSuccess(list) }
                } else if (re.requestStatus == RequestStatus.ERROR) {

                }
            }
            else -> {
                // Any other code keeps the server result code, falling back to -100 when no
                // transformed response exists.
                val re = ResultData.error<T?>(AppException(response?.resultCode ?: -100, response?.resultMessage))
                if (re.requestStatus == RequestStatus.SUCCESS) {
                    (re.data as List<T?>?)?.let { list -> onSuccess(list) }
                } else if (re.requestStatus == RequestStatus.ERROR) {

                }
            }
        }
    }

    // Complete is always issued after a network attempt, carrying null data when nothing was
    // transformed.
    val complete = ResultData.complete(response?.resultData)
    if (complete.requestStatus == RequestStatus.SUCCESS) {
        (complete.data as List<T?>?)?.let { list -> onSuccess(list) }
    } else if (complete.requestStatus == RequestStatus.ERROR) {

    }
}
