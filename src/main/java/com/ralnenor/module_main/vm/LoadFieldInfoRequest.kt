/*
 * Loads the field info list for a RequestAction and hands it to onSuccess. A cached result with a
 * value is reported and ends the call without touching the network. Otherwise the api lambda runs,
 * its response is transformed, saved to cache and checked by code. Every stage wraps its outcome
 * in a ResultData and forwards data to onSuccess only when the status is SUCCESS and data is
 * non-null.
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
import com.ralnenor.module_main.bean.FieldInfoData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

internal suspend fun loadFieldInfoRequest(
    action: RequestAction,
    onSuccess: (List<FieldInfoData>) -> Unit,
) {

// Covers the unchecked cast of the cached data to List<FieldInfoData> in the block below.
@Suppress("UNCHECKED_CAST")

    //加载缓存
    action.mLoadCache?.invoke()?.let {
        // value!! throws unless the cached LiveData already holds a value; that value's resultData
        // is mapped to a ResultData marked as from cache.
        Transformations.map(it.run { MutableLiveData(this.value!!.resultData) }) { data -> ResultData.success(data, true) }
            .value?.let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let { d -> onSuccess(d as List<FieldInfoData>) }
                }
                // Ends the call only when the mapped value is non-null; otherwise execution
                // continues to the network request.
                return
            }

    }

    //开始请求网络请求
    ResultData.start<List<FieldInfoData>>().let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            it.data?.let { d -> onSuccess(d) }
        }
    }

    // A throwable from the api lambda or the cast is converted by ExceptionHandle into an error
    // response rather than escaping.
    val requestApi: ApiResponse<AppResult<List<FieldInfoData>>> = try {
        ApiResponse.create(
            @Suppress("UNCHECKED_CAST")
            (action.api?.invoke()) as AppResult<List<FieldInfoData>>?
        )
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    //网络请求完成，处理返回数据
    val result: AppResult<List<FieldInfoData>>? = when (requestApi) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiSuccessResponse -> {
            @Suppress("UNCHECKED_CAST")
            ((action.transformer?.invoke(requestApi.body) as AppResult<List<FieldInfoData>>?)?.apply {
                // Only a non-null transformer result is saved, and the save on Dispatchers.IO
                // completes before the code is checked.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(this@apply)
                    }
                }
            })
        }
        is ApiErrorResponse -> {
            L.e("出错数据", requestApi.toString())
            ResultData.error<List<FieldInfoData>>(requestApi.exception).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let { d -> onSuccess(d) }
                }
            }
            null
        }
    }

    // For example, an empty response gives a null result, so the else branch reports code -100 and
    // a null message.
    when (result?.code) {
        0 -> {
            ResultData.success(result.resultData, false).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    it.data?.let { d -> onSuccess(d) }
                }
            }
        }
        -1, 488888888 -> {
            ResultData.error<List<FieldInfoData>>(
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
            ResultData.error<List<FieldInfoData>>(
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

    // Runs after every non-cached path, passing resultData if a result exists or null otherwise.
    ResultData.complete(result?.resultData).let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            it.data?.let { d -> onSuccess(d) }
        }
    }
}
