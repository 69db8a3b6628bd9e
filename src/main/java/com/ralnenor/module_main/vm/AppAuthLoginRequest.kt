/*
 * Drives a login request from a RequestAction through cached, start, network and complete stages,
 * sending each stage's ResultData through one repeated status check. SUCCESS passes the token and
 * appAuthLoginLiveData to model.getUserInfo. ERROR either calls bindCallback or posts a
 * false-and-message pair, using a fixed fallback text when the message is null. A cached value
 * ends the call before any network work.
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
import com.ralnenor.module_main.model.LoginResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

// Error code 50002 is handed to bindCallback instead of being reported as a login failure.
suspend fun appAuthLoginRequest(action: RequestAction<AppResult<LoginResult>, AppResult<LoginResult>>, model: LoginViewModel, bindCallback: () -> Unit) {
    // When mLoadCache is set and returns a LiveData, that LiveData's value must be non-null,
    // because the !! throws a NullPointerException otherwise. Its resultData is wrapped as a
    // success flagged true.
    action.mLoadCache?.invoke()?.let { loadCache ->
        val cacheResult = Transformations.map(MutableLiveData(loadCache.value!!.resultData)) {
            ResultData.success(it, true)
        }
        // A cached value that comes through is dispatched on its own, and the return below skips
        // the start, network and complete stages.
        cacheResult.value?.let { cached ->
            if (cached.requestStatus == RequestStatus.SUCCESS) {
                model.getUserInfo(cached.data?.token, model.appAuthLoginLiveData)
            } else if (cached.requestStatus == RequestStatus.ERROR) {
                if (cached.error?.errCode == 50002) bindCallback()
                else
                    model.appAuthLoginLiveData.postValue(false to
                            (cached.error?.errorMsg ?: "登录失败"))
            }
            return
        }
    }

    // The start stage goes through the same check before the API is invoked; a status other than
    // SUCCESS or ERROR does nothing.
    val start = ResultData.start<LoginResult>()
    if (start.requestStatus == RequestStatus.SUCCESS) {
        model.getUserInfo(start.data?.token, model.appAuthLoginLiveData)
    } else if (start.requestStatus == RequestStatus.ERROR) {
        if (start.error?.errCode == 50002) bindCallback()
        else
            model.appAuthLoginLiveData.postValue(false to
                    (start.error?.errorMsg ?: "登录失败"))
    }

    // Any throwable from the API call other than cancellation becomes an error response, so the
    // when below always sees one of the three response kinds.
    val apiResponse =
        try {
            ApiResponse.create(action.api?.invoke())
        } catch (t: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of the cancel being
            // dispatched as a login error.
            throw t
        } catch (t: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(t))
        }

    // Holds the transformed result only for a success response; empty and error responses give
    // null, and complete below wraps result?.resultData.
    val result =
        when (apiResponse) {

            is ApiEmptyResponse -> null

            is ApiSuccessResponse -> {

                // Saving runs on Dispatchers.IO only when the transformer and mSaveCache are both
                // set and the result is non-null. It happens before the code check, so results
                // with failure codes are cached too.
                val result: AppResult<LoginResult>? = action.transformer?.invoke(apiResponse.body)
                result?.let {
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) { saveCache(result) }
                    }
                }

                // A null result, from a missing transformer or one that returns null, has no code
                // and falls to the else branch as AppException(-100, null).
                when (result?.code) {
                    0 -> {
                        val data = ResultData.success(result!!.resultData, false)
                        if (data.requestStatus == RequestStatus.SUCCESS) {
                            model.getUserInfo(data.data?.token, model.appAuthLoginLiveData)
                        } else if (data.requestStatus == RequestStatus.ERROR) {
                            if (data.error?.errCode == 50002) bindCallback()
                            else
                                model.appAuthLoginLiveData.postValue(false to
                                        (data.error?.errorMsg ?: "登录失败"))
                        }
                    }

                    -1, 488888888 -> {
                        // Both codes become an AppException with code -1 and the server's
                        // resultMessage, so which of the two arrived is not kept.
                        val data = ResultData.error<LoginResult>(
                            AppException(-1, result?.resultMessage))
                        if (data.requestStatus == RequestStatus.SUCCESS) {
                            model.getUserInfo(data.data?.token, model.appAuthLoginLiveData)
                        } else if (data.requestStatus == RequestStatus.ERROR) {
                            if (data.error?.errCode == 50002) bindCallback()
                            else
                                model.appAuthLoginLiveData.postValue(false to
                                        (data.error?.errorMsg ?: "登录失败"))
                        }
                    }

                    else -> {
                        // The branch is chosen by code, but the exception carries resultCode. For
                        // example, a result with code 3 and resultCode 7 yields AppException(7,
                        // resultMessage).
                        val data = ResultData.error<LoginResult>(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage))
                        if (data.requestStatus == RequestStatus.SUCCESS) {
                            model.getUserInfo(data.data?.token, model.appAuthLoginLiveData)
                        } else if (data.requestStatus == RequestStatus.ERROR) {
                            if (data.error?.errCode == 50002) bindCallback()
                            else
                                model.appAuthLoginLiveData.postValue(false to
                                        (data.error?.errorMsg ?: "登录失败"))
                        }
                    }
                }
                result
            }

            is ApiErrorResponse -> {
                // The error response is logged before its exception, which comes either from the
                // server call or from ExceptionHandle, is dispatched.
                L.e("出错数据", apiResponse.toString())
                val data = ResultData.error<LoginResult>(apiResponse.exception)
                if (data.requestStatus == RequestStatus.SUCCESS) {
                    model.getUserInfo(data.data?.token, model.appAuthLoginLiveData)
                } else if (data.requestStatus == RequestStatus.ERROR) {
                    if (data.error?.errCode == 50002) bindCallback()
                    else
                        model.appAuthLoginLiveData.postValue(false to
                                (data.error?.errorMsg ?: "登录失败"))
                }
                null
            }
        }

    // The complete stage runs after every non-cached path, failures included. Its status goes
    // through the same check again, so handlers may fire here as well as above.
    val complete = ResultData.complete(result?.resultData)
    if (complete.requestStatus == RequestStatus.SUCCESS) {
        model.getUserInfo(complete.data?.token, model.appAuthLoginLiveData)
    } else if (complete.requestStatus == RequestStatus.ERROR) {
        if (complete.error?.errCode == 50002) bindCallback()
        else
            model.appAuthLoginLiveData.postValue(false to
                    (complete.error?.errorMsg ?: "登录失败"))
    }
}
