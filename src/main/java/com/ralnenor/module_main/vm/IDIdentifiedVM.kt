/*
 * Fetches identity verification info and hands it to the caller through two callbacks. A
 * RequestAction carries the api call, and may also carry a cache loader, a transformer and a cache
 * saver. The coroutine first tries the cache, then calls the api, maps the response into a
 * ResultData and finally builds a completion ResultData. Each stage that builds a ResultData runs
 * the same status switch: onSuccess gets data only on SUCCESS with non-null data, and onFail gets
 * the error message or a fixed fallback text on ERROR.
 */
package com.ralnenor.module_main.vm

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
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.IdIdentifyModel
import com.ralnenor.module_main.net.userApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class IDIdentifiedVM(application: Application) : BaseViewModel(application) {
    /**
     * The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun getIdVerifyInfo(onSuccess: (IdIdentifyModel) -> Unit, onFail: (String) -> Unit) {
        // Only api is set here, so mLoadCache, transformer and mSaveCache keep whatever
        // RequestAction gives them by default.
        val action = RequestAction<AppResult<IdIdentifyModel>, AppResult<IdIdentifyModel>>().apply {
            api {
                userApiService().getIdVerifyInfo()
            }
        }
        viewModelScope.launch {
            // The cache branch runs only when mLoadCache is set and returns non-null; the !! then
            // requires that result to already hold a value.
            action.mLoadCache?.invoke()?.let {
                // This LiveData is never observed; its value is read straight back on the next
                // statement.
                val cacheResult = MutableLiveData<ResultData<IdIdentifyModel>>(
                    ResultData.success(it.value!!.resultData, true)
                )
                cacheResult.value?.let { data ->
                    when (data.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            data.data?.let { onSuccess.invoke(it) }
                        }
                        RequestStatus.ERROR -> {
                            onFail.invoke(data.error?.errorMsg ?: "获取认证信息失败")
                        }
                        else -> {
                        }
                    }
                    // A cached value ends the request without calling the api
                    return@launch
                }

            }
            // Runs the status switch on the start marker before the network call; which callback,
            // if any, fires depends on the status ResultData.start assigns.
            ResultData.start<IdIdentifyModel>().apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        data?.let { onSuccess.invoke(it) }
                    }
                    RequestStatus.ERROR -> onFail.invoke(error?.errorMsg ?: "获取认证信息失败")
                    else -> {
                    }
                }


            }

            // runCatching turns a thrown network or parsing exception into an error response, so
            // failures reach onFail instead of escaping the coroutine; cancellation is rethrown.
            val apiResponse =
                kotlin.runCatching {
                    ApiResponse.create(action.api?.invoke())
                }.getOrElse {
                    if (it is CancellationException) throw it
                    ApiResponse.create(ExceptionHandle.handleException(it))
                }
            val result = when (apiResponse) {
                is ApiEmptyResponse -> {
                    // An empty response fires no callback here and passes null on to the
                    // completion step.
                    null
                }
                is ApiSuccessResponse -> {
                    val transform = apiResponse.body.run {
                        // With no transformer set, transform is null, so saving is skipped and the
                        // else branch below builds an error with code -100 and a null message.
                        action.transformer?.invoke(this)
                    }
                    // 这里会更新数据
                    if (transform != null) {
                        // Saving runs on Dispatchers.IO and finishes before the callbacks below
                        // are invoked.
                        action.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it(transform)
                            }
                        }
                    }

                    // For example, code 0 gives success, code -1 or 488888888 gives an error with
                    // code -1, and any other code such as 5 gives an error carrying resultCode, or
                    // -100 when resultCode is null.
                    when (transform?.code) {
                        0 -> {
                            ResultData.success(transform!!.resultData, false)
                        }

                        else -> {
                            if (transform?.code == -1 || transform?.code == 488888888) {
                                ResultData.error<IdIdentifyModel>(
                                    AppException(
                                        -1,
                                        transform?.resultMessage
                                    )
                                )
                            } else {
                                ResultData.error<IdIdentifyModel>(
                                    AppException(
                                        transform?.resultCode ?: -100,
                                        transform?.resultMessage
                                    )
                                )
                            }
                        }
                    }.apply {
                            when (requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    data?.let { onSuccess.invoke(it) }
                                }
                                RequestStatus.ERROR -> {
                                    onFail.invoke(error?.errorMsg ?: "获取认证信息失败")
                                }
                                else -> {
                                }
                            }
                        }
                    // The transformed AppResult, not the ResultData, becomes result, so its
                    // resultData feeds the completion step.
                    transform
                }
                is ApiErrorResponse -> {
                    // Logs the whole error response before the error callback runs.
                    L.e("出错数据", apiResponse.toString())
                    // The exception from the response becomes the ResultData error, so onFail gets
                    // its errorMsg or the fallback text.
                    ResultData.error<IdIdentifyModel>(apiResponse.exception).apply {
                                when (requestStatus) {
                                    RequestStatus.SUCCESS -> {
                                        data?.let { onSuccess.invoke(it) }
                                    }
                                    RequestStatus.ERROR -> {
                                        onFail.invoke(error?.errorMsg ?: "获取认证信息失败")
                                    }
                                    else -> {
                                    }
                                }
                            }
                    null
                }

            }


            // Reached after the empty, success and error branches alike, with the success data or
            // null; the switch fires again on whatever status ResultData.complete assigns.
            ResultData.complete(result?.resultData).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        data?.let { onSuccess.invoke(it) }
                    }
                    RequestStatus.ERROR -> {
                        onFail.invoke(error?.errorMsg ?: "获取认证信息失败")
                    }
                    else -> {
                    }
                }
            }

        }
    }
}
