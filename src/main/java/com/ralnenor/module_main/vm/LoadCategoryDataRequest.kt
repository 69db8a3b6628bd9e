/*
 * Loads the category list for a RequestAction and hands it to onSuccess. A cached result with a
 * value is reported and ends the call before any network work. Otherwise the action's api lambda
 * runs, the response goes through the action's transformer, is saved to cache, and is classified
 * by its code. Each stage builds a ResultData and passes data to onSuccess only when its status is
 * SUCCESS and data is non-null.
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
import com.ralnenor.module_main.bean.MsgBoardCategoryData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

internal suspend fun loadCategoryDataRequest(
    action: RequestAction,
    onSuccess: (List<MsgBoardCategoryData>) -> Unit,
) {

// Covers the unchecked cast of the cached data to List<MsgBoardCategoryData> in the block below.
@Suppress("UNCHECKED_CAST")

    //加载缓存
    action.mLoadCache?.invoke()?.let {
        // The cached LiveData must already hold a value, since value!! throws otherwise; its
        // resultData is mapped to a ResultData flagged as from cache.
        Transformations.map(it.run { MutableLiveData(this.value!!.resultData) }) { data -> ResultData.success(data, true) }
            .value?.let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let { d -> onSuccess(d as List<MsgBoardCategoryData>) }
                }
                // The return happens only when the mapped value is non-null; a null mLoadCache or
                // null mapped value falls through to the request.
                return
            }

    }

    //开始请求网络请求
    ResultData.start<List<MsgBoardCategoryData>>().let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            it.data?.let { d -> onSuccess(d) }
        }
    }

    // Any throwable from the api lambda or the cast becomes an error response via ExceptionHandle,
    // so the code below always has an ApiResponse.
    val requestApi: ApiResponse<AppResult<List<MsgBoardCategoryData>>> = try {
        ApiResponse.create(
            @Suppress("UNCHECKED_CAST")
            (action.api?.invoke()) as AppResult<List<MsgBoardCategoryData>>?
        )
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    //网络请求完成，处理返回数据
    val result: AppResult<List<MsgBoardCategoryData>>? = when (requestApi) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiSuccessResponse -> {
            @Suppress("UNCHECKED_CAST")
            ((action.transformer?.invoke(requestApi.body) as AppResult<List<MsgBoardCategoryData>>?)?.apply {
                // Runs only for a non-null transformer result, and the IO save finishes before the
                // code check.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(this@apply)
                    }
                }
            })
        }
        is ApiErrorResponse -> {
            L.e("出错数据", requestApi.toString())
            ResultData.error<List<MsgBoardCategoryData>>(requestApi.exception).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let { d -> onSuccess(d) }
                }
            }
            null
        }
    }

    // A null result (empty response, error response or null transformer output) reaches else and
    // gets code -100 with no message.
    when (result?.code) {
        0 -> {
            ResultData.success(result.resultData, false).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let { d -> onSuccess(d) }
                }
            }
        }
        -1, 488888888 -> {
            ResultData.error<List<MsgBoardCategoryData>>(
                AppException(
                    -1,
                    result?.resultMessage
                )
            ).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let { d -> onSuccess(d) }
                }
            }
        }
        else -> {
            ResultData.error<List<MsgBoardCategoryData>>(
                AppException(
                    result?.resultCode ?: -100,
                    result?.resultMessage
                )
            ).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let { d -> onSuccess(d) }
                }
            }
        }
    }

    // Reached on every path except the cached return, with the result's resultData or null.
    ResultData.complete(result?.resultData).let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            it.data?.let { d -> onSuccess(d) }
        }
    }
}
