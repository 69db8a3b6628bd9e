/*
 * Runs one circle update described by a RequestAction and reports the outcome only through two
 * callbacks. It tries the cache loader first and stops on a hit; otherwise it builds a start
 * state, calls the API, classifies the response, maps the result code to success or an
 * AppException, and ends with a complete state. Every stage forwards its ResultData the same way:
 * SUCCESS with data calls onSuccess, ERROR with an error calls onFail, so either callback may fire
 * more than once.
 */
package com.ralnenor.module_community.vm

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
import com.ralnenor.module_community.model.PublicCircleItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun updateCircleSimpleRequest(
    action: RequestAction,
    onSuccess: () -> Unit,
    onFail: (error: AppException) -> Unit
) {
    //先处理数据库缓存功能
    val liveData = action.mLoadCache?.invoke()
    // A non-null LiveData from mLoadCache ends the call at the return below without invoking the
    // API, and its value must already be set when it is read here.
    if (liveData != null) {
        liveData.value!!.let { result ->
            ResultData.success(result.resultData, true).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let {
                        onSuccess()
                    }
                }else if (it.requestStatus == RequestStatus.ERROR) {
                    it.error?.let {
                        onFail(it)
                    }
                }
                return
            }
        }
    }

    ResultData.start<PublicCircleItemModel>().let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            it.data?.let {
                onSuccess()
            }
        }else if (it.requestStatus == RequestStatus.ERROR) {
            it.error?.let {
                onFail(it)
            }
        }
    }
    // A thrown exception is converted by ExceptionHandle and wrapped by ApiResponse.create, so the
    // failure reaches the when below as a response instead of propagating.
    val apiResult = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    val appResult = when (apiResult) {
        is ApiSuccessResponse -> {
            // Yields the transformer output, or null when there is no transformer; a non-null
            // output is also handed to mSaveCache on the IO dispatcher before the code continues.
            action.transformer?.invoke(apiResult.body)?.also {
                action.mSaveCache?.takeIf { _ ->
                    it != null
                }?.let { f ->
                    withContext(Dispatchers.IO) {
                        if (it != null) {
                            f(it)
                        }
                    }
                }
            }
        }
        is ApiEmptyResponse -> {
            // An empty response leaves appResult null and skips the result-code handling, so only
            // the complete state below runs.
            null
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResult.toString())
            // Reports the error now and then yields null, so the code check is skipped while the
            // complete state still runs.
            ResultData.error<PublicCircleItemModel>(apiResult.exception).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let {
                        onSuccess()
                    }
                }else if (it.requestStatus == RequestStatus.ERROR) {
                    it.error?.let {
                        onFail(it)
                    }
                }
            }
            null
        }
    }
    // 结果码只在请求成功返回时处理
    if (apiResult is ApiSuccessResponse) {
        // A missing result gives a null code, which is not 0 and so falls to the else branch of
        // the when.
        appResult?.code.let { code ->
            if (code == 0) {
                ResultData.success(appResult?.resultData, false).let {
                    if (it.requestStatus == RequestStatus.SUCCESS) {
                        it.data?.let {
                            onSuccess()
                        }
                    }else if (it.requestStatus == RequestStatus.ERROR) {
                        it.error?.let {
                            onFail(it)
                        }
                    }
                }
            } else {
                // Both -1 and 488888888 are reported with code -1, while any other code keeps
                // resultCode.
                when (code) {
                    -1, 488888888 -> {
                        ResultData.error<PublicCircleItemModel>(
                            AppException(
                                -1,
                                appResult?.resultMessage
                            )
                        ).let {
                            if (it.requestStatus == RequestStatus.SUCCESS) {
                                it.data?.let {
                                    onSuccess()
                                }
                            }else if (it.requestStatus == RequestStatus.ERROR) {
                                it.error?.let {
                                    onFail(it)
                                }
                            }
                        }
                    }
                    else -> {
                        // For example, with appResult null, resultCode is null and the reported
                        // code becomes -100.
                        ResultData.error<PublicCircleItemModel>(
                            AppException(
                                appResult?.resultCode ?: -100,
                                appResult?.resultMessage
                            )
                        ).let {
                            if (it.requestStatus == RequestStatus.SUCCESS) {
                                it.data?.let {
                                    onSuccess()
                                }
                            }else if (it.requestStatus == RequestStatus.ERROR) {
                                it.error?.let {
                                    onFail(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Runs on every path except a cache hit, with the transformed resultData or null.
    ResultData.complete<PublicCircleItemModel>(appResult?.resultData).let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            it.data?.let {
                onSuccess()
            }
        }else if (it.requestStatus == RequestStatus.ERROR) {
            it.error?.let {
                onFail(it)
            }
        }
    }
}
