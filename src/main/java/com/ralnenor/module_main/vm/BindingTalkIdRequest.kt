/*
 * Drives one RequestAction. A cache hit is reported once and ends the call. Otherwise the api
 * result is wrapped in an ApiResponse, transformed, cached through mSaveCache and reported to
 * block. An empty response sends only complete.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.ResultData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * Runs one api call and reports its progress to block: start, then success or error, then
 * complete.
 */
internal suspend fun bindingTalkIdRequest(action: RequestAction<AppResult<*>, AppResult<*>>, block: (ResultData<Any?>) -> Unit) {
        // A cached value, when present, ends the request without calling the api
        action.mLoadCache?.invoke()?.run {
            // The !! requires the cached result to hold a value, and because the when has only an
            // else branch, any cached value becomes a success flagged true.
            when (val value = this.value!!.resultData) {
                else -> this.let {
                    ResultData.success(value, true)
                }
            }.run {
                block(this)
                // Returning here means a cache hit emits neither start nor complete.
                return
            }
        }
        block(ResultData.start<Any>())
        val response: ApiResponse<AppResult<*>> =
            try {
                // Any throwable from the api call other than cancellation becomes an error response
                // instead of escaping.
                ApiResponse.create(action.api?.invoke())
            } catch (throwable: CancellationException) {
                // Rethrown so cancellation propagates instead of being swallowed by the Throwable
                // catch below.
                throw throwable
            } catch (throwable: Throwable) {
                ApiResponse.create(com.ralnenor.lib_network.request.ExceptionHandle.handleException(throwable))
            }

        when (response) {
            is ApiEmptyResponse -> block(ResultData.complete(null))
            is ApiSuccessResponse -> {
                val result = action.transformer?.invoke(response.body)?.apply { 
                    // Runs only for a non-null transformed result, and suspends on Dispatchers.IO
                    // until the save finishes, before block hears anything.
                    action.mSaveCache?.run { withContext(Dispatchers.IO) { this@run.invoke(this@apply) } } 
                }
                // A null result falls to else and becomes AppException(-100, null).
                when (result?.code) {
                    0 -> block(ResultData.success(result.resultData, false))
                    -1, 488888888 -> block(ResultData.error(AppException(-1, result?.resultMessage)))
                    else -> block(ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage)))
                }
                // Sent after both branches, so an error is also followed by a complete carrying
                // the result's data.
                block(ResultData.complete(result?.resultData))
            }
            is ApiErrorResponse -> {
                L.e("出错数据",response.toString())
                block(ResultData.error<Any>(response.exception))
                block(ResultData.complete(null))
            }
        }
    }
