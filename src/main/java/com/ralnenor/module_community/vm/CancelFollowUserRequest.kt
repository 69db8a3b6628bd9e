/*
 * Runs a cancel-follow request described by a RequestAction and applies the outcome to the
 * CommunityPostViewModel. A loaded cache skips the network call. Otherwise the api lambda's
 * response becomes an ApiResponse, is transformed, may be saved to cache on the IO dispatcher, and
 * is mapped by result code to a ResultData. Every ResultData goes through
 * cancelFollowUserObserver.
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

suspend fun CommunityPostViewModel.cancelFollowUserRequest(action: RequestAction<AppResult<*>, AppResult<*>>) {
    val cache = action.mLoadCache?.invoke()
    if (cache != null) {
        // cache.value must be non-null here. Its resultData is wrapped as a success with flag
        // true, while the network path passes false.
        val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
            ResultData.success(it, true)
        }
        // A cached result is delivered instead of requesting the server
        if (cacheResult.value != null) {
            cancelFollowUserObserver(cacheResult.value!!)
            return
        }
    }
    // Emits a start state before the request. The observer acts only on SUCCESS and ERROR
    // statuses.
    cancelFollowUserObserver(ResultData.start<Any>())
    var result: AppResult<*>? = null
    val responses: ApiResponse<AppResult<*>> = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Other exceptions from the api call are turned into an error response, so this function
        // does not throw for request failures.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    when (responses) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            // If the transformer or its result is null, cache saving is skipped and the else
            // branch below reports AppException(-100, null).
            result = action.transformer?.invoke(responses.body)
            val saveCache = action.mSaveCache
            if (result != null && saveCache != null) {
                withContext(Dispatchers.IO) {
                    saveCache.invoke(result)
                }
            }
            when  {
                result?.code == 0 -> {
                    cancelFollowUserObserver(ResultData.success(result.resultData, false))
                }
                // Codes -1 and 488888888 both report an error with code -1 and the server message.
                // Any other non-zero code, such as 5, keeps resultCode instead.
                result?.code == -1 || result?.code == 488888888 -> {
                    cancelFollowUserObserver(ResultData.error<Any>(AppException(-1, result?.resultMessage)))
                }
                else -> {
                    cancelFollowUserObserver(ResultData.error<Any>(AppException(result?.resultCode ?: -100, result?.resultMessage)))
                }
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", responses.toString())
            cancelFollowUserObserver(ResultData.error<Any>(responses.exception))
        }
    }
    // Runs after every response kind, including empty, and carries result data only when a success
    // was transformed.
    cancelFollowUserObserver(ResultData.complete(result?.resultData))
}

/**
 * Shared sink for every state: success clears the author's attention flag and posts false to
 * followEvent, and error shows a toast with the message.
 */
private fun CommunityPostViewModel.cancelFollowUserObserver(data: ResultData<*>) {
    if (data.requestStatus == RequestStatus.SUCCESS) {
        postModel.author.attention = false
        followEvent.postValue(false)
    } else if (data.requestStatus == RequestStatus.ERROR) {
        ToastUtils.showLong(data.error?.errorMsg)
    }
}
