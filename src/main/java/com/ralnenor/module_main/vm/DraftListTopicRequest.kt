/*
 * Runs a topic-list request for a RequestAction. When the mapped cache value is present, it serves
 * that value and stops. Otherwise it calls the action's api, turns the body into a result with the
 * transformer, saves that result to cache, and reads its code. Each state (start, error, success,
 * complete) goes through the same status check, and only a SUCCESS with non-null data reaches
 * onSuccess.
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
import com.ralnenor.lib_network.request.RequestStatus.SUCCESS
import com.ralnenor.lib_network.request.ResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * onSuccess is inlined into the caller's coroutine and may fire more than once, once for each
 * state that reports SUCCESS with data.
 */
suspend inline fun draftListTopicRequest(
    action: RequestAction,
    onSuccess: (topicList: ArrayList<TopicBean>) -> Unit
) {
    // The cache path runs only when mLoadCache is set and returns a LiveData, and that LiveData
    // must already hold a value, because value!! throws otherwise.
    action.mLoadCache?.invoke()?.let { cacheLiveData ->
        val cacheResultLiveData = Transformations.map(MutableLiveData(cacheLiveData.value!!.resultData)) {
            ResultData.success(it, true)
        }
        // When the mapped value is present, the cached data goes to onSuccess on SUCCESS, and the
        // function returns without calling the network.
        cacheResultLiveData.value?.let {
            when (it.requestStatus) {
                SUCCESS -> it.data?.let(onSuccess)
                else -> {
                }
            }
            return
        }
    }

    // The start state is checked like every other state, so onSuccess runs here only if it reports
    // SUCCESS with non-null data.
    ResultData.start<ArrayList<TopicBean>>().apply {
        when (requestStatus) {
            SUCCESS -> data?.let(onSuccess)
            else -> {
            }
        }
    }

    // Any throwable from the api call is converted by ExceptionHandle and wrapped by
    // ApiResponse.create, so it does not propagate out of this function.
    val apiResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // result stays null for empty and error responses, and also when the transformer is missing or
    // returns null.
    val result: AppResult<ArrayList<TopicBean>>? = when (apiResponse) {

        is ApiEmptyResponse -> null

        is ApiSuccessResponse -> apiResponse.body.let { body ->
            action.transformer?.invoke(body)?.also {
                // Non-null transformer output is written to cache on Dispatchers.IO before the
                // code checks run, so it is saved even if its code later marks it as an error.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(it)
                    }
                }
            }
        }

        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            // Error responses build an error state from the response's exception, and result is
            // null, so the code checks are skipped and complete receives null data.
            ResultData.error<ArrayList<TopicBean>>(apiResponse.exception).apply {
                when (requestStatus) {
                    SUCCESS -> data?.let(onSuccess)
                    else -> {
                    }
                }
            }
            null
        }
    }

    // Result codes are only evaluated for a successful response, even when the transformer gave no result
    if (apiResponse is ApiSuccessResponse) {
        // Example: a success response whose transformer yields null has a null code, so it falls
        // to the else branch as AppException(-100, null).
        when (result?.code) {
            // Code 0 is the only success code here, and its second argument is false, whereas the
            // cache path passes true.
            0 -> ResultData.success(result!!.resultData, false).apply {
                when (requestStatus) {
                    SUCCESS -> data?.let(onSuccess)
                    else -> {
                    }
                }
            }

            -1, 488888888 -> ResultData.error<ArrayList<TopicBean>>(
                AppException(
                    -1,
                    result?.resultMessage
                )
            ).apply {
                when (requestStatus) {
                    SUCCESS -> data?.let(onSuccess)
                    else -> {
                    }
                }
            }

            else -> ResultData.error<ArrayList<TopicBean>>(
                AppException(
                    result?.resultCode ?: -100,
                    result?.resultMessage
                )
            ).apply {
                // Any other code keeps its own resultCode in the exception and falls back to -100
                // only when result is null.
                when (requestStatus) {
                    SUCCESS -> data?.let(onSuccess)
                    else -> {
                    }
                }
            }
        }
    }

    // Complete runs on every path except the early cache return, and it carries result's data or
    // null.
    ResultData.complete(result?.resultData).apply {
        when (requestStatus) {
            SUCCESS -> data?.let(onSuccess)
            else -> {
            }
        }
    }
}
