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
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

/**
 * Runs an optional cache step, then the API call, then a final complete step. Each step sets
 * observableResult[7] true, and sets observableResult[8] true on success or false on error.
 */
suspend inline fun <reified T : Any, reified Result : Any> LeaderBoardVM.simpleRequestData(
        action: RequestAction<AppResult<*>, AppResult<*>>,
        crossinline onSuccess: (List<T>) -> Unit
) {
    action.mLoadCache?.invoke()?.let {
        // Throws if the cached value is null, because of the !! on it.value.
        Transformations.map(MutableLiveData(it.value!!.resultData)) { cached ->
            ResultData.success(cached, true)
        }.apply {
            // Transformations.map has no value until it is observed, so this branch runs only if
            // value is already set. In that case the function returns here and no request is made.
            if (value != null) {
                val resultData = this.value as ResultData<T?>
                if (resultData.requestStatus == RequestStatus.SUCCESS) {
                    resultData.data?.let { data ->
                        onSuccess.invoke(data as List<T>)
                    }
                    observableResult[7] = true
                    observableResult[8] = true
                }
                if (resultData.requestStatus == RequestStatus.ERROR) {
                    resultData.error?.let { error ->
                        error.errorMsg?.let { toast(it) }
                    }
                    observableResult[7] = true
                    observableResult[8] = false
                }
                return
            }
        }
    }

    // Only SUCCESS and ERROR are handled, so a start status changes no flags.
    ResultData.start<T>().apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            data?.let { data ->
                onSuccess.invoke(data as List<T>)
            }
            observableResult[7] = true
            observableResult[8] = true
        }
        if (requestStatus == RequestStatus.ERROR) {
            error?.let { error ->
                error.errorMsg?.let { toast(it) }
            }
            observableResult[7] = true
            observableResult[8] = false
        }
    }

    // Any Throwable from the api lambda is turned into a response, so this function does not
    // rethrow it. A null api gives ApiResponse.create(null).
    val response = try {
        val result = action.api?.invoke()
        ApiResponse.create(result)
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var result: AppResult<*>? = null
    when (response) {
        is ApiSuccessResponse -> {
            // A null transformer leaves result null. The code then falls to the else branch with
            // code -100 and never saves to the cache.
            result = action.transformer?.invoke(response.body)
            result?.let {
                // Saving runs on the IO dispatcher and finishes before any flag or callback below.
                action.mSaveCache?.let { save -> withContext(Dispatchers.IO) { save(it) } }
            }
            // Only code 0 counts as success. Codes -1 and 488888888 are reported with errorCode -1
            // and the server's resultMessage. Any other code keeps its own resultCode.
            val code = result?.code
            when (code) {
                0 -> {
                    ResultData.success(result!!.resultData, false).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            data?.let { data ->
                                onSuccess.invoke(data as List<T>)
                            }
                            observableResult[7] = true
                            observableResult[8] = true
                        }
                        if (requestStatus == RequestStatus.ERROR) {
                            error?.let { error ->
                                error.errorMsg?.let { toast(it) }
                            }
                            observableResult[7] = true
                            observableResult[8] = false
                        }
                    }
                }
                -1, 488888888 -> {
                    ResultData.error<T>(AppException(-1, result?.resultMessage)).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            data?.let { data ->
                                onSuccess.invoke(data as List<T>)
                            }
                            observableResult[7] = true
                            observableResult[8] = true
                        }
                        if (requestStatus == RequestStatus.ERROR) {
                            error?.let { error ->
                                error.errorMsg?.let { toast(it) }
                            }
                            observableResult[7] = true
                            observableResult[8] = false
                        }
                    }
                }
                else -> {
                    ResultData.error<T>(AppException(result?.resultCode ?: -100, result?.resultMessage)).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            data?.let { data ->
                                onSuccess.invoke(data as List<T>)
                            }
                            observableResult[7] = true
                            observableResult[8] = true
                        }
                        if (requestStatus == RequestStatus.ERROR) {
                            error?.let { error ->
                                error.errorMsg?.let { toast(it) }
                            }
                            observableResult[7] = true
                            observableResult[8] = false
                        }
                    }
                }
            }
        }
        is ApiEmptyResponse -> {
        }
        is ApiErrorResponse -> {
            // The response is logged before the error is turned into a toast.
            L.e("出错数据", response.toString())
            ResultData.error<T>(response.exception).apply {
                if (requestStatus == RequestStatus.SUCCESS) {
                    data?.let { data ->
                        onSuccess.invoke(data as List<T>)

                    }
                    observableResult[7] = true
                    observableResult[8] = true
                }
                if (requestStatus == RequestStatus.ERROR) {
                    error?.let { error ->
                        error.errorMsg?.let { toast(it) }
                    }
                    observableResult[7] = true
                    observableResult[8] = false
                }
            }
        }
    }
    // This runs after every response kind. If complete reports SUCCESS with data, onSuccess can
    // run a second time with the same list.
    ResultData.complete(result?.resultData).apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            data?.let { data ->
                onSuccess.invoke(data as List<T>)
            }
            observableResult[7] = true
            observableResult[8] = true
        }
        if (requestStatus == RequestStatus.ERROR) {
            error?.let { error ->
                error.errorMsg?.let { toast(it) }
            }
            observableResult[7] = true
            observableResult[8] = false
        }
    }
}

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
