package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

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
 * Runs one api call and reports its progress through ResultData: start, then success or error,
 * then complete.
 */
internal suspend fun deleteDraftRequest(action: RequestAction<AppResult<*>, AppResult<*>>) {
        // A cached value, when present, ends the request without calling the api
        action.mLoadCache?.invoke()?.run {
            // The double bang throws if the cached LiveData holds no value yet.
            when (val value = this.value!!.resultData) {
                else -> this.let {
                    Transformations.map(
                        MutableLiveData(value)
                    ) { ResultData.success(it, true) }
                }
            }.run {
                // The mapped LiveData has no observer, so its value stays null here and the api
                // call still runs.
                if (this.value != null) return
            }
        }
        ResultData.start<Any>()
        val response: ApiResponse<AppResult<*>> =
            try {
                // Any throwable from the api call other than cancellation becomes an error response
                // instead of escaping.
                ApiResponse.create(action.api?.invoke())
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                ApiResponse.create(com.ralnenor.lib_network.request.ExceptionHandle.handleException(throwable))
            }

        when (response) {
            is ApiEmptyResponse -> ResultData.complete(null)
            is ApiSuccessResponse -> {
                // The cache is written before the code check, so an error result is saved too.
                val result = action.transformer?.invoke(response.body)?.apply {
                    action.mSaveCache?.run { withContext(Dispatchers.IO) { this@run.invoke(this@apply) } } 
                }
                // Only code 0 counts as success; -1 and 488888888 both report error code -1.
                when (result?.code) {
                    0 -> ResultData.success(result.resultData, false)
                    -1, 488888888 -> ResultData.error(AppException(-1, result?.resultMessage))
                    else -> ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
                }
                // Complete is sent on every success path, even after an error, with whatever data
                // the result carried.
                ResultData.complete(result?.resultData)
            }
            is ApiErrorResponse -> {
                // Logs the failure before reporting the error and completing with null.
                L.e("出错数据",response.toString())
                ResultData.error<Any>(response.exception)
                ResultData.complete(null)
            }
        }
    }
