/*
 * Runs a password login for a LoginViewModel and reports every stage to passwordLoginLiveData. It
 * first tries a cached result from action.mLoadCache, and if a mapped value is present it reports
 * that and returns without calling the server. Otherwise it reports a start state, calls
 * action.api, and wraps the outcome or any thrown error as an ApiResponse. A success body is
 * transformed, optionally saved through mSaveCache on Dispatchers.IO, and sorted by its code. Each
 * ResultData built along the way goes through the same three-way when: SUCCESS passes the token to
 * getUserInfo, ERROR posts Pair(false, message) with a default text, and other statuses do
 * nothing.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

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

/**
 * 密码登录请求
 *
 */
internal suspend fun LoginViewModel.passwordLoginRequest(action: RequestAction<AppResult<LoginResult>?, AppResult<LoginResult>?>) {
    // The cache path runs only when mLoadCache is set; the resultData of the returned LiveData's
    // current value is wrapped and mapped by loginSendMsgMapper, which marks it as a cached
    // success.
    action.mLoadCache?.invoke()?.let {
        Transformations.map(
            MutableLiveData<Any?>(it.value!!.resultData),
            loginSendMsgMapper
        ).apply {
            // Only a non-null mapped value counts as a cache hit; otherwise control falls through
            // to the network path below.
            if (value != null) {
                when (value!!.requestStatus) {
                    RequestStatus.SUCCESS -> (value!!.data as LoginResult?)?.token.apply {
                        getUserInfo(this, passwordLoginLiveData)
                    }
                    RequestStatus.ERROR -> {
                        passwordLoginLiveData.postValue(
                            Pair(
                                false,
                                value!!.error?.errorMsg ?: "登录失败"
                            )

                        )
                    }
                    else -> {}
                }
                // let and apply are inline, so this returns from passwordLoginRequest itself,
                // skipping the start state, the api call, the cache save and the complete step.
                return
            }
        }
    }
    // The start result goes through the same dispatch as every later stage, so only a SUCCESS or
    // ERROR status has any effect.
    ResultData.start<LoginResult>().apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> this.data?.token.apply {
                getUserInfo(this, passwordLoginLiveData)
            }
            RequestStatus.ERROR -> {
                passwordLoginLiveData.postValue(
                    Pair(
                        false,
                        error?.errorMsg ?: "登录失败"
                    )

                )
            }
            else -> {}
        }
    }
    // Any exception from the api call other than cancellation, including a missing api (null
    // passed to create), is turned into an error response instead of escaping.
    val response = try {
        ApiResponse.create<AppResult<LoginResult>>(action.api?.invoke())
    } catch (e: Throwable) {
        // Rethrowing cancellation lets the coroutine stop; catching it as Throwable would
        // otherwise turn a cancelled login into a reported failure.
        if (e is CancellationException) throw e
        // ExceptionHandle converts the throwable into a value that ApiResponse.create wraps, so
        // the failure goes through the response branches instead of being thrown.
        ApiResponse.create<AppResult<LoginResult>>(ExceptionHandle.handleException(e))
    }
    // data holds the transformed body for a success response and null for empty or error
    // responses; it feeds the final complete step.
    val data = when (response) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiSuccessResponse -> {
            // Without a transformer the result is null, so the code check below matches the else
            // branch and reports AppException(-100, null).
            action.transformer?.invoke(response.body).also {
                it?.let {
                    // return@let leaves only this let block, so a missing mSaveCache skips the
                    // save but not the code dispatch.
                    val r = action.mSaveCache ?: return@let
                    // withContext suspends until the save on Dispatchers.IO finishes, so the save
                    // always completes before the result code is handled.
                    withContext(Dispatchers.IO) {
                        loginSendMsgSave(r, it)
                    }
                }
            }.also { result ->
                /**
                 * 按返回码分发结果：0 为成功，-1 与 488888888 按 -1 报错，其余使用 resultCode
                 */
                when (result?.code) {
                    // Code 0 builds a success whose false flag marks it as coming from the server
                    // rather than from the cache.
                    0 -> {
                        ResultData.success(result.resultData, false).apply {
                            when (requestStatus) {
                                RequestStatus.SUCCESS -> this.data?.token.apply {
                                    getUserInfo(this, passwordLoginLiveData)
                                }
                                RequestStatus.ERROR -> {
                                    passwordLoginLiveData.postValue(
                                        Pair(
                                            false,
                                            error?.errorMsg ?: "登录失败"
                                        )

                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                    -1, 488888888 -> {
                        ResultData.error<LoginResult>(
                            AppException(
                                -1,
                                result?.resultMessage
                            )
                        ).apply {
                            when (requestStatus) {
                                RequestStatus.SUCCESS -> this.data?.token.apply {
                                    getUserInfo(this, passwordLoginLiveData)
                                }
                                RequestStatus.ERROR -> {
                                    passwordLoginLiveData.postValue(
                                        Pair(
                                            false,
                                            error?.errorMsg ?: "登录失败"
                                        )

                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                    else -> {
                        // For example, code 5 with resultCode 1002 gives AppException(1002,
                        // resultMessage), and a null resultCode gives -100.
                        ResultData.error<LoginResult>(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        ).apply {
                            when (requestStatus) {
                                RequestStatus.SUCCESS -> this.data?.token.apply {
                                    getUserInfo(this, passwordLoginLiveData)
                                }
                                RequestStatus.ERROR -> {
                                    passwordLoginLiveData.postValue(
                                        Pair(
                                            false,
                                            error?.errorMsg ?: "登录失败"
                                        )

                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            // The raw error response is logged before its exception is reported.
            L.e("出错数据", response.toString())
            ResultData.error<LoginResult>(response.exception)
                .apply {
                    when (requestStatus) {
                        RequestStatus.SUCCESS -> this.data?.token.apply {
                            getUserInfo(this, passwordLoginLiveData)
                        }
                        RequestStatus.ERROR -> {
                            passwordLoginLiveData.postValue(
                                Pair(
                                    false,
                                    error?.errorMsg ?: "登录失败"
                                )

                            )

                        }
                        else -> {}
                    }
                }
            // An error response leaves data null, so the complete step receives null resultData.
            null
        }
    }
    // This step runs after every network path, errors included, and sends a final complete state
    // with the transformed resultData or null.
    ResultData.complete<LoginResult>(data?.resultData).apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> this.data?.token.apply {
                getUserInfo(this, passwordLoginLiveData)
            }
            RequestStatus.ERROR -> {
                passwordLoginLiveData.postValue(
                    Pair(
                        false,
                        error?.errorMsg ?: "登录失败"
                    )

                )
            }
            else -> {}
        }
    }
}
