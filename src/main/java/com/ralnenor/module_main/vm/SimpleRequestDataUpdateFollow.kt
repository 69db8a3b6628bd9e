/*
 * Runs one request described by a RequestAction and reports its outcome through callback as
 * (success flag, type, error message), passing type through unchanged. If action.mLoadCache yields
 * a LiveData, the outcome comes from that cached value and the function returns without calling
 * the api. Otherwise it reports a start state, invokes action.api and wraps the result or any
 * non-cancellation exception in an ApiResponse. A success body goes through action.transformer, is
 * saved with action.mSaveCache on the IO dispatcher, and is mapped by its code to a success or
 * error ResultData. A completion state is reported last, so callback can run several times for one
 * call.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

suspend fun simpleRequestDataUpdateFollow(action: RequestAction<AppResult<*>, AppResult<*>>, callback: (Boolean, Int, String?) -> Unit, type: Int){
    //请求函数执行最开始进行缓存的获取
    if (null != action.mLoadCache) {
        // The cache loader's result is cast to a nullable LiveData, and its current value is read
        // as an AppResult.
        val resultLd = action.mLoadCache!!() as LiveData<*>?
        if (resultLd != null) {

            // The cached result is wrapped directly in a MutableLiveData, so its value is set here
            // without any observer.
            val mapCache = MutableLiveData(
                ResultData.success((resultLd.value as AppResult<*>).resultData, true)
            )


            //根据map操作执行结果处理
            if (mapCache.value != null) {
                // Both the cached result's status and its error message are read from this
                // ResultData.
                val valueCache = mapCache.value as ResultData<Any>
                if (valueCache.requestStatus == RequestStatus.SUCCESS) {
                    callback(true,type,null)
                } else if (valueCache.requestStatus == RequestStatus.ERROR) {
                    callback(false,type,valueCache.error?.errorMsg)
                }
                // Returning here skips the start notification, the api call and the completion
                // notification.
                return
            }
        }
    }

    // 通知请求开始
    val startData = ResultData.start<Any>()
    // Callback runs for the start state only if ResultData.start reports SUCCESS or ERROR.
    if (startData.requestStatus == RequestStatus.SUCCESS) {
        callback(true,type,null)
    } else if (startData.requestStatus == RequestStatus.ERROR) {
        callback(false,type,startData.error?.errorMsg)
    }

    //处理请求的数据

    val apiResponse = try {
        // A null action.api gives null here, and that null is still passed to ApiResponse.create.
        val res = action.api?.invoke()
        ApiResponse.create(res)
    } catch (throwable: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops instead of reporting it as
        // a request error.
        throw throwable
    } catch (throwable: Throwable) {
        // Other exceptions from the api call become an error response instead of propagating out
        // of this function.
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    // This stays null for empty and error responses, so the final complete call then receives null
    // data.
    var successResult: AppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {
            //do nothing
        }
        is ApiSuccessResponse -> {
            //转换器开始转换
            successResult = action.transformer?.invoke(apiResponse.body)
            // The cache is written only when the transformer returned non-null, and before
            // callback is told the result.
            successResult?.let {
                //执行更新
                action.mSaveCache?.let { blockSaveCache ->
                    withContext(Dispatchers.IO) {
                        blockSaveCache(it)
                    }
                }
            }

            // A null successResult has a null code and falls to the else branch, which gives
            // AppException(-100, null).
            val resultData = when (successResult?.code) {
                0 -> {
                    // The false flag marks a network result, where the cache path passes true.
                    ResultData.success(successResult?.resultData, false)

                }
                -1, 488888888 -> {
                    // Both listed codes are reported with code -1 and the server's resultMessage.
                    ResultData.error(
                        AppException(
                            -1,
                        successResult?.resultMessage)
                    )
                }

                else -> {
                    // For example, resultCode 5 becomes AppException(5, resultMessage), and a null
                    // resultCode becomes -100.
                    ResultData.error(
                        AppException(
                            successResult?.resultCode ?: -100,
                            successResult?.resultMessage
                        )
                    )
                }
            }

            // Statuses other than SUCCESS and ERROR do not trigger callback.
            when (resultData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    callback(true,type,null)
                }
                RequestStatus.ERROR -> {
                    callback(false,type,resultData.error?.errorMsg)
                }
                else -> {}
            }
        }
        is ApiErrorResponse -> {
            // The error response is logged before being turned into an error ResultData.
            L.e("出错数据",apiResponse.toString())
            val resultData = ResultData.error<Any>(apiResponse.exception)
            when (resultData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    callback(true,type,null)
                }
                RequestStatus.ERROR -> {
                    callback(false,type,resultData.error?.errorMsg)
                }
                else -> {}
            }
        }
    }

    //最终结果

    val resultData = ResultData.complete(successResult?.resultData)
    // This is the last callback for a network request, so it can follow the earlier result
    // callback.
    when (resultData.requestStatus) {
        RequestStatus.SUCCESS -> {
            callback(true,type,null)
        }
        RequestStatus.ERROR -> {
            callback(false,type,resultData.error?.errorMsg)
         }
        else -> {}
    }
}
