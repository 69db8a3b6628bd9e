/*
 * Runs one request in phases: an optional cache load, a start state, the api call and a final
 * complete state. Each phase wraps its value in a ResultData and passes that data to success only
 * when the state's requestStatus is SUCCESS. The network response goes through ApiResponse.create
 * and then transformer, is saved by mSaveCache and is sorted by its code. The transformed result's
 * resultData is kept for the complete state at the end.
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
 * Runs the request described by the receiver and hands every successful state's data to [success].
 */
suspend fun <R> RequestAction<AppResult<*>, AppResult<*>>.channelWidgetRequestData(
    success: (R?) -> Unit
) {
    // load cache
    this.mLoadCache?.invoke()?.let { cache ->
        val channelWidgetCache = MutableLiveData(cache.value!!.resultData)
        // The cache supplier must return a holder with a non-null value, because value!! throws
        // otherwise. Its resultData is wrapped with the true flag, while the network path uses
        // false.
        val data =
            Transformations.map(channelWidgetCache) { ResultData.success(it, true) }
        // a cached value ends the request without touching the network
        if (data.value != null) {
            val cacheResult = data.value!!
            if (cacheResult.requestStatus == RequestStatus.SUCCESS) {
                success.invoke(cacheResult.data as R?)
            }
            return
        }
    }

    ResultData.start<R>().run {
        if (requestStatus == RequestStatus.SUCCESS) {
            success.invoke(data)
        }
    }
    // load network
    val response = try {
        val result = api?.invoke()
        ApiResponse.create(result)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Other thrown errors become an error response instead of escaping.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    var result: AppResult<*>? = null
    when (response) {
        is ApiSuccessResponse -> {
            // A missing transformer, or one that returns null, leaves result null. Its code is
            // then null, so the else branch below builds an error with code -100, and the complete
            // state carries null.
            result = transformer?.invoke(response.body)
            result?.let { cacheBean ->
                // save cache
                mSaveCache?.let { action ->
                    withContext(Dispatchers.IO) {
                        // The cache is written on the IO dispatcher before any code check, so
                        // results with error codes are saved too.
                        action.invoke(cacheBean)
                    }
                }
            }
            when (result?.code) {
                0 -> ResultData.success(result?.resultData, false).run {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        success.invoke(data as R?)
                    }
                }

                -1, 488888888 -> {
                    // Both codes produce an AppException with code -1, whatever the original code
                    // was.
                    ResultData.error<Nothing?>(
                        error = AppException(-1, result?.resultMessage)
                    ).run {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            success.invoke(data as R?)
                        }
                    }

                }

                else -> ResultData.error<Nothing?>(
                    error = AppException(
                        result?.resultCode ?: -100,
                        result?.resultMessage
                    )
                ).run {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        success.invoke(data as R?)
                    }
                }
            }

        }

        is ApiEmptyResponse -> {
        }

        is ApiErrorResponse -> {
            // The error response is logged before its exception is wrapped in an error state.
            L.e("出错数据", response.toString())
            ResultData.error<Nothing?>(
                error = response.exception
            ).run {
                if (requestStatus == RequestStatus.SUCCESS) {
                    success.invoke(data as R?)
                }
            }
        }
    }
    // realData stays null for empty or error responses, so the complete state then carries null.
    val realData = result?.resultData

    // The complete state is reached on every path except the early cache return and a thrown
    // exception.
    ResultData.complete(realData).run {
        if (requestStatus == RequestStatus.SUCCESS) {
            success.invoke(data as R?)
        }
    }
}
