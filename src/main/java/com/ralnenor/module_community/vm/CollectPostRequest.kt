/*
 * Two extension functions run post-collection requests. For CommunityPostViewModel,
 * collectPostRequest takes a RequestAction: its cache loader may end the call early, and otherwise
 * its api lambda is invoked. The raw body is wrapped in an ApiResponse, turned into an AppResult
 * by the transformer, optionally cached on the IO dispatcher, and sorted by code into ResultData
 * start, success or error, and complete stages. Each stage goes through the same status check,
 * which marks the post collected and posts collectEvent on success, or shows the error message as
 * a toast. The ProduceCenterViewModel variant just fetches one page of the user's collected posts.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.blankj.utilcode.util.ToastUtils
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

/**
 * The transformer and mSaveCache are both optional: without a transformer, result stays null and
 * nothing is cached.
 */
suspend fun CommunityPostViewModel.collectPostRequest(action: RequestAction<AppResult<Boolean>, AppResult<Boolean>>) {
    //自己处理缓存，有缓存结果时直接使用并结束
    (action.mLoadCache?.invoke()?.let { liveData ->
        Transformations.map(MutableLiveData(liveData.value!!.resultData), SuccessResultMapper).also { liveDataNew ->
            liveDataNew.value?.apply {
                // Only when the mapped cache value is non-null does its status get handled here,
                // and the return then skips the network call entirely.
                if (requestStatus == RequestStatus.SUCCESS) {
                    postModel.collected = 1
                    collectEvent.postValue(true)
                } else if (requestStatus == RequestStatus.ERROR) {
                    ToastUtils.showLong(error?.errorMsg)
                }
                return
            }
        }
    } ?: "")
    // Every ResultData below is handled by the same rule: SUCCESS sets collected to 1 and posts
    // true; ERROR toasts the message; any other status does nothing.
    ResultData.start<Boolean>().apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            postModel.collected = 1
            collectEvent.postValue(true)
        } else if (requestStatus == RequestStatus.ERROR) {
            ToastUtils.showLong(error?.errorMsg)
        }
    }
    val response: ApiResponse<AppResult<Boolean>> = try {
        val bodyAny = action.api?.invoke()
        ApiResponse.create(bodyAny)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        // Any other thrown exception, including one from the api lambda, becomes an
        // ApiErrorResponse instead of escaping this suspend function.
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    // Stays null for empty or error responses, so the completion stage then receives null data.
    var result: AppResult<Boolean>? = null
    when (response) {
        is ApiEmptyResponse -> {
            //空响应，不做处理
        }
        is ApiSuccessResponse -> {
            //成功返回结果
            result = (action.transformer?.invoke(response.body)).also { result ->
                result?.let { bean ->
                    action.mSaveCache?.let {
                        // Saving suspends on IO until it finishes, before the code is inspected,
                        // and only runs when the transformer produced a non-null result.
                        withContext(Dispatchers.IO) {
                            it.invoke(bean)
                        }
                    }
                }
            }
            // Example: with no transformer, result is null, so code is null, the else branch runs,
            // and the error carries code -100 with a null message.
            when (result?.code) {
                0 -> {
                    //请求成功
                    ResultData.success(result.resultData, false).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            postModel.collected = 1
                            collectEvent.postValue(true)
                        } else if (requestStatus == RequestStatus.ERROR) {
                            ToastUtils.showLong(error?.errorMsg)
                        }
                    }
                }
                -1, 488888888 -> {
                    //统一的错误处理
                    ResultData.error<Boolean>(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    ).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            postModel.collected = 1
                            collectEvent.postValue(true)
                        } else if (requestStatus == RequestStatus.ERROR) {
                            ToastUtils.showLong(error?.errorMsg)
                        }
                    }
                }
                else -> {
                    // The server's resultCode is kept, while codes -1 and 488888888 are both
                    // reported as -1.
                    ResultData.error<Boolean>(
                        AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                    ).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            postModel.collected = 1
                            collectEvent.postValue(true)
                        } else if (requestStatus == RequestStatus.ERROR) {
                            ToastUtils.showLong(error?.errorMsg)
                        }
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            // Logs the whole failed response before its exception becomes an ERROR stage.
            L.e("出错数据",response.toString())
            ResultData.error<Boolean>(response.exception).apply {
                if (requestStatus == RequestStatus.SUCCESS) {
                    postModel.collected = 1
                    collectEvent.postValue(true)
                } else if (requestStatus == RequestStatus.ERROR) {
                    ToastUtils.showLong(error?.errorMsg)
                }
            }
        }
    }
    // The completion stage runs after every path that reaches the network, carrying the result
    // data or null.
    ResultData.complete<Boolean>(result?.resultData).apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            postModel.collected = 1
            collectEvent.postValue(true)
        } else if (requestStatus == RequestStatus.ERROR) {
            ToastUtils.showLong(error?.errorMsg)
        }
    }
}

/**
 * The user id is sent as a string, and paging comes from the view model's pageNumber and pageSize.
 */
suspend fun ProduceCenterViewModel.collectPostRequest(): AppResult<*> {
    return communityApiService().myCollectPost(userInfo.u_id.toString(),pageNumber,pageSize)
}
