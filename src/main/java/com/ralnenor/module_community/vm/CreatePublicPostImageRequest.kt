/*
 * Runs a request described by a RequestAction and reports the outcome only through the onSuccess
 * and onFail callbacks, neither of which receives data. It first tries a cached LiveData from
 * mLoadCache and returns early when the mapped cache value is non-null. Otherwise it invokes
 * action.api, converts the body with transformer, hands any non-null result to mSaveCache on the
 * IO dispatcher, and classifies the result by its code. Each stage builds a ResultData and calls
 * onSuccess or onFail according to its requestStatus, so several stages can fire callbacks in one
 * run.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Must be called from a coroutine; it switches to Main for the LiveData observation and to IO for
 * cache saving, then returns to the caller's context.
 */
suspend fun createPublicPostImageRequest(
    action: RequestAction,
    onSuccess: () -> Unit,
    onFail: (exception: AppException) -> Unit
) {
    /**************************** 当前缓存 章节 *************************/
    val cacheResultLiveData = action.mLoadCache?.invoke()
    if (cacheResultLiveData != null) {
        // A cache LiveData that exists but holds no value throws here rather than falling through
        // to the network path.
        val result = cacheResultLiveData.value!!

        // ************* 第二步就是这个 (缓存)数据 转换成当前返回值 *************
        val rawLiveData = MutableLiveData(result.resultData)
        // The LiveData is observed once so its value is computed here; if it is still null, the
        // check below falls through to the network request.
        val mapLiveData = Transformations.map(rawLiveData, CommunitPublicViewModelCreatePublicPostImageMapper)
        val mapObserver = Observer<Any?> { }
        // LiveData only allows observeForever and removeObserver on the main thread, so both calls
        // are wrapped in Main.
        withContext(Dispatchers.Main) {
            mapLiveData.observeForever(mapObserver)
            mapLiveData.removeObserver(mapObserver)
        }

        // Any non-null mapped cache value ends the function, even when its status is neither
        // SUCCESS nor ERROR and no callback fires.
        if (mapLiveData.value != null) {
            val cacheResult = mapLiveData.value!!
            when (cacheResult.requestStatus) {
                RequestStatus.SUCCESS -> {
                    cacheResult.data?.apply {
                        onSuccess()
                    }
                }
                RequestStatus.ERROR -> {
                    cacheResult.error?.let {
                        onFail(it)
                    }
                }
                else -> {
                }
            }
            // 有缓存结果时不再请求接口
            return
        }
    }

    /**************************** 当前请求 章节 *************************/
    val start = ResultData.start<AppResult<Any>>()
    // Reports whatever status ResultData.start gives before the call begins; the network request
    // runs regardless of which branch is taken.
    when (start.requestStatus) {
        RequestStatus.SUCCESS -> {
            start.data?.apply {
                onSuccess()
            }
        }
        RequestStatus.ERROR -> {
            start.error?.let {
                onFail(it)
            }
        }
        else -> {
        }
    }

    // Any exception from the call other than cancellation becomes an ApiErrorResponse, so the code
    // below handles failure in one place.
    val apiResponse = try {
        // 这里是真正执行请求的地方
        val response = action.api?.invoke()

        ApiResponse.create(response)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops instead of treating
        // cancellation as a failed request.
        if (e is CancellationException) throw e
        /**************** 这里是接口请求异常 章节 *****************/
        // 对内部抛出的各种异常进行捕获 转换成自定义 Error
        // 这里的异常就会分发到 ApiErrorResponse 中去处理
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // Stays null on the error and empty branches, or when transformer is missing or returns null,
    // and the final complete step then receives null.
    var data: AppResult<Any>? = null
    when (apiResponse) {
        is ApiSuccessResponse -> {
            /**************** 这里是接口请求正确成功的 章节 *****************/

            /**************** 第一步就是这个 (接口)数据 转换成 AppResult<Any> 这里是 实体类转换成（对应code） 章节 *****************/
            @Suppress("UNCHECKED_CAST")
            data = action.transformer?.invoke(apiResponse.body) as AppResult<Any>?
            if (data != null) {
                //保存缓存
                action.mSaveCache?.let {
                    // 存储数据到本地
                    withContext(Dispatchers.IO) {
                        // Runs for every non-null transformed result before its code is checked,
                        // so responses with error codes are also passed to the save callback.
                        CommunitPublicViewModelCreatePublicPostImageCallback(it, data)
                    }
                }
            }

            // A null data or null code never matches here or in the next branch and falls to the
            // last else, which reports code -100 when data is null.
            if (data?.code != null && (data.code == 0)) {
                /**************** 这里是后台返回请求正常 章节 *****************/
                val result = ResultData.success(data.resultData, false)
                when (result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess()
                    }
                    RequestStatus.ERROR -> {
                        result.error?.let {
                            onFail(it)
                        }
                    }
                    else -> {
                    }
                }
            } else if (data?.code != null && (data.code == -1 || data.code == 488888888)) {
                /**************** 这里(至于这里的是啥 ？)后台返回请求错误 章节 *****************/
                val resultCode = -1
                // 使用内部自定义的异常， 作为常规请求失败返回 AppException 异常
                val result = ResultData.error<AppException>(AppException(resultCode, data.resultMessage))
                // Codes -1 and 488888888 both end up as an AppException with code -1 and the
                // server's resultMessage.
                when (result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        result.data?.apply {
                            onSuccess()
                        }
                    }
                    RequestStatus.ERROR -> {
                        result.error?.let {
                            onFail(it)
                        }
                    }
                    else -> {
                    }
                }

            } else {
                /**************** 这里(至于这里的是啥 ？)后台返回请求错误，属于自定义异常 章节 *****************/
                // data 为空时 code 使用 -100
                val resultCode = data?.resultCode ?: -100
                // The last branch builds its error from resultCode, not code; for example, code 5
                // with resultCode 7 gives AppException(7, message), and a null resultCode gives
                // -100.
                val resultMessage = data?.resultMessage
                // 使用内部自定义的异常， 作为数据分析异常 返回 AppException
                val result = ResultData.error<AppException>(AppException(resultCode, resultMessage))

                when (result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        result.data?.apply {
                            onSuccess()
                        }
                    }
                    RequestStatus.ERROR -> {
                        result.error?.let {
                            onFail(it)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            /**************** 这里是接口请求异常错误 章节 *****************/
            L.e("出错数据",apiResponse.toString())
            // The exception comes from ExceptionHandle when the call threw, or from whatever
            // ApiResponse.create produced for a failed response.
            val result = ResultData.error<AppException>(apiResponse.exception)

            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    result.data?.apply {
                        onSuccess()
                    }
                }
                RequestStatus.ERROR -> {
                    result.error?.let {
                        onFail(it)
                    }
                }
                else -> {
                }
            }
        }
        is ApiEmptyResponse -> {
            /*************** 这里是后台返回数据为空 章节  *****************/
        }
    }

    /**************** 这里是接口返回给 ViewModel 章节 *****************/
    // 将最终接口返回的数据传递给 ViewModel
    val result = ResultData.complete<Any>(data?.resultData)

    // Reached after every branch of the network path, including the empty response, so a callback
    // here can follow one already fired above.
    when (result.requestStatus) {
        RequestStatus.SUCCESS -> {
            result.data?.apply {
                onSuccess()
            }
        }
        RequestStatus.ERROR -> {
            result.error?.let {
                onFail(it)
            }
        }
        else -> {
        }
    }
}
