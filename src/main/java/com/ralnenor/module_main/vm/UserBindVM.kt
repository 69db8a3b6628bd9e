/*
 * Two ViewModel operations, binding a third-party account and unbinding one, each run a request in
 * viewModelScope and report back only through the success and fail callbacks the caller passes in.
 * Both follow the same steps in order. First they try a cache; then they signal the start, call
 * userApiService, and turn the outcome into a ResultData. Last, they signal completion, and the
 * SUCCESS or ERROR status of each ResultData decides which callback runs. No state is held between
 * calls, since each call builds its own RequestAction.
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
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.model.LoginResult
import com.ralnenor.module_main.net.userApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Open so that subclasses can reuse these requests, and it needs an Application for BaseViewModel.
 */
open class UserBindVM(application: Application) : BaseViewModel(application) {

    /**
     * 绑定 (请求)
     */
    fun bind(open_id: String, type: String, nickname: String, avatar: String, success: () -> Unit, fail: (String) -> Unit) {
        // The same type serves as raw response and transformed result, so transformer, if set,
        // maps one AppResult<LoginResult> to another.
        val action = RequestAction<AppResult<LoginResult>, AppResult<LoginResult>>()
        action.api {
            // The current user's cellphone is sent with the bind, and a null cellphone is sent as
            // an empty string instead.
            userApiService().bind(open_id, type, nickname, avatar, userInfo.u_cellphone ?: "")
        }
        // Everything below runs on viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            //loadcache, 在请求数据前loadcache。
            action.mLoadCache?.invoke()?.let {
                // The cached LiveData must already hold a non-null value, or the !! throws inside
                // the coroutine.
                val data = Transformations.map(MutableLiveData(it.value!!.resultData)) { ResultData.success(it, true) }
                data.value?.run {
                    when (requestStatus) {
                        RequestStatus.SUCCESS -> success()
                        RequestStatus.ERROR -> fail(error?.errorMsg ?: "绑定失败")
                        else -> {}
                    }
                    // A cached result ends the call here, so no network request is made and no
                    // completion is signalled.
                    return@launch
                }
            }
            //开始请求
            ResultData.start<Any>().run {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> success()
                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "绑定失败")
                    else -> {}
                }
            }

            //请求结果和回调处理
            val resultResponse = try {
                // Any Throwable from the API call other than cancellation goes through
                // ExceptionHandle, so the when below always gets an ApiResponse instead of the
                // coroutine failing.
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrowing lets the coroutine stop when the scope is cancelled, so cancellation
                // is not reported to fail as a bind error.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // Stays null unless the response is ApiSuccessResponse, and the completion signal at
            // the end then carries null data.
            var returnData: AppResult<LoginResult>? = null
            when (resultResponse) {
                //请求成功，回调
                is ApiSuccessResponse -> {
                    // With no transformer set, request is null, so nothing is cached and
                    // returnData?.code is null, which falls to the else branch.
                    val request = action.transformer?.invoke(resultResponse.body)
                    request?.let {
                        action.mSaveCache?.let { save ->
                            // 保存缓存
                            withContext(Dispatchers.IO) {
                                save(it)
                            }
                        }
                    }
                    returnData = request
                    // Only code 0 counts as success, and every other code, including null, becomes
                    // an error.
                    when (returnData?.code) {
                        0 -> {
                            // The false flag marks the data as coming from the network, as opposed
                            // to the true used for cached data.
                            ResultData.success(returnData.resultData, false).run {
                                when (requestStatus) {
                                    RequestStatus.SUCCESS -> success()
                                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "绑定失败")
                                    else -> {}
                                }
                            }
                        }
                        -1, 488888888 -> {
                            // Both codes in this branch are reported with errCode -1 and the
                            // server's resultMessage.
                            ResultData.error<Any>(AppException(errCode = -1, errorMsg = returnData?.resultMessage)).run {
                                when (requestStatus) {
                                    RequestStatus.SUCCESS -> success()
                                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "绑定失败")
                                    else -> {}
                                }
                            }
                        }
                        else -> {
                            // Example: a null returnData, or a null resultCode, gives errCode
                            // -100, and a null message makes fail receive the fallback text.
                            ResultData.error<Any>(AppException(errCode = returnData?.resultCode
                                    ?: -100, errorMsg = returnData?.resultMessage)).run {
                                when (requestStatus) {
                                    RequestStatus.SUCCESS -> success()
                                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "绑定失败")
                                    else -> {}
                                }
                            }
                        }
                    }
                }
                //请求失败处理
                is ApiEmptyResponse -> {
                    // An empty body skips ResultData and goes straight to fail with the fixed
                    // message.
                    fail("绑定失败")
                }
                is ApiErrorResponse -> {
                    // The whole error response is logged before it is reported.
                    L.e("出错数据", resultResponse.toString())
                    ResultData.error<Any>(resultResponse.exception).run {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> success()
                            RequestStatus.ERROR -> fail(error?.errorMsg ?: "绑定失败")
                            else -> {}
                        }
                    }
                }
            }
            //网络请求完成
            ResultData.complete<Any>(returnData?.resultData).run {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> success()
                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "绑定失败")
                    else -> {}
                }
            }
        }
    }

    /**
     * 解绑 (请求)
     */
    fun unbind(type: String, success: () -> Unit, fail: (String) -> Unit) {
        // Unbind mirrors bind step for step, with AppResult<Any> as the result type.
        val action = RequestAction<AppResult<Any>, AppResult<Any>>()
        action.api {
            // Only the account type is sent; no cellphone is attached here.
            userApiService().unbind(type)
        }
        viewModelScope.launch {
            //loadcache, 在请求数据前loadcache。
            action.mLoadCache?.invoke()?.let {
                // As in bind, this needs a non-null cached value and returns early once the cached
                // result is reported.
                val data = Transformations.map(MutableLiveData(it.value!!.resultData)) { ResultData.success(it, true) }
                data.value?.run {
                    when (requestStatus) {
                        RequestStatus.SUCCESS -> success()
                        RequestStatus.ERROR -> fail(error?.errorMsg ?: "解绑失败")
                        else -> {}
                    }
                    return@launch
                }
            }
            //开始请求
            ResultData.start<Any>().run {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> success()
                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "解绑失败")
                    else -> {}
                }
            }

            //请求结果和回调处理
            val resultResponse = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Same cancellation rule as bind: a cancelled scope is rethrown, not reported
                // through fail.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            var returnData: AppResult<Any>? = null
            when (resultResponse) {
                //请求成功，回调
                is ApiSuccessResponse -> {
                    val request = action.transformer?.invoke(resultResponse.body)
                    request?.let {
                        action.mSaveCache?.let { save ->
                            // 保存缓存
                            withContext(Dispatchers.IO) {
                                save(it)
                            }
                        }
                    }
                    returnData = request
                    // The code mapping matches bind, so 0 is success and 488888888 also maps to
                    // errCode -1.
                    when (returnData?.code) {
                        0 -> {
                            ResultData.success(returnData.resultData, false).run {
                                when (requestStatus) {
                                    RequestStatus.SUCCESS -> success()
                                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "解绑失败")
                                    else -> {}
                                }
                            }
                        }
                        -1, 488888888 -> {
                            ResultData.error<Any>(AppException(errCode = -1, errorMsg = returnData?.resultMessage)).run {
                                when (requestStatus) {
                                    RequestStatus.SUCCESS -> success()
                                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "解绑失败")
                                    else -> {}
                                }
                            }
                        }
                        else -> {
                            // A missing result or result code falls back to errCode -100 here as
                            // well.
                            ResultData.error<Any>(AppException(errCode = returnData?.resultCode
                                    ?: -100, errorMsg = returnData?.resultMessage)).run {
                                when (requestStatus) {
                                    RequestStatus.SUCCESS -> success()
                                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "解绑失败")
                                    else -> {}
                                }
                            }
                        }
                    }
                }
                //请求失败处理
                is ApiEmptyResponse -> {
                    // As in bind, an empty body calls fail directly with the fixed unbind message.
                    fail("解绑失败")
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", resultResponse.toString())
                    ResultData.error<Any>(resultResponse.exception).run {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> success()
                            RequestStatus.ERROR -> fail(error?.errorMsg ?: "解绑失败")
                            else -> {}
                        }
                    }
                }
            }
            //网络请求完成
            ResultData.complete<Any>(returnData?.resultData).run {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> success()
                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "解绑失败")
                    else -> {}
                }
            }
        }
    }

}
