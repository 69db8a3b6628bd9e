/*
 * Runs one like request through cache, network and completion stages, turning each stage's
 * ResultData status into a callback. A non-null mapped cache value ends the call before any
 * network work. Otherwise the api lambda's response or thrown error becomes an ApiResponse. A
 * success body is transformed, cached and classified by code, and completion is reported last.
 */
package com.ralnenor.module_main.vm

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

/**
 * Runs one like request and reports every state change through callback, passing actionCode
 * back unchanged so the caller can match results.
 */
internal suspend fun postLikeRequest(
    action: RequestAction,
    callback: (Boolean, Int, String?) -> Unit,
    actionCode: Int
) {
    //加载本地存储的数据，并返回给调用者
    action.mLoadCache?.invoke()?.let {
        // The cached value is mapped through PostLikeSuccessMapper; an empty cache LiveData value
        // is passed on as null.
        @Suppress("UNCHECKED_CAST")
        val data = PostLikeSuccessMapper.apply(it.value?.resultData)
        // Because apply is inline, the return inside ends postLikeRequest for any non-null mapped
        // value, even when its status matches neither branch and no callback fires.
        data?.apply {
            when (requestStatus) {
                RequestStatus.SUCCESS -> {
                    callback(true, actionCode, null)
                }
                RequestStatus.ERROR -> {
                    callback(false, actionCode, error?.errorMsg)
                }
                else -> {

                }
            }
            //有缓存结果时不再请求网络
            return
        }
    }
    // Only a SUCCESS or ERROR status from the start state reaches callback; any other status is
    // silent.
    val resultData = ResultData.start()

    //更新Ui之前是无缓存的，需要从网络获取数据
    when (resultData.requestStatus) {
        RequestStatus.SUCCESS -> {
            callback(true, actionCode, null)
        }
        RequestStatus.ERROR -> {
            callback(false, actionCode, resultData.error?.errorMsg)
        }
        else -> Unit
    }

    //获取网络数据
    //接口执行的时候报错了，转为错误响应
    val result = try {
        // Any Throwable from the api lambda is turned by ExceptionHandle into an error response,
        // so failures flow into the same when below instead of escaping.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    //ApiReponse内部是sealed封装的 ApiEmptyResponse、ApiSuccessResponse、ApiErrorResponse
    //AppResult是我们使用的数据

    val data: AppResult<*>? = when (result) {

        is ApiEmptyResponse -> null

        is ApiSuccessResponse -> {
            //这里进行数据转换，如果有的话
            val data = action.transformer?.invoke(result.body)
            // The cache is saved on the IO dispatcher whenever the transformer returns non-null,
            // before and regardless of the code check below.
            data?.apply {
                //保存数据
                action.mSaveCache?.let {
                    withContext(Dispatchers.IO) {
                        it(data)
                    }
                }
            }
            // A null transform result falls to else and becomes AppException(-100, null); code 0
            // succeeds, -1 or 488888888 map to code -1, and any other code, e.g. 5, uses
            // resultCode.
            when (data?.code) {
                0 -> {
                    ResultData.success(data.resultData, false)
                }
                -1, 488888888 -> {
                    ResultData.error(AppException(-1, data?.resultMessage))
                }
                else -> {
                    ResultData.error(
                        AppException(
                            data?.resultCode ?: -100,
                            data?.resultMessage
                        )
                    )
                }
            }?.apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        callback(true, actionCode, null)
                    }
                    RequestStatus.ERROR -> {
                        callback(false, actionCode, this.error?.errorMsg)
                    }
                    else -> Unit
                }
            }
            data
        }

        is ApiErrorResponse -> {
            L.e("出错数据",result.toString())
            result.exception.let {
                ResultData.error(it)
            }?.apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        callback(true, actionCode, null)
                    }
                    RequestStatus.ERROR -> {
                        callback(false, actionCode, this.error?.errorMsg)
                    }
                    else -> Unit
                }
            }
            // Returning null makes completion carry null data after an error.
            null
        }
    }

    //数据完成,不管接口成功与否都回调数据
    val completeData = ResultData.complete(data?.resultData)
    completeData?.apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                callback(true, actionCode, null)
            }
            RequestStatus.ERROR -> {
                callback(false, actionCode, this.error?.errorMsg)
            }
            else -> Unit
        }
    }
}
