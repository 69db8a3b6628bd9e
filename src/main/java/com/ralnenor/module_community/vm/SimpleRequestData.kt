/*
 * Runs one request described by a RequestAction and logs the status of each stage. It first tries
 * the cache loader, then calls the api, wraps the result or the converted exception in an
 * ApiResponse, and sends a success body through the transformer. A transformed result is saved to
 * the cache on the IO dispatcher. Its code is then turned into a success or error ResultData, and
 * a final complete result is built.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.blankj.utilcode.util.LogUtils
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

internal suspend fun simpleRequestData(action: RequestAction<AppResult<*>, AppResult<Any?>>) {

    // With no mLoadCache loader, liveData stays null and the code goes straight to the network
    // request.
    val liveData = action.mLoadCache?.invoke()

    liveData?.let {
        // The cached AppResult's resultData is wrapped in a fresh MutableLiveData and mapped
        // through RegisteredLoginUserMapper.
        val value = (it.value as AppResult<*>).resultData
        val map = Transformations.map(MutableLiveData(value), RegisteredLoginUserMapper)
        // Only when the mapped value is present is the cached result logged and the network
        // request skipped.
        if (map.value != null) {
            map.value!!.apply {
                if (requestStatus == RequestStatus.SUCCESS) {
                    LogUtils.d("请求成功")

                } else if (requestStatus == RequestStatus.ERROR) {
                    LogUtils.d("请求失败")
                }
            }
            return
        }
    }
    //发起网络请求，去请求网络
    var response: AppResult<Any?>? = null
    //开始请求
    ResultData.start<Any>().apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            LogUtils.d("请求成功")

        } else if (requestStatus == RequestStatus.ERROR) {
            LogUtils.d("请求失败")
        }
    }
    // Any exception from the api call other than cancellation is converted through
    // ExceptionHandle, so failures arrive as an ApiResponse instead of being thrown.
    val apiResponse: ApiResponse<AppResult<*>> = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine's cancellation carries on instead of being
        // turned into an error response.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }


    if (apiResponse is ApiSuccessResponse) {
        // With no transformer, response stays null, nothing is cached, and the when below falls to
        // its else branch.
        response = action.transformer?.invoke(apiResponse.body)
        //如果需要缓存数据，在保存网络请求返回的数据
        if (response != null && action.mSaveCache != null) {
            // Suspends until the cache save finishes on Dispatchers.IO, so saving always ends
            // before the result code is checked.
            withContext(Dispatchers.IO) {
                action.mSaveCache!!.invoke(response!!)
            }
        }
        // 判断后台返回码是成功的结果
        when (response?.code) {
            // Code 0 gives a success result with the flag false, unlike the true used for cached
            // data.
            0 -> {
                //代表请求成功，返回的数据也正常
                ResultData.success(response!!.resultData, false).apply {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        LogUtils.d("请求成功")
                    } else if (requestStatus == RequestStatus.ERROR) {
                        LogUtils.d("请求失败")
                    }
                }
            }
            // Both of these codes give an AppException with code -1 and the server's
            // resultMessage.
            488888888, -1 -> {
                val msg: String? = response?.resultMessage
                ResultData.error<Any>(AppException(-1, msg)).apply {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        LogUtils.d("请求成功")
                    } else if (requestStatus == RequestStatus.ERROR) {
                        LogUtils.d("请求失败")
                    }
                }
            }
            else -> {
                val msg: String? = response?.resultMessage
                // For example, code 500 with resultCode 500 gives AppException(500, msg), and a
                // null response gives -100.
                val errorCode: Int = response?.resultCode ?: -100
                ResultData.error<Any>(AppException(errorCode, msg)).apply {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        LogUtils.d("请求成功")
                    } else if (requestStatus == RequestStatus.ERROR) {
                        LogUtils.d("请求失败")
                    }
                }
            }
        }
    } else if (apiResponse is ApiEmptyResponse<*>) {
        //代表请求成功，返回的数据也正常

    } else if (apiResponse is ApiErrorResponse<*>) {
        //代表网络请求失败，返回出错的信息
        L.e("出错数据", apiResponse.toString())
        // The error response's own exception is passed through unchanged.
        ResultData.error<Any>(apiResponse.exception).apply {
            if (requestStatus == RequestStatus.SUCCESS) {
                LogUtils.d("请求成功")
            } else if (requestStatus == RequestStatus.ERROR) {
                LogUtils.d("请求失败")
            }
        }
    }

    //请求完成的状态
    ResultData.complete(response?.resultData).apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            LogUtils.d("请求成功")

        } else if (requestStatus == RequestStatus.ERROR) {
            LogUtils.d("请求失败")
        }
    }
}
