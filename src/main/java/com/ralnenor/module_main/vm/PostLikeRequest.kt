/*
 * Runs a like or unlike request and reports the outcome to a callback as a success flag, the
 * action code and an error message. If the cache hook yields a non-null value, that value counts
 * as success and no network call is made. Otherwise the api lambda runs and its body goes through
 * the transformer. A present result is handed to the save-cache hook on the IO dispatcher. The
 * result code then decides between success and error.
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
 * 点赞/取消请求：先尝试读取缓存，再发起网络请求，结果通过 callback 回传
 */
private suspend fun postLikeRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    callback: (Boolean, Int, String?) -> Unit,
    actionCode: Int
) {
    // Only SUCCESS and ERROR states reach the callback, each tagged with actionCode. START and
    // every other status are ignored, so the START and COMPLETE steps below never call back.
    fun setValue(result: ResultData<*>) {
        when (result.requestStatus) {
            RequestStatus.START -> { /* 不处理 */ }
            RequestStatus.SUCCESS -> callback(true, actionCode, null)
            RequestStatus.ERROR -> callback(false, actionCode, result.error?.errorMsg)
            else -> { /* 不处理 */ }
        }
    }

    // 有缓存时直接回传缓存结果，不再发起网络请求
    action.mLoadCache?.invoke()?.let { liveData ->
        val cacheResult = liveData.value?.let { ResultData.success(it.resultData, true) }
        // A cache LiveData holding null falls through to the network request. A non-null value is
        // reported as success, and the function returns before START.
        if (cacheResult != null) {
            setValue(cacheResult)
            return
        }
    }

    setValue(ResultData.start<Any>())

    // Anything thrown by the api call other than cancellation becomes an error response, so
    // request failures do not propagate out of this function.
    val result = kotlin.runCatching {
        ApiResponse.create(action.api?.invoke())
    }.getOrElse {
        // Cancellation is rethrown so the coroutine still stops instead of being reported as a
        // request error.
        if (it is CancellationException) throw it
        ApiResponse.create(ExceptionHandle.handleException(it))
    }

    // For an empty response ret stays null, no callback fires, and COMPLETE carries null data.
    var ret: AppResult<*>? = null
    when (result) {
        is ApiEmptyResponse -> { /* no-op */ }
        is ApiSuccessResponse -> {
            // If the transformer is absent or returns null, ret is null and the code check below
            // takes the else branch, reporting error code -100.
            ret = action.transformer?.invoke(result.body)
            ret?.also { appResult ->
                action.mSaveCache?.let {
                    // The save-cache hook runs on the IO dispatcher and is awaited before the
                    // outcome is reported.
                    withContext(Dispatchers.IO) {
                        notifyResult(it, appResult)
                    }
                }
            }
            val appResult = ret
            setValue(
                when (appResult?.code) {
                    // Code 0 is success. Codes -1 and 488888888 are both reported as error -1, and
                    // any other code reports resultCode.
                    0 -> ResultData.success(appResult!!.resultData, false)
                    -1, 488888888 -> ResultData.error(AppException(-1, appResult?.resultMessage))
                    else -> ResultData.error(
                        AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)
                    )
                }
            )
        }
        is ApiErrorResponse -> {
            L.e("出错数据", result.toString())
            // The exception from ApiResponse reaches the callback through the error's errorMsg.
            setValue(ResultData.error<Any>(result.exception))
        }
    }

    // 通知状态完成
    setValue(ResultData.complete(ret?.resultData))
}
