/*
 * Runs one post-list request and reports its outcome to the view model's list callbacks. A cache
 * supplied by the action skips the network call; otherwise the api runs and its response is
 * classified. A success body is transformed, cached on the IO dispatcher, and mapped by its code
 * to a success or error result.
 */
package com.ralnenor.module_community.vm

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
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_community.net.postListByMyPosted
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun CommunityDetailListViewModel.postByUserRequest(action: RequestAction<AppResult<*>, AppResult<*>>) {
    // Only SUCCESS and ERROR states trigger view-model callbacks; other statuses pass through
    // without effect. Success data is cast to PostPageEntity, so the transformer must produce that
    // type.
    fun deliver(data: ResultData<*>) {
        when {
            data.requestStatus === RequestStatus.SUCCESS -> data.data?.let { onLoadListSuccess(postListByMyPosted((it as PostPageEntity).content)) }
            data.requestStatus === RequestStatus.ERROR -> onLoadError(data.error?.errCode, data.error?.errorMsg)
        }
    }

    val cache = action.mLoadCache?.invoke()
    if (cache != null) {
        // The cache holder must already carry a value here; the wrapped result is flagged as
        // coming from cache.
        val cacheResult = cache.value!!
        val result = MutableLiveData(ResultData.success(cacheResult.resultData, true))
        // 命中缓存时直接返回
        if (result.value != null) {
            deliver(result.value!!)
            return
        }
    }
    deliver(ResultData.start<Any>())

    val apiResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops when its scope is cancelled.
        if (e is CancellationException) throw e
        // Other exceptions from the api call become an error response instead of escaping.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var appResult: AppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> Unit
        is ApiSuccessResponse -> {
            val result = action.transformer?.invoke(apiResponse.body)
            appResult = result
            if (result != null) {
                // Only a non-null transformed result is cached, and saving finishes before any
                // success or error is delivered.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {// 在IO线程保存缓存
                        saveCache.invoke(result)
                    }
                }
            }
            when (result?.code) {
                // Code 0 delivers success with the cache flag false; codes -1 and 488888888 become
                // an error with code -1; any other code keeps resultCode, or -100 when that is
                // null.
                0 -> deliver(ResultData.success(result!!.resultData, false))
                -1, 488888888 -> deliver(ResultData.error<Any>(AppException(-1, result?.resultMessage)))
                else -> deliver(ResultData.error<Any>(AppException(result?.resultCode ?: -100, result?.resultMessage)))
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            deliver(ResultData.error<Any>(apiResponse.exception))

        }
    }

    deliver(ResultData.complete<Any>(appResult?.resultData))
}
