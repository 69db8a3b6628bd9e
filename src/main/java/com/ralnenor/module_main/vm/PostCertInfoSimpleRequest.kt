/*
 * Runs one cert-info request as a fixed sequence of ResultData steps: an optional cache read that
 * can end the call early, a start state, the API call with thrown exceptions turned into error
 * responses, a return-code check, and a complete state. Each step builds a ResultData and hands it
 * to the same check, which calls onSuccess only for SUCCESS with non-null data and onError only
 * for ERROR. The RequestAction supplies the api, transformer and cache hooks, and any of them may
 * be null.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

suspend fun postCertInfoSimpleRequest(action: RequestAction<*>,
                                      onSuccess: () -> Unit,
                                      onError: (error: Throwable?) -> Unit) {

    // 加载缓存
    action.mLoadCache?.invoke()?.let { result ->
        Transformations.map(MutableLiveData(result.value!!.resultData), PostCertInfoCacheMapper)
                .value?.let{
                    if (it.requestStatus == RequestStatus.SUCCESS) {
                        if (it.data != null) onSuccess()
                    } else if (it.requestStatus == RequestStatus.ERROR) {
                        onError.invoke(it.error)
                    }
                    // Returns right after the cached result is reported, so the start, request,
                    // code-check and complete steps are all skipped.
                    return
                }
    }

    // 开始
    ResultData.start<PostCertInfo?>().also {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            if (it.data != null) onSuccess()
        } else if (it.requestStatus == RequestStatus.ERROR) {
            onError.invoke(it.error)
        }
    }

    // 执行Api请求，异常转为错误响应
    val apiResponse = try {
        // Any Throwable thrown by the api call is converted by ExceptionHandle into a response
        // instead of propagating.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // 转换网络结果
    var api: AppResult<PostCertInfo?>? = null

    // An empty response leaves api null and skips the code check below, so only the start and
    // complete states are emitted.
    when (apiResponse) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse<*> -> {
            // If transformer is null or returns null, api stays null, and the code check below
            // reports it as error code -100.
            api =
                action.transformer?.invoke(apiResponse.body)
                        ?.let { it as AppResult<PostCertInfo?> }?.also {
                            action.mSaveCache?.run {
                                // The transformed result is saved on the IO dispatcher before its
                                // code is checked, so results with a non-zero code are cached too.
                                withContext(Dispatchers.IO) {
                                    invoke(it)
                                }
                            }
                        }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", "${apiResponse}")
            // 失败
            ResultData.error<PostCertInfo?>(apiResponse.exception).also {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    if (it.data != null) onSuccess()
                } else if (it.requestStatus == RequestStatus.ERROR) {
                    onError.invoke(it.error)
                }
            }
        }
    }

    // 仅在请求成功时检查返回码
    if (apiResponse is ApiSuccessResponse<*>) {
        // Only code 0 counts as success. For example, code -1 or 488888888 becomes
        // AppException(-1, message), and code 5 becomes AppException(resultCode, message). A null
        // api becomes AppException(-100, null).
        if (api == null || api.code != 0){
            if (api != null && (api.code == -1 || api.code == 488888888)) {
                // -1 或 488888888 单独处理
                ResultData.error<PostCertInfo?>(AppException(-1, api?.resultMessage)).also {
                    if (it.requestStatus == RequestStatus.SUCCESS) {
                        if (it.data != null) onSuccess()
                    } else if (it.requestStatus == RequestStatus.ERROR) {
                        onError.invoke(it.error)
                    }
                }
            } else {
                // 异常情况处理
                ResultData.error<PostCertInfo?>(AppException(api?.resultCode ?: -100, api?.resultMessage)).also {
                    if (it.requestStatus == RequestStatus.SUCCESS) {
                        if (it.data != null) onSuccess()
                    } else if (it.requestStatus == RequestStatus.ERROR) {
                        onError.invoke(it.error)
                    }
                }
            }
        } else {
            // 成功
            ResultData.success<PostCertInfo?>(api.resultData, false).also {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    if (it.data != null) onSuccess()
                } else if (it.requestStatus == RequestStatus.ERROR) {
                    onError.invoke(it.error)
                }
            }
        }
    }

    // 完成
    ResultData.complete(api?.resultData).also {
        // Reached on every path except the cache return, including after an error, with the result
        // data or null.
        if (it.requestStatus == RequestStatus.SUCCESS) {
            if (it.data != null) onSuccess()
        } else if (it.requestStatus == RequestStatus.ERROR) {
            onError.invoke(it.error)
        }
    }
}
