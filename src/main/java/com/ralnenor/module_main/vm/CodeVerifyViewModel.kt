/*
 * Sends an SMS code, deletes an account and changes a password through userApiService, and reports
 * each outcome to callbacks supplied by the caller instead of through LiveData. Each public method
 * builds a fresh RequestAction that holds only the API call. It then runs the same pipeline in
 * viewModelScope: try a cached result, check a start state, run the request with thrown errors
 * folded into an ApiResponse, map the result code to a success or error ResultData, and check a
 * complete state. Calls share no state, and only the endpoint and the fallback failure text differ
 * between the methods.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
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
import com.ralnenor.module_main.net.userApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Has no fields of its own, so overlapping calls each report through their own callbacks
 * independently.
 */
public class CodeVerifyViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Requests a verification SMS for phoneNumber. onSuccess and onFail can be reached at several
     * checkpoints (cache, start, outcome, complete), so which of them fires, and how often,
     * depends on the status each ResultData reports. onFail receives the AppException message, or
     * "发送失败" when that message is null.
     */
    public fun sendMsg(phoneNumber: String, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        // Both type arguments are AppResult<Any>, so a transformer, if present, maps the body to a
        // result of the same type. Only api is configured here, and the cache and transformer
        // hooks keep whatever RequestAction holds by default.
        val action = RequestAction<AppResult<Any>, AppResult<Any>>()
        // The lambda is stored, not run; the request is only issued later, inside the try block on
        // the coroutine.
        action.api { userApiService().sendSms(phoneNumber) }
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch(block = {
            val cacheLiveData = action.mLoadCache?.invoke()
            if (cacheLiveData != null) {
                // The cached payload is wrapped with the from-cache flag set to true, in contrast
                // to the false passed for a fresh network result below.
                val cacheResult = Transformations.map(MutableLiveData(cacheLiveData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    val cacheResultData = cacheResult.value!!
                    if (cacheResultData.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess()
                    } else if (cacheResultData.requestStatus == RequestStatus.ERROR) {
                        onFail(cacheResultData.error?.errorMsg ?: "发送失败")
                    }
                    // A usable cached result ends the call here, so no start check, network
                    // request or complete check runs.
                    return@launch
                }
            }
            var activeResultData = ResultData.start<Any>()
            if (activeResultData.requestStatus == RequestStatus.SUCCESS) {
                onSuccess()
            } else if (activeResultData.requestStatus == RequestStatus.ERROR) {
                onFail(activeResultData.error?.errorMsg ?: "发送失败")
            }
            var apiResponse = try {
                // Anything thrown by the request, except cancellation, goes through ExceptionHandle
                // into an ApiResponse, so failures reach the ApiErrorResponse branch instead of
                // escaping the coroutine.
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope stops the coroutine instead of being
                // reported through onFail as a request error.
                throw e
            } catch (e: Throwable) {
                // ExceptionHandle turns the throwable into a value that ApiResponse.create can
                // wrap, so the same when handles thrown failures and returned ones.
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            var result: AppResult<Any>? = null
            when (apiResponse) {
                is ApiEmptyResponse -> {}
                is ApiSuccessResponse -> {
                    // result stays null if no transformer is set or it returns null. Then
                    // result?.code is null and matches neither 0 nor -1, so the last branch
                    // reports AppException(-100, null), and onFail shows its errorMsg or the
                    // fallback text.
                    result = action.transformer?.invoke(apiResponse.body)
                    // The save hook runs on Dispatchers.IO so a cache write does not block the
                    // launching dispatcher. It runs before the code check, so results with error
                    // codes are saved as well.
                    result?.let { appResult ->
                        action.mSaveCache?.let { save ->
                            withContext(Dispatchers.IO) { save(appResult) }
                        }
                    }
                    // Result codes are only evaluated for successful responses
                    if (result?.code == 0) {
                        // false marks the data as fresh from the network rather than from cache.
                        var successResultData = ResultData.success(result?.resultData, false)
                        if (successResultData.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (successResultData.requestStatus == RequestStatus.ERROR) {
                            onFail(successResultData.error?.errorMsg ?: "发送失败")
                        }
                    } else if (result?.code == -1 || result?.code == 488888888) {
                        // Codes -1 and 488888888 are both reported with a fixed code of -1 and the
                        // server's resultMessage, whichever of the two arrived.
                        var errorResultData =
                            ResultData.error<Any?>(AppException(-1, result?.resultMessage))
                        if (errorResultData.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (errorResultData.requestStatus == RequestStatus.ERROR) {
                            onFail(errorResultData.error?.errorMsg ?: "发送失败")
                        }
                    } else {
                        // Any other code, for example 5, becomes AppException(resultCode,
                        // resultMessage). The branch is chosen by code, while the exception
                        // carries resultCode, which falls back to -100 only when result itself is
                        // null.
                        var errorResultData = ResultData.error<Any?>(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        )
                        if (errorResultData.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (errorResultData.requestStatus == RequestStatus.ERROR) {
                            onFail(errorResultData.error?.errorMsg ?: "发送失败")
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // Logs the whole error response before any callback runs.
                    L.e("出错数据", apiResponse.toString())
                    // The exception carried by the response is passed straight through, so its
                    // errorMsg is what onFail receives when that message is set.
                    var errorResultData = ResultData.error<Any?>(apiResponse.exception)
                    if (errorResultData.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess()
                    } else if (errorResultData.requestStatus == RequestStatus.ERROR) {
                        onFail(errorResultData.error?.errorMsg ?: "发送失败")
                    }
                }
                else -> {
                    // Any ApiResponse other than the three handled kinds throws here, failing the
                    // coroutine without calling either callback.
                    throw NoWhenBranchMatchedException()
                }
            }
            var completeResultData = ResultData.complete(result?.resultData)
            if (completeResultData.requestStatus == RequestStatus.SUCCESS) {
                // complete receives the payload of the transformed result, or null when the
                // request failed, the response was empty or no result was produced. An
                // ApiEmptyResponse reaches only the start and complete checkpoints.
                onSuccess()
            } else if (completeResultData.requestStatus == RequestStatus.ERROR) {
                onFail(completeResultData.error?.errorMsg ?: "发送失败")
            }
        })
    }

    /**
     * Deletes the user account by passing map to delAppUser as is, following the same cache,
     * start, request, code-mapping and complete steps as sendMsg. The fallback failure text here
     * is "注销账号失败".
     */
    public fun delAccount(map: Map<String, Any>,onSuccess: () -> Unit, onFail: (String) -> Unit) {
        val action = RequestAction<AppResult<Any>, AppResult<Any>>()
        // Only this request lambda differs from sendMsg, and nothing is sent until the try block
        // invokes it.
        action.api { userApiService().delAppUser(map) }
        viewModelScope.launch(block = {
            val cacheLiveData = action.mLoadCache?.invoke()
            if (cacheLiveData != null) {
                // As in sendMsg, a non-null cached value is wrapped again with the from-cache flag
                // set.
                val cacheResult = Transformations.map(MutableLiveData(cacheLiveData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    val cacheResultData = cacheResult.value!!
                    if (cacheResultData.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess()
                    } else if (cacheResultData.requestStatus == RequestStatus.ERROR) {
                        onFail(cacheResultData.error?.errorMsg ?: "注销账号失败")
                    }
                    // Returning here skips the deletion request entirely whenever a cached result
                    // was delivered.
                    return@launch
                }
            }
            var activeResultData = ResultData.start<Any>()
            if (activeResultData.requestStatus == RequestStatus.SUCCESS) {
                onSuccess()
            } else if (activeResultData.requestStatus == RequestStatus.ERROR) {
                onFail(activeResultData.error?.errorMsg ?: "注销账号失败")
            }
            var apiResponse = try {
                // Thrown failures other than cancellation become an ApiResponse rather than
                // leaving the coroutine.
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Keeps cancellation of viewModelScope from being turned into an onFail call.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            var result: AppResult<Any>? = null
            when (apiResponse) {
                is ApiEmptyResponse -> {}
                is ApiSuccessResponse -> {
                    // With no transformer, result is null and the flow falls to the -100 error
                    // branch, as traced in sendMsg.
                    result = action.transformer?.invoke(apiResponse.body)
                    result?.let { appResult ->
                        action.mSaveCache?.let { save ->
                            withContext(Dispatchers.IO) { save(appResult) }
                        }
                    }
                    // Result codes are only evaluated for successful responses
                    if (result?.code == 0) {
                        var successResultData = ResultData.success(result?.resultData, false)
                        if (successResultData.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (successResultData.requestStatus == RequestStatus.ERROR) {
                            onFail(successResultData.error?.errorMsg ?: "注销账号失败")
                        }
                    } else if (result?.code == -1 || result?.code == 488888888) {
                        // The two special codes collapse into one AppException with code -1, so
                        // the message passed to onFail does not show which of them arrived.
                        var errorResultData =
                            ResultData.error<Any?>(AppException(-1, result?.resultMessage))
                        if (errorResultData.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (errorResultData.requestStatus == RequestStatus.ERROR) {
                            onFail(errorResultData.error?.errorMsg ?: "注销账号失败")
                        }
                    } else {
                        // All remaining codes carry the server's resultCode and resultMessage into
                        // the failure that onFail receives.
                        var errorResultData = ResultData.error<Any?>(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        )
                        if (errorResultData.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (errorResultData.requestStatus == RequestStatus.ERROR) {
                            onFail(errorResultData.error?.errorMsg ?: "注销账号失败")
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // The log is written before onFail runs, so the raw response is recorded even
                    // if the callback throws.
                    L.e("出错数据", apiResponse.toString())
                    var errorResultData = ResultData.error<Any?>(apiResponse.exception)
                    if (errorResultData.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess()
                    } else if (errorResultData.requestStatus == RequestStatus.ERROR) {
                        onFail(errorResultData.error?.errorMsg ?: "注销账号失败")
                    }
                }
                else -> {
                    // Response kinds that are not handled throw here instead of calling either
                    // callback.
                    throw NoWhenBranchMatchedException()
                }
            }
            var completeResultData = ResultData.complete(result?.resultData)
            if (completeResultData.requestStatus == RequestStatus.SUCCESS) {
                // Every path that does not use the cache reaches this checkpoint, failures
                // included, so it is the last point at which a deletion callback can fire.
                onSuccess()
            } else if (completeResultData.requestStatus == RequestStatus.ERROR) {
                onFail(completeResultData.error?.errorMsg ?: "注销账号失败")
            }
        })
    }

    /**
     * Updates the password by passing map to pwdUpdate through the same pipeline as the other two
     * methods, with "修改密码失败" as the fallback message. It has no explicit modifier, which in Kotlin
     * means public, the same as the others.
     */
    fun changePassword(map: Map<String, Any>, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        val action = RequestAction<AppResult<Any>, AppResult<Any>>()
        // The endpoint call is deferred until the coroutine reaches the try block.
        action.api { userApiService().pwdUpdate(map) }
        viewModelScope.launch(block = {
            val cacheLiveData = action.mLoadCache?.invoke()
            if (cacheLiveData != null) {
                // cacheLiveData.value must be non-null here, because !! throws otherwise and fails
                // the coroutine.
                val cacheResult = Transformations.map(MutableLiveData(cacheLiveData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    val cacheResultData = cacheResult.value!!
                    if (cacheResultData.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess()
                    } else if (cacheResultData.requestStatus == RequestStatus.ERROR) {
                        onFail(cacheResultData.error?.errorMsg ?: "修改密码失败")
                    }
                    return@launch
                }
            }
            var activeResultData = ResultData.start<Any>()
            if (activeResultData.requestStatus == RequestStatus.SUCCESS) {
                onSuccess()
            } else if (activeResultData.requestStatus == RequestStatus.ERROR) {
                onFail(activeResultData.error?.errorMsg ?: "修改密码失败")
            }
            var apiResponse = try {
                // Thrown failures other than cancellation become an ApiResponse rather than
                // leaving the coroutine.
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // The order of the catch clauses matters: if the Throwable clause came first, it
                // would swallow cancellation.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            var result: AppResult<Any>? = null
            when (apiResponse) {
                is ApiEmptyResponse -> {}
                is ApiSuccessResponse -> {
                    // The transformer receives the raw body, and its output decides both what is
                    // cached and which code branch runs.
                    result = action.transformer?.invoke(apiResponse.body)
                    result?.let { appResult ->
                        action.mSaveCache?.let { save ->
                            withContext(Dispatchers.IO) { save(appResult) }
                        }
                    }
                    // Result codes are only evaluated for successful responses
                    if (result?.code == 0) {
                        var successResultData = ResultData.success(result?.resultData, false)
                        if (successResultData.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (successResultData.requestStatus == RequestStatus.ERROR) {
                            onFail(successResultData.error?.errorMsg ?: "修改密码失败")
                        }
                    } else if (result?.code == -1 || result?.code == 488888888) {
                        // Example: code 488888888 with resultMessage "x" produces AppException(-1,
                        // "x"), and its errorMsg, or the fallback, goes to onFail.
                        var errorResultData =
                            ResultData.error<Any?>(AppException(-1, result?.resultMessage))
                        if (errorResultData.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (errorResultData.requestStatus == RequestStatus.ERROR) {
                            onFail(errorResultData.error?.errorMsg ?: "修改密码失败")
                        }
                    } else {
                        // Handles every code other than 0, -1 and 488888888, including a null
                        // code.
                        var errorResultData = ResultData.error<Any?>(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        )
                        if (errorResultData.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        } else if (errorResultData.requestStatus == RequestStatus.ERROR) {
                            onFail(errorResultData.error?.errorMsg ?: "修改密码失败")
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // Logs the response and passes its exception through, as the other two methods
                    // do.
                    L.e("出错数据", apiResponse.toString())
                    var errorResultData = ResultData.error<Any?>(apiResponse.exception)
                    if (errorResultData.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess()
                    } else if (errorResultData.requestStatus == RequestStatus.ERROR) {
                        onFail(errorResultData.error?.errorMsg ?: "修改密码失败")
                    }
                }
                else -> {
                    // Throwing here ends only this coroutine, because viewModelScope uses a
                    // SupervisorJob, and the complete checkpoint is skipped.
                    throw NoWhenBranchMatchedException()
                }
            }
            var completeResultData = ResultData.complete(result?.resultData)
            if (completeResultData.requestStatus == RequestStatus.SUCCESS) {
                // This checkpoint may call onSuccess or onFail again after the outcome branch
                // already did, depending on the status that complete reports.
                onSuccess()
            } else if (completeResultData.requestStatus == RequestStatus.ERROR) {
                onFail(completeResultData.error?.errorMsg ?: "修改密码失败")
            }
        })
    }
}
