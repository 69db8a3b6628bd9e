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
