/*
 * Runs a phone-auth login through a RequestAction and reports the outcome to LoginViewModel. If
 * the cache loader yields a mapped value, that value alone is handled. Otherwise a start state is
 * handled and the api lambda is invoked. ApiResponse.create sorts the response into success, empty
 * or error. A success body passes through the transformer and cache saver, and then its code
 * decides between success and error. Every path past the cache check ends by handling a complete
 * state.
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

suspend fun cellphoneAuthLoginRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    model: LoginViewModel
) {
    // Only SUCCESS and ERROR act here. Success casts the data to LoginResult and fetches user info
    // with its token, which may be null. Error posts false with a message to authLoginLiveData.
    // Start and complete states do nothing.
    fun handle(data: ResultData<*>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> {
                val login = data.data as LoginResult?
                model.getUserInfo(login?.token, model.authLoginLiveData)
            }
            RequestStatus.ERROR -> {
                val msg = data.error?.errorMsg ?: "登录失败"
                model.authLoginLiveData.postValue(false to msg)
            }
            else -> Unit
        }
    }

    // 缓存：有缓存结果时只处理缓存并结束
    action.mLoadCache?.invoke()?.let { cache ->
        val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
            ResultData.success(it, true)
        }
        cacheResult.value?.let { data ->
            handle(data)
            return
        }
    }
    handle(ResultData.start<Any>())

    val apiResponse = runCatching {
        ApiResponse.create(action.api?.invoke())
    }.getOrElse {
        // Cancellation is rethrown so coroutine cancellation is not reported as a login error. Any
        // other throwable becomes an error response through ExceptionHandle.
        if (it is CancellationException) throw it
        ApiResponse.create(ExceptionHandle.handleException(it))
    }

    var result: AppResult<*>? = null
    when (apiResponse) {
        is ApiSuccessResponse -> {
            result = action.transformer?.invoke(apiResponse.body)
            // 保存缓存
            result?.let { action.mSaveCache?.let { execute -> withContext(Dispatchers.IO) { execute(result) } } }

            // Code 0 is success. Codes -1 and 488888888 both become AppException code -1. Any
            // other code, including a null result, uses resultCode, or -100 when that is null.
            when (result?.code) {
                0 -> {
                    //请求成功
                    handle(ResultData.success(result.resultData, false))
                }
                -1, 488888888 -> {
                    //统一按 -1 错误处理
                    handle(ResultData.error<Any>(AppException(-1, result?.resultMessage)))
                }
                else -> {
                    //code非0，提示错误信息
                    handle(ResultData.error<Any>(AppException(result?.resultCode ?: -100, result?.resultMessage)))
                }
            }
        }
        is ApiEmptyResponse -> {
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            handle(ResultData.error<Any>(apiResponse.exception))
        }
    }

    // This is reached after success, empty and error responses. result stays null unless the
    // response was a success, so complete then carries null.
    handle(ResultData.complete(result?.resultData))
}
