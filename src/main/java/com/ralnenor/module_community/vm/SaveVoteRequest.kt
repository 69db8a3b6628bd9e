/*
 * Runs the save-vote request for CommunityPostViewModel and turns each stage into a ResultData
 * that is checked the same way: SUCCESS with data code 200 posts true to voteStatusEvent and shows
 * a success toast, other SUCCESS shows the data message, and ERROR shows the error message. A
 * cache loader from RequestAction is tried first, and a mapped cache value ends the call.
 * Otherwise the start state is reported, the api is called and wrapped in an ApiResponse, success
 * bodies are transformed, cached and mapped by code, and a completion state is reported last.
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

/**
 * 保存投票
 */
internal suspend fun CommunityPostViewModel.saveVoteRequest(
    requestAction: RequestAction
) {
    // The return inside this inline run leaves the whole function, so a usable cached value skips
    // the network call entirely.
    run {
        requestAction.mLoadCache?.invoke()?.let {
            val cacheResult = MutableLiveData(it.value!!.resultData)
            // Only a non-null value mapped through SaveVoteCacheMapper is reported; if the map
            // yields null, the code falls through to the remote request.
            Transformations.map(
                cacheResult,
                SaveVoteCacheMapper
            ).value?.run {
                if (requestStatus == RequestStatus.SUCCESS && data?.code == 200) {
                    voteStatusEvent.postValue(true)
                    ToastUtils.showLong("投票成功")
                } else if (requestStatus == RequestStatus.SUCCESS) {
                    ToastUtils.showLong(data?.message)
                } else if (requestStatus == RequestStatus.ERROR) {
                    ToastUtils.showLong(error?.errorMsg)
                }
                return
            }
        }
    }
    //未命中缓存
    val startResult: ResultData<AppResult?> = ResultData.start()
    if (startResult.requestStatus == RequestStatus.SUCCESS && startResult.data?.code == 200) {
        voteStatusEvent.postValue(true)
        ToastUtils.showLong("投票成功")
    } else if (startResult.requestStatus == RequestStatus.SUCCESS) {
        ToastUtils.showLong(startResult.data?.message)
    } else if (startResult.requestStatus == RequestStatus.ERROR) {
        ToastUtils.showLong(startResult.error?.errorMsg)
    }
    // Any exception from the api call other than cancellation is turned into an error response, so
    // this function never throws from a failed request.
    val apiResponse: ApiResponse<AppResult> = try {
        val response: AppResult? = requestAction.api?.invoke()
        ApiResponse.create(response)
    } catch (throwable: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops when cancelled, rather than being
        // reported as a failed vote.
        throw throwable
    } catch (throwable: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    // Stays null in the empty and error branches, so the completion step then receives null data.
    var result: AppResult? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            // The cache is written only when the transformer returns a non-null result, and the
            // write runs on the IO dispatcher.
            result = requestAction.transformer?.invoke(apiResponse.body)
            result?.run {
                requestAction.mSaveCache?.let {
                    withContext(Dispatchers.IO) { it.invoke(this@run) }
                }
            }
            // Code 0 becomes success, and -1 or 488888888 become an error with code -1. Any other
            // code becomes an error with resultCode, or -100 when that is null. For example, code
            // 5 with resultCode null gives AppException(-100, resultMessage).
            if (result?.code == 0) {
                ResultData.success(result?.resultData, false)
            } else if (result?.code == -1 || result?.code == 488888888) {
                ResultData.error(AppException(-1, result?.resultMessage))
            } else {
                ResultData.error(
                    AppException(
                        result?.resultCode ?: -100, result?.resultMessage
                    )
                )
            }.run {
                if (requestStatus == RequestStatus.SUCCESS && data?.code == 200) {
                    voteStatusEvent.postValue(true)
                    ToastUtils.showLong("投票成功")
                } else if (requestStatus == RequestStatus.SUCCESS) {
                    ToastUtils.showLong(data?.message)
                } else if (requestStatus == RequestStatus.ERROR) {
                    ToastUtils.showLong(error?.errorMsg)
                }
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            // This local shadows the outer result, which is left null for the completion step.
            val result = ResultData.error(apiResponse.exception)
            if (result.requestStatus == RequestStatus.SUCCESS && result.data?.code == 200) {
                voteStatusEvent.postValue(true)
                ToastUtils.showLong("投票成功")
            } else if (result.requestStatus == RequestStatus.SUCCESS) {
                ToastUtils.showLong(result.data?.message)
            } else if (result.requestStatus == RequestStatus.ERROR) {
                ToastUtils.showLong(result.error?.errorMsg)
            }
        }
    }
    // Runs after every response type, including empty, so completion is always checked once per
    // remote attempt.
    val completeResult = ResultData.complete(result?.resultData)
    if (completeResult.requestStatus == RequestStatus.SUCCESS && completeResult.data?.code == 200) {
        voteStatusEvent.postValue(true)
        ToastUtils.showLong("投票成功")
    } else if (completeResult.requestStatus == RequestStatus.SUCCESS) {
        ToastUtils.showLong(completeResult.data?.message)
    } else if (completeResult.requestStatus == RequestStatus.ERROR) {
        ToastUtils.showLong(completeResult.error?.errorMsg)
    }
}
