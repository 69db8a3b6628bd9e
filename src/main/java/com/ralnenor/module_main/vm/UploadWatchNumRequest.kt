/*
 * Runs one request described by a RequestAction and reports its progress through ResultData. A
 * cached result from the action's loader ends the call early; otherwise it reports start, invokes
 * the API and wraps the outcome in an ApiResponse. A success body goes through the transformer, is
 * saved via the save-cache callback on the IO dispatcher when non-null, and its code picks success
 * or error before complete. Thrown errors become error responses, but cancellation propagates.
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
import com.ralnenor.lib_network.request.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

internal suspend fun uploadWatchNumRequest(action: RequestAction<AppResult<*>, AppResult<*>>) {
    // A cached value, when present, ends the request early
    val mLoadCache = action.mLoadCache
    if (mLoadCache != null) {
        val dbSource = mLoadCache.invoke()
        if (dbSource != null) {
            val data = dbSource.value!!.resultData
            // The cached result is reported directly and the request ends here.
            ResultData.success(data, true).let {
                return
            }
        }
    }

    // Reached only when there is no cache loader or the loader returned null.
    ResultData.start<Any>()

    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (ex: Throwable) {
        // Any thrown error other than cancellation becomes an error response, so the when below
        // never sees an exception.
        if (ex is CancellationException) throw ex
        ApiResponse.create(ExceptionHandle.handleException(ex))
    }

    when (response) {
        is ApiSuccessResponse -> {
            // If the transformer is absent or yields null, saving is skipped and the code check
            // below falls to else, giving errCode -100.
            val data = action.transformer?.invoke(response.body)
            if (data != null) {
                action.mSaveCache?.apply {
                    withContext(Dispatchers.IO) {
                        invoke(data)
                    }
                }
            }

            when (data?.code) {
                0 -> {
                    ResultData.success(data!!.resultData, false)
                }
                -1, 488888888 -> {
                    ResultData.error(AppException(errCode = -1, errorMsg = data?.resultMessage))
                }
                else -> {
                    ResultData.error(
                        AppException(
                            errCode = data?.resultCode ?: -100,
                            errorMsg = data?.resultMessage
                        )
                    )
                }
            }

            // Called after both the success and error branches, with resultData or null.
            ResultData.complete(data?.resultData)
        }
        is ApiEmptyResponse -> {
            // Completes with null without reporting success or error.
            ResultData.complete(null)
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            ResultData.error<Any>(response.exception)
            ResultData.complete(null)
        }
    }
}
