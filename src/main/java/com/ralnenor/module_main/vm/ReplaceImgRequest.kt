/*
 * Runs a replace-image request for one RequestAction and reports the resulting new_url through
 * onSuccess. It first checks the action's cache loader and, if the mapped cached result is
 * non-null, handles it and returns without calling the api. Otherwise it goes through start, the
 * api call, an optional cache save, the code check and completion, building a ResultData at each
 * stage. Each stage sends that ResultData through the same when, where only SUCCESS with a
 * non-null ReplaceUrlModel.new_url reaches onSuccess, so several stages can call the callback.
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
import com.ralnenor.module_main.model.ReplaceUrlModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun replaceImgRequest(
    action: RequestAction<AppResult<*>?, AppResult<*>?>, onSuccess: (String) -> Unit
) {
    // mLoadCache is optional; a null loader or a null LiveData skips straight to the network
    // stages below.
    val liveData = action.mLoadCache?.invoke()
    // The cached LiveData must already hold a value, because value!! is dereferenced; its
    // resultData is rewrapped so SuccessResultMapper can be applied through Transformations.map.
    liveData?.let { MutableLiveData(it.value!!.resultData) }
        ?.let { Transformations.map(it, SuccessResultMapper) }
        ?.let { mapped ->
            if (mapped.value != null) {
                // Status is read only once the mapped value is non-null, so this !! relies on
                // requestStatus itself being set.
                when (mapped.value?.requestStatus!!) {
                    RequestStatus.SUCCESS -> {
                        val data = mapped.value?.data as ReplaceUrlModel?
                        data?.new_url?.let {
                            onSuccess.invoke(it)
                        }
                    }
                    RequestStatus.ERROR -> {

                    }
                    else -> {}
                }
                // Returning here means a present cached result, whatever its status, ends the
                // call: no start, api, save or complete stage runs.
                return
            }

        }

    // Each stage's ResultData is checked the same way: only SUCCESS with a non-null new_url calls
    // onSuccess, while ERROR and every other status do nothing.
    ResultData.start<Any>().let { data ->
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> {
                val replaceUrl = data.data as ReplaceUrlModel?
                replaceUrl?.new_url?.let {
                    onSuccess.invoke(it)
                }
            }
            RequestStatus.ERROR -> {
            }
            else -> {}
        }
    }
    // Any exception from the api call other than cancellation is turned into a response rather
    // than thrown, so the steps below run.
    var apiResponse: ApiResponse<AppResult<*>?>? = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine's cancellation still reaches the caller
        // instead of becoming an error response.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // data stays null unless the api gave a success response and the transformer produced a
    // result; the code check and completion both read it.
    var data: AppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {

        }
        is ApiSuccessResponse -> {
            // transformer is optional; when it is null, data stays null, which later sends the
            // code check to the else branch with code -100.
            data = action.transformer?.invoke(apiResponse.body)
            data?.let { appResult ->
                // 成功数据结果
                if (action.mSaveCache != null) {
                    // The save runs on the IO dispatcher and happens before the code check, so any
                    // non-null transformed result is cached even when its code is not 0.
                    withContext(Dispatchers.IO) {
                        action.mSaveCache?.invoke(appResult)
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            // Error responses are logged and turned into an error ResultData; the code check below
            // is skipped for them.
            L.e("出错数据", apiResponse.toString())
            ResultData.error<Any>(apiResponse.exception).let { data ->
                when (data.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        var data = data.data as ReplaceUrlModel?
                        data?.new_url?.let {
                            onSuccess.invoke(it)
                        }
                    }
                    RequestStatus.ERROR -> {
                    }
                    else -> {}
                }
            }
        }
        else -> {}
    }
    // 只有成功响应才按返回码处理
    if (apiResponse is ApiSuccessResponse) {
        // code and resultCode are separate properties: the branch is chosen by code, while the
        // else branch reports resultCode.
        when (data?.code) {
            0 -> {
                // A code of 0 implies data is non-null, because a null data gives a null code and
                // falls to else.
                ResultData.success(data!!.resultData, false).let { data ->
                    when (data.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            val replaceUrl = data.data as ReplaceUrlModel?
                            replaceUrl?.new_url?.let {
                                onSuccess.invoke(it)
                            }
                        }
                        RequestStatus.ERROR -> {
                        }
                        else -> {}
                    }
                }
            }
            -1, 488888888 -> {
                // Both -1 and 488888888 are reported with code -1 and the result's resultMessage.
                ResultData.error<Any>(
                    AppException(
                        -1,
                        data?.resultMessage
                    )
                ).let { data ->
                    when (data.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            val replaceUrl = data.data as ReplaceUrlModel?
                            replaceUrl?.new_url?.let {
                                onSuccess.invoke(it)
                            }
                        }
                        RequestStatus.ERROR -> {
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Example: if the transformer returned null, code is null, so this branch builds
                // AppException(-100, null).
                ResultData.error<Any>(
                    AppException(
                        data?.resultCode ?: -100,
                        data?.resultMessage
                    )
                ).let { data ->
                    when (data.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            val replaceUrl = data.data as ReplaceUrlModel?
                            replaceUrl?.new_url?.let {
                                onSuccess.invoke(it)
                            }
                        }
                        RequestStatus.ERROR -> {
                        }
                        else -> {}
                    }
                }
            }
        }
    }
    //通知请求结束
    ResultData.complete(data?.resultData).let { data ->
        when (data.requestStatus) {
            // Completion is sent on every path that reaches here, with null resultData whenever no
            // transformed result exists.
            RequestStatus.SUCCESS -> {
                val replaceUrl = data.data as ReplaceUrlModel?
                replaceUrl?.new_url?.let {
                    onSuccess.invoke(it)
                }
            }
            RequestStatus.ERROR -> {
            }
            else -> {}
        }
    }

}
