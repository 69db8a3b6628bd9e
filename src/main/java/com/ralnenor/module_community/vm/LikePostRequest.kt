/*
 * Runs a like request for the view model's post through up to four stages: cached result, start,
 * server call and completion. Each stage builds a ResultData and handles it the same way. A
 * SUCCESS status sets like to 1, adds one to zanCnt and posts true on likeEvent, while an ERROR
 * status shows its message as a long toast. A cache hit returns before any server call. Otherwise
 * the api lambda's response is transformed, optionally saved to cache on the IO dispatcher, and
 * its code mapped to success or error.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.LiveData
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

/**
 * 请求网络数据
 *
 * @param action 请求数据事件
 */
suspend fun CommunityPostViewModel.likePostRequest(action: RequestAction<AppResult<*>, AppResult<*>>) {
    // 加载缓存
    (action.mLoadCache?.invoke() as LiveData<*>?)
        ?.let { cache ->
            Transformations.map(MutableLiveData((cache.value!! as AppResult<*>).resultData)) {
                // The loaded cache's value must be non-null, since the !! throws otherwise; its
                // resultData is rewrapped as success with the flag true, while server data uses
                // false.
                ResultData.success(it, true)
            }
        }
        ?.value
        ?.apply {
            //正常缓存返回
            if (requestStatus == RequestStatus.SUCCESS) {
                postModel.like = 1
                postModel.zanCnt += 1
                likeEvent.postValue(true)
            } else if (requestStatus == RequestStatus.ERROR) {
                ToastUtils.showLong(error?.errorMsg)
            }
            // Any cached ResultData ends the request here, so neither the server call nor the
            // completion stage runs.
            return
        }

    //缓存没有处理
    ResultData.start<AppResult<*>>().apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            postModel.like = 1
            postModel.zanCnt += 1
            likeEvent.postValue(true)
        } else if (requestStatus == RequestStatus.ERROR) {
            ToastUtils.showLong(error?.errorMsg)
        }
    }


    // Stays null unless a transformer is set and the response is a success; the completion stage
    // reads its resultData.
    var appResult: AppResult<*>? = null
    // 请求服务器
    when (val ret = try {
        // Any exception other than cancellation, including a failed cast of the api result,
        // becomes an error response instead of propagating.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops when its scope is cancelled.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> {
            // 如果成功
            // 转换数据
            val transformer = action.transformer
            if (transformer != null) {
                appResult = transformer.invoke(ret.body)
            }
            //把数据存储到内存里面
            appResult?.also {
                val saveCache = action.mSaveCache
                if (saveCache != null) {
                    // Saving runs on the IO dispatcher, and only when a transformed result exists
                    // and a save callback is set.
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(it)
                    }
                }
            }
            // 没有转换结果时按错误码 -100 处理
            val code = appResult?.code
            // Example: code -1 or 488888888 yields AppException(-1, message); any other non-zero
            // code, say 5, uses the result's resultCode, or -100 when that is null.
            when {
                code == 0 -> {
                    ResultData.success(appResult!!.resultData, false)
                }
                code == -1
                        || code == 488888888
                -> {
                    ResultData.error(
                        AppException(-1, appResult?.resultMessage)
                    )
                }
                else -> {
                    ResultData.error(
                        AppException(
                            appResult?.resultCode ?: -100,
                            appResult?.resultMessage
                        )
                    )
                }
            }
        }
        is ApiErrorResponse -> {
            // 如果失败
            L.e("出错数据", ret.toString())
            ResultData.error<AppResult<*>>(ret.exception)
        }
    }?.apply {
        // An empty response gives null here, so this handling is skipped for it.
        if (requestStatus == RequestStatus.SUCCESS) {
            postModel.like = 1
            postModel.zanCnt += 1
            likeEvent.postValue(true)
        } else if (requestStatus == RequestStatus.ERROR) {
            ToastUtils.showLong(error?.errorMsg)
        }
    }

    // 请求完成
    ResultData.complete(appResult?.resultData).apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            postModel.like = 1
            postModel.zanCnt += 1
            likeEvent.postValue(true)
        } else if (requestStatus == RequestStatus.ERROR) {
            ToastUtils.showLong(error?.errorMsg)
        }
    }
}
