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
 * Runs one request and reports every stage through the two callbacks: cache, start, network
 * outcome and completion, in that order.
 */
internal suspend fun simpleRequestData(
    action: RequestAction<AppResult<Any>, AppResult<Any>>,
    onSuccess: (Any?) -> Unit,
    onFail: (String?) -> Unit
) {
    action.mLoadCache?.invoke()?.let { cache ->
        val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
            ResultData.success(it, true)
        }
        // The cached result is delivered only when the mapped LiveData already holds a value
        if (cacheResult.value != null) {
            val raw = cacheResult.value!!
            when (raw.requestStatus) {
                RequestStatus.SUCCESS -> onSuccess(raw.data!!)
                RequestStatus.ERROR -> onFail(raw.error?.errorMsg!!)
                else -> {}
            }
            // A delivered cache result ends the call, so no network request is made.
            return
        }
    }

    val transient = ResultData.start<Any>()
    val transientState = transient
    when (transientState.requestStatus) {
        RequestStatus.SUCCESS -> onSuccess(transientState.data!!)
        RequestStatus.ERROR -> onFail(transientState.error?.errorMsg!!)
        else -> {}
    }

    // Any throwable from the api call becomes an error response, so nothing escapes to the caller.
    val response = try {
        val api = action.api?.invoke()
        ApiResponse.create(api)
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    val data: AppResult<Any>? = when (response) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> {
            val transformed = action.transformer?.invoke(response.body)
            // Only a non-null transformed result is saved, and the save runs on the IO dispatcher
            // before the result is reported.
            transformed?.let { guarded ->
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(guarded)
                    }
                }
            }
            transformed
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            val error = ResultData.error<Any>(response.exception)
            val errorState = error
            when (errorState.requestStatus) {
                RequestStatus.SUCCESS -> onSuccess(errorState.data!!)
                RequestStatus.ERROR -> onFail(errorState.error?.errorMsg!!)
                else -> {}
            }
            // Errors are reported here and yield no data, so the code check below is skipped.
            null
        }
    }

    // The result code is only evaluated for successful responses
    if (response is ApiSuccessResponse) {
        val dbCode = data?.code
        // Code 0 is success; -1 and 488888888 both report -1; other codes fall back to -100 when
        // resultCode is null.
        val result = when {
            dbCode == 0 -> ResultData.success<Any>(data!!.resultData, false)
            dbCode == -1 || dbCode == 488888888 -> ResultData.error<Any>(AppException(-1, data?.resultMessage))
            else -> ResultData.error<Any>(AppException(data?.resultCode ?: -100, data?.resultMessage))
        }
        val successState = result
        when (successState.requestStatus) {
            RequestStatus.SUCCESS -> onSuccess(successState.data!!)
            RequestStatus.ERROR -> onFail(successState.error?.errorMsg!!)
            else -> {}
        }
    }

    // Completion is always reported, with null data after an empty or error response.
    val complete = ResultData.complete<Any>(data?.resultData)
    val completeState = complete
    when (completeState.requestStatus) {
        RequestStatus.SUCCESS -> onSuccess(completeState.data!!)
        RequestStatus.ERROR -> onFail(completeState.error?.errorMsg!!)
        else -> {}
    }
}
