/*
 * Runs a login request described by a RequestAction and reports each stage to LoginViewModel's
 * captcha login LiveData. run first checks the cache and, on a hit, posts it as a success and
 * stops. Otherwise it posts a start, calls the API, maps the response code to success or error,
 * saves the transformed result, and finally posts completion. postResult turns a success into a
 * user-info fetch and an error into a false-plus-message pair on the LiveData.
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

class CaptchaLoginRequest(
    private val action: RequestAction<AppResult<*>, AppResult<*>>,
    private val viewModel: LoginViewModel,
) {
    suspend fun run() {
        // A non-null cache ends the request early, and cache.value must be non-null or the !!
        // throws.
        action.mLoadCache?.invoke()?.let { cache ->
            ResultData.success(cache.value!!.resultData, true).let {
                postResult(it)
                // Returning here skips the start and complete posts, so a cache hit only leads to
                // getUserInfo.
                return
            }
        }
        var resultData = ResultData.start<Any>()
        postResult(resultData)
        var appResult: AppResult<*>? = null
        // Any throw from building or calling the API other than cancellation becomes an error
        // response, so run throws past this point only when cancelled.
        val apiResponse = try {
            val apiService = action.api?.invoke()
            ApiResponse.create(apiService)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        when (apiResponse) {
            is ApiSuccessResponse -> {
                // With no transformer, or one that returns null, appResult stays null, so no cache
                // save runs and the else branch below posts an error with code -100.
                appResult = action.transformer?.invoke(apiResponse.body)
                if (appResult != null) {
                    action.mSaveCache?.let {
                        // run suspends until the save finishes on the IO dispatcher, so the
                        // success or error post comes after the cache is written.
                        withContext(Dispatchers.IO) {
                            it(appResult)
                        }
                    }
                }
                // Code 0 is success, and -1 and 488888888 both become an error with code -1. Any
                // other code keeps the result's own resultCode, and falls back to -100 when
                // appResult is null.
                when (appResult?.code) {
                    0 -> {
                        resultData = ResultData.success(appResult!!.resultData, false)
                        postResult(resultData)
                    }
                    -1, 488888888 -> {
                        resultData = ResultData.error<Any>(
                            AppException(
                                -1,
                                appResult?.resultMessage
                            )
                        )
                        postResult(resultData)
                    }
                    else -> {
                        resultData = ResultData.error<Any>(
                            AppException(
                                appResult?.resultCode ?: -100,
                                appResult?.resultMessage
                            )
                        )
                        postResult(resultData)
                    }
                }
            }
            is ApiEmptyResponse -> {
                // This case posts failure straight to the LiveData without going through
                // postResult, then still reaches the complete post below.
                viewModel.captchaLoginLiveData.postValue(false to "登录失败")
            }
            is ApiErrorResponse -> {
                L.e("出错数据", apiResponse.toString())
                resultData = ResultData.error<Any>(apiResponse.exception)
                postResult(resultData)
            }
        }
        // Every non-cached path reaches this point, and postResult takes no action for COMPLETE.
        resultData = ResultData.complete(appResult?.resultData)
        postResult(resultData)
    }

    private fun postResult(resultDataPoint: ResultData<*>) {
        when (resultDataPoint.requestStatus) {
            RequestStatus.START ->
                // 开始
                Unit
            RequestStatus.SUCCESS -> {
                // The cast needs the success data to be a LoginResult or null, and null data
                // passes a null token to getUserInfo.
                val loginResult = resultDataPoint.data as LoginResult?
                viewModel.getUserInfo(loginResult?.token, viewModel.captchaLoginLiveData)
            }
            RequestStatus.ERROR -> {
                // Falls back to a fixed message when the error carries none.
                val errorMsg = resultDataPoint.error?.errorMsg ?: "登录失败"
                viewModel.captchaLoginLiveData.postValue(false to errorMsg)
            }
            RequestStatus.COMPLETE -> {
                // 完成
            }
        }
    }
}
