/*
 * Fetches an ActivityClassifyModel in viewModelScope and reports each stage of the request to the
 * caller's onSuccess callback and to the BaseViewModel load hooks. If the cache hook returns a
 * value, that cached data is reported and the request stops there. Otherwise the method reports a
 * start status and calls activityApiService. It wraps the reply in ApiResponse, maps the custom
 * result code to a ResultData and may save the result on the IO dispatcher. It then reports a
 * completion status. Each stage goes through the same branch on requestStatus: SUCCESS calls
 * onLoadSuccess and onSuccess, ERROR shows a toast and calls onLoadError, and any other status
 * does nothing.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.ActivityClassifyModel
import com.ralnenor.module_main.net.activityApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

class ActivitySquareOngoingVM(application: Application) : BaseViewModel(application) {

    fun getClassify(
        onSuccess: (ActivityClassifyModel?) -> Unit
    ) {
        // A new RequestAction is built on every call, so no request state is shared between calls.
        // This method sets only api. mLoadCache, transformer and mSaveCache are read as the
        // RequestAction holds them, and the ?. calls skip any step whose hook is null.
        val requestAction: RequestAction<AppResult<ActivityClassifyModel>, AppResult<ActivityClassifyModel>> = RequestAction()
        requestAction.api {
            activityApiService().getActivityClassify()
        }
        // Everything below runs in one coroutine in order, so the start status is always handled
        // before the network call begins.
        viewModelScope.launch {
            // 如果有缓存，先取缓存数据
            requestAction.mLoadCache?.invoke()?.let {
                // 将缓存数据封装为成功结果
                val cacheResult = Transformations.map(MutableLiveData(it.value!!.resultData)) { cache ->
                    ResultData.success(cache, true)
                }
                // The network request is skipped only when this mapped value is non-null. A null
                // value falls through to the start status and the network request.
                if (cacheResult.value != null) {
                    cacheResult.value!!.run {
                        when (this.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                onLoadSuccess()
                                // 回调给UI层展示缓存的数据
                                onSuccess(data)
                            }
                            RequestStatus.ERROR -> {
                                toast(error?.errorMsg ?: "请求分类失败")
                                onLoadError(error?.errCode, error?.errorMsg)
                            }
                            else -> {
                            }
                        }
                    }
                    // Ends the coroutine right after the cached data has been handled, so no
                    // start, network or completion callbacks follow.
                    return@launch
                }
            }

            // 没有缓存，先处理网络请求状态 可以更新UI界面
            ResultData.start<ActivityClassifyModel>().run {
                // Only SUCCESS and ERROR lead to callbacks; any other status start() returns is
                // ignored by the else branch.
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onLoadSuccess()
                        // 回调给UI层展示网络请求到的数据
                        onSuccess(data)
                    }
                    RequestStatus.ERROR -> {
                        // 将加载网络初始化状态 以及错误信息 更新UI
                        toast(error?.errorMsg ?: "请求分类失败")
                        onLoadError(error?.errCode, error?.errorMsg)
                    }
                    else -> {
                    }
                }
            }

            // 处理网络请求结果，请求异常时封装为错误响应
            val response = try {
                // A null api leaves invoke() returning null, which is passed on to
                // ApiResponse.create; any thrown error other than cancellation becomes an error
                // response instead of escaping the coroutine.
                ApiResponse.create(requestAction.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrowing keeps the coroutine cancellable when viewModelScope is cleared.
                // Without it, cancellation would be turned into an error response and reported as
                // a failure.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }

            // result is the transformed AppResult when the reply had a body, and null for empty or
            // failed responses. The completion step below reads it.
            val result = response.run {
                when (this) {
                    // 网络请求无数据
                    is ApiEmptyResponse -> null
                    is ApiSuccessResponse -> {
                        // 有网络请求数据 封装网络请求自定义结果
                        val result = requestAction.transformer?.invoke(body)
                        // 有结果则存缓存
                        if (result != null) {
                            // The save runs only for a non-null transformed result, and it runs
                            // before that result is reported to the UI.
                            requestAction.mSaveCache?.let {
                                withContext(Dispatchers.IO) {
                                    it(result)
                                }
                            }
                        }
                        // 对自定义结果进行具体处理
                        when (result?.code) {
                            // The success result is built with the second argument false, while
                            // the cached path passes true.
                            0 -> ResultData.success<ActivityClassifyModel>(
                                result?.resultData,
                                false
                            )
                            // Both of these codes are reported with the error code -1, whatever
                            // resultCode the server sent.
                            488888888, -1 -> ResultData.error<ActivityClassifyModel>(
                                AppException(-1, result?.resultMessage)
                            )
                            else -> {
                                // The branch reads code, but the error takes resultCode. For
                                // example, code 5 with a null resultCode gives AppException(-100,
                                // message). A null transformer output also lands here, with code
                                // -100 and a null message.
                                ResultData.error<ActivityClassifyModel>(
                                    AppException(
                                        result?.resultCode ?: -100,
                                        result?.resultMessage
                                    )
                                )
                            }
                        }.run {
                            // 更新结果状态
                            when (requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    onLoadSuccess()
                                    // 回调给UI层展示网络请求到的数据
                                    onSuccess(data)
                                }
                                RequestStatus.ERROR -> {
                                    // 将加载网络初始化状态 以及错误信息 更新UI
                                    toast(error?.errorMsg ?: "请求分类失败")
                                    onLoadError(error?.errCode, error?.errorMsg)
                                }
                                else -> {
                                }
                            }
                        }
                        // The transformed result is returned even when its code was an error.
                        // Completion then still gets its resultData.
                        result
                    }
                    is ApiErrorResponse -> {
                        // 网络出错了 封装网络出错结果
                        L.e("出错数据", this.toString())
                        // The exception comes from the ApiErrorResponse, including the ones the
                        // catch above built from ExceptionHandle.
                        ResultData.error<ActivityClassifyModel>(exception).run {
                            when (requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    onLoadSuccess()
                                    // 回调给UI层展示网络请求到的数据
                                    onSuccess(data)
                                }
                                RequestStatus.ERROR -> {
                                    // 将加载网络初始化状态 以及错误信息 更新UI
                                    toast(error?.errorMsg ?: "请求分类失败")
                                    onLoadError(error?.errCode, error?.errorMsg)
                                }
                                else -> {
                                }
                            }
                        }
                        // A network failure leaves result null, so completion is called with null
                        // data.
                        null
                    }
                }
            }

            // 请求结束
            ResultData.complete<ActivityClassifyModel>(result?.resultData).run {
                // This runs after every network outcome: empty, success or error. It is built from
                // result?.resultData, which is null when there was no transformed result.
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onLoadSuccess()
                        onSuccess(data)
                    }
                    RequestStatus.ERROR -> {
                        toast(error?.errorMsg ?: "请求分类失败")
                        onLoadError(error?.errCode, error?.errorMsg)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
