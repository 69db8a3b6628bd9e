/*
 * Sends a like upload described by a RequestAction. It uses a cached entry if one exists;
 * otherwise it calls the api and saves the transformed result on the IO dispatcher. Unlike the
 * subscribe helpers it takes no callbacks, and the start, success, error and complete ResultData
 * values it builds are not kept, so callers learn nothing of the outcome from this function.
 * Cancellation is rethrown, while other failures are logged and not thrown.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 上传点赞
 */
suspend fun uploadClickLikeRequestData(action: RequestAction<AppResult<*>, AppResult<*>>) {
    //是否使用缓存数据
    action.mLoadCache?.let {
        val cacheLiveData = it()
        cacheLiveData?.let {
            // A non-null cached entry ends the call before any request is made; its LiveData must
            // hold a value or the !! throws.
            val map = MutableLiveData(ResultData.success(it.value!!.resultData, true))
            if (map.value != null) {
                //有缓存
                return
            }
        }
    }
    ResultData.start<Any>()

    //将网络请求返回值通过ApiResponse构造方法返回，返回类型为 ApiSuccessResponse、ApiEmptyResponse 或者 ApiErrorResponse
    val apiResponse = try {
        // Exceptions from the api call other than cancellation are turned into an
        // ApiErrorResponse, so this function does not throw for a failed request.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        //捕获到异常交给ExceptionHandle处理，并通过ApiResponse构造方法返回ApiErrorResponse
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var result: AppResult<*>? = null
    //请求额返回值解析处理，处理成AppResult类型
    when (apiResponse) {
        //请求成功
        is ApiSuccessResponse -> {
            result = action.transformer?.invoke(apiResponse.body)
            //是否保存缓存
            result?.let {
                action.mSaveCache?.run {
                    withContext(Dispatchers.IO) {
                        // Every non-null transformed result is saved here, including results that
                        // carry error codes.
                        this@run(it)
                    }
                }
            }
            //code==0代表请求成功
            when (result?.code) {
                // Non-zero codes build errors as in subscribeRequestData: -1 and 488888888 become
                // code -1, and other codes use resultCode, or -100 when that is null.
                0 -> ResultData.success(result!!.resultData, false)
                //登录异常或者token失效异常
                -1, 488888888 -> ResultData.error(AppException(-1, result?.resultMessage))
                //其他code代表请求失败
                else -> ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
            }
        }
        //空数据
        is ApiEmptyResponse -> {
        }
        //请求失败
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            ResultData.error<Any>(apiResponse.exception)
        }
    }
    // Completion receives null data for empty, failed or untransformed responses.
    ResultData.complete(result?.resultData)
}
