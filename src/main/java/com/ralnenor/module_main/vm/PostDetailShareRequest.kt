/*
 * Runs one network request for the video detail view model and reports its progress to block as
 * ResultData. A cache loader that yields a LiveData ends the request early with the mapped cached
 * result. Otherwise block receives start, then success or error, then complete. A success body is
 * transformed, saved to the cache and then sorted by its code.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.LiveData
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
 * Runs the request in action: a cached value that maps to a non-null result returns early,
 * otherwise the api is called and its outcome reported to block.
 */
internal suspend fun VideoDetailViewModel.postDetailShareRequest(action: RequestAction<AppResult<*>, AppResult<*>>, block: (ResultData<Any?>) -> Unit) {
    (action.mLoadCache?.invoke() as LiveData<*>?)?.let { cache ->
        val resultData = (cache.value!! as AppResult<*>).resultData
        // A cached result ends the request without calling the api
        PostDetailShareResult.apply(resultData).let {
            block(it)
            return
        }
    }
    // Start is sent only on the api path, so a cached result never sees start or complete.
    block(ResultData.start<Any>())
    val response = try {
        // Any exception from the api call other than cancellation becomes an error response
        // instead of propagating.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; the Throwable branch below would
        // otherwise turn a cancelled job into an error result.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    val data = when (response) {
        is ApiSuccessResponse -> {
            // With no transformer the result is null, so saving is skipped and the else branch
            // reports code -100.
            val result = action.transformer?.invoke(response.body)
            result?.let { data ->
                action.mSaveCache?.let { block ->
                    withContext(Dispatchers.IO) {
                        // Saving runs on Dispatchers.IO and finishes before any outcome is
                        // reported.
                        block.invoke(data)
                    }
                }
            }
            // Code 0 gives success; -1 or 488888888 gives an error with code -1; any other code,
            // e.g. 5, gives an error with resultCode, or -100 when that is null.
            when (result?.code) {
                0 -> {
                    block(ResultData.success(result.resultData, false))
                }
                -1, 488888888 -> {
                    block(ResultData.error(AppException(-1, result?.resultMessage)))
                }
                else -> {
                    block(ResultData.error<String>(
                        AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                    ))
                }
            }
            result
        }
        is ApiEmptyResponse -> {
            // An empty response reports neither success nor error, only complete with null.
            null
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            block(ResultData.error<Any>(response.exception))
            null
        }
    }
    // Every path that reaches the api ends with complete, carrying the transformed data or null.
    block(ResultData.complete(data?.resultData))
}
