/*
 * Runs a post refresh described by a RequestAction and passes only a successful
 * CommunityPostCntEntity to onSuccess. A cached value, when present, answers the request at once.
 * Otherwise it emits a start state, calls the api, transforms the body and saves it on the IO
 * dispatcher, maps the code to success or error, then emits a complete state.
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
import com.ralnenor.module_community.net.entiy.CommunityPostCntEntity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

suspend fun refreshPostRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    onSuccess: (CommunityPostCntEntity) -> Unit
) {
    //只有成功状态且有数据时才回调
    fun deliver(resultData: ResultData<*>) {
        if (resultData.requestStatus == RequestStatus.SUCCESS) {
            (resultData.data as CommunityPostCntEntity?)?.let { onSuccess(it) }
        }
    }

    //先查询数据库数据，有缓存结果则直接使用
    action.mLoadCache?.invoke()?.let { cacheLiveData ->
        val cacheResult = Transformations.map(MutableLiveData(cacheLiveData.value!!.resultData)) {
            // Cached data is marked success with the flag true; the network path passes false.
            ResultData.success(it, true)
        }
        // A cached value ends the request here, so no start state, api call or complete state
        // follows.
        if (cacheResult.value != null) {
            deliver(cacheResult.value!!)
            return
        }
    }

    /*请求开始*/
    deliver(ResultData.start<CommunityPostCntEntity>())

    val response = try {
        // Any throwable from the api call other than cancellation becomes an error response
        // instead of propagating.
        ApiResponse.create<AppResult<*>>(action.api?.invoke())
    } catch (e: Throwable) {
        // Rethrowing cancellation lets the coroutine stop instead of turning cancellation into an
        // error state.
        if (e is CancellationException) throw e
        //1、如果这里有异常(转为错误数据)
        ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(e))
    }

    // Stays null unless a success body was transformed, so empty and error responses complete with
    // null data.
    var result: AppResult<*>? = null
    when (response) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            // The cache is written before any state is delivered. With no transformer, transformed
            // is null, no code matches, and the error gets errCode -100.
            val transformed: AppResult<*>? = action.transformer?.invoke(response.body)?.apply {
                //saveCache
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(this@apply)
                    }
                }
            }
            result = transformed
            // Codes -1 and 488888888 both become errCode -1, 0 is success, and any other code uses
            // resultCode, or -100 if that is null.
            if (transformed?.code == -1 || transformed?.code == 488888888) {
                ResultData.error<Any>(error = AppException(errCode = -1, errorMsg = transformed?.resultMessage))
            } else if (transformed?.code == 0) {
                ResultData.success(transformed.resultData, false)
            } else {
                ResultData.error<Any>(error = AppException(errCode = transformed?.resultCode ?: -100, errorMsg = transformed?.resultMessage))
            }.let { resultData ->
                deliver(resultData)
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            // The error state is not a success, so onSuccess is not called.
            deliver(ResultData.error<Any>(error = response.exception))
        }
    }

    /*请求完成*/
    deliver(ResultData.complete(result?.resultData))
}
