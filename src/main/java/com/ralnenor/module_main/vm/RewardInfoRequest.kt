/*
 * Runs one reward-info request through a RequestAction and reports data to onSuccess. If
 * mLoadCache yields a LiveData, that cached value is used and the network call is skipped.
 * Otherwise api is invoked and its outcome is wrapped as an ApiResponse. A success body is
 * transformed, optionally saved through mSaveCache on the IO dispatcher, and mapped by result code
 * to a ResultData. Each ResultData built along the way (start, mapped response, error, complete)
 * reaches onSuccess only when its status is SUCCESS, so the callback can fire more than once per
 * call.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.LiveData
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun RequestAction.requestRewardInfo(onSuccess: (RedPacketBean<out RedPacketItemBean>?) -> Unit) {
    //加载缓存
    var cacheLiveData = this.mLoadCache?.invoke() as LiveData<AppResult<RedPacketBean<RedPacketItemBean>>>?
    cacheLiveData?.let {
        // The cached LiveData's current value is read once, not observed, and rewrapped. A
        // non-null wrapped value ends the function at the return below, so neither api nor
        // mSaveCache runs.
        val mediatorLiveData = MutableLiveData(
            ResultData.success(it.value!!.resultData, true)
        )
        if (mediatorLiveData.value != null) {
            mediatorLiveData.value!!.let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    //有缓存数据
                    onSuccess.invoke(it.data)
                }
            }
            return
        }
    }
    val value = ResultData.start<RedPacketBean<RedPacketItemBean>>()
    if (value.requestStatus == RequestStatus.SUCCESS) {
        //开始请求
        onSuccess.invoke(value.data)
    }
    //请求数据
    val response: ApiResponse<AppResult<RedPacketBean<RedPacketItemBean>>> = try {
        // Any Throwable thrown by api, including a failed cast of its result, becomes an error
        // ApiResponse through ExceptionHandle instead of propagating out of the function.
        ApiResponse.create(this.api?.invoke() as AppResult<RedPacketBean<RedPacketItemBean>>?)
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var result: AppResult<RedPacketBean<RedPacketItemBean>>? = when (response) {
        is ApiSuccessResponse -> {
            //请求成功处理
            //先进行数据转换
            val appResult = this.transformer?.invoke(response.body)
            // The transformed result is saved before its code is checked, so responses with error
            // codes are cached too.
            val cache = this.mSaveCache
            // 保存缓存
            appResult?.let {
                if (cache != null) {
                    //保存缓存
                    withContext(Dispatchers.IO) {
                        cache.invoke(it)
                    }
                }
            }
            // Code 0 maps to success. Codes -1 and 488888888 both become an AppException with code
            // -1. Any other code, and a null appResult, keeps resultCode, falling back to -100
            // when that is null.
            when (appResult?.code) {
                //请求成功
                0 -> {
                    ResultData.success(appResult.resultData, false)
                }
                -1, 488888888 -> {
                    ResultData.error(
                        AppException(
                            -1,
                            appResult?.resultMessage
                        )
                    )
                }
                else -> {
                    //请求失败
                    ResultData.error(
                        AppException(
                            appResult?.resultCode ?: -100,
                            appResult?.resultMessage
                        )
                    )
                }
            }.let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess.invoke(it.data)
                }
            }
            // Returning appResult rather than the mapped ResultData lets the completion step read
            // resultData even when the code was not 0.
            appResult
        }
        is ApiErrorResponse -> {
            //请求失败处理
            L.e("出错数据", response.toString())
            ResultData.error<RedPacketBean<RedPacketItemBean>>(response.exception)
                .let {
                    if (it.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess.invoke(it.data)
                    }
                }
            // Error and empty responses leave result null, so the completion step below receives
            // null data.
            null
        }
        is ApiEmptyResponse -> null
    }
    //数据请求完毕
    ResultData.complete(result?.resultData).let {
        // When the completion status is SUCCESS, onSuccess runs again here, after any call already
        // made from the mapping step.
        if (it.requestStatus == RequestStatus.SUCCESS) {
            onSuccess.invoke(it.data)
        }
    }
}
