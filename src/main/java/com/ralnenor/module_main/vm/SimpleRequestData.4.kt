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
import com.ralnenor.lib_network.request.RequestStatus.ERROR
import com.ralnenor.lib_network.request.RequestStatus.SUCCESS
import com.ralnenor.lib_network.request.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 *@Description : 一些简单的网络请求逻辑
 **/

suspend fun simpleRequestData(
    action: RequestAction,
    onSuccess: () -> Unit,
    onFail: (msg: String) -> Unit
) {
    (action.mLoadCache?.invoke() as LiveData<AppResult<Any?>>?)?.let { data ->
        val data = Transformations.map(
            MutableLiveData(data.value!!.resultData),
            SuccessResultMapper
        )
        // Transformations.map over a MutableLiveData built with a value only fills value once
        // observed, so this branch may not run and the network request goes ahead.
        data.value?.let { resultData ->
            when (resultData.requestStatus) {
                SUCCESS -> {
                    //加载成功
                    onSuccess()
                }
                ERROR -> {
                    //加载失败
                    onFail(resultData.error?.errorMsg ?: "发送失败")
                }
                else -> {
                }
            }
            // A handled cache hit returns here, so no start, network or complete callbacks fire
            // for it.
            return
        }
    }
    // The start result is routed through the same status switch as every other stage, so any
    // status other than SUCCESS or ERROR produces no callback.
    val start: ResultData<Any?> = ResultData.start()
    when (start.requestStatus) {
        SUCCESS -> {
            //加载成功
            onSuccess()
        }
        ERROR -> {
            //加载失败
            onFail(start.error?.errorMsg ?: "发送失败")
        }
        else -> {
        }
    }
    var resultData: AppResult<Any?>? = null
    // Any exception from the api call is turned into an error response, so the function does not
    // throw for request failures.
    val apiResponse = try {
        ApiResponse.create(action.api?.invoke() as AppResult<Any?>?)
    } catch (throwable: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    when (apiResponse) {
        is ApiSuccessResponse -> {
            // A missing transformer leaves resultData null, which skips caching and falls to the
            // else branch with code -100.
            resultData = action.transformer?.invoke(apiResponse.body) as AppResult<Any?>?
            resultData?.let {
                // Caching runs before the code check, so error payloads that parse are saved as
                // well.
                action.mSaveCache?.run {
                    // The cache write is moved to the IO dispatcher and awaited before any
                    // callback runs.
                    withContext(Dispatchers.IO) {
                        this.invoke(it)//单独开启线程执行
                    }
                }
            }
            // Code 0 is success; -1 and 488888888 map to error code -1; any other code keeps
            // resultCode.
            when (resultData?.code) {
                0 -> {
                    // resultData is non-null here because a null code would not match 0.
                    val success = ResultData.success(resultData!!.resultData, false)
                    when (success.requestStatus) {
                        SUCCESS -> {
                            //加载成功
                            onSuccess()
                        }
                        ERROR -> {
                            //加载失败
                            onFail(success.error?.errorMsg ?: "发送失败")
                        }
                        else -> {
                        }
                    }
                }
                -1,
                488888888 -> {
                    val error =
                        ResultData.error(
                            AppException(
                                -1,
                                resultData?.resultMessage
                            )
                        )
                    when (error.requestStatus) {
                        SUCCESS -> {
                            //加载成功
                            onSuccess()
                        }
                        ERROR -> {
                            //加载失败
                            onFail(error.error?.errorMsg ?: "发送失败")
                        }
                        else -> {
                        }
                    }
                }
                else -> {

                    val error =
                        ResultData.error(
                            AppException(
                                resultData?.resultCode ?: -100,
                                resultData?.resultMessage
                            )
                        )
                    when (error.requestStatus) {
                        SUCCESS -> {
                            //加载成功
                            onSuccess()
                        }
                        ERROR -> {
                            //加载失败
                            onFail(error.error?.errorMsg ?: "发送失败")
                        }
                        else -> {
                        }
                    }
                }
            }
            //请求成功
        }
        is ApiEmptyResponse -> {
            //加载成功
        }
        is ApiErrorResponse -> {
            // Empty responses produce no callback here; only complete may fire below.
            L.e("出错数据", apiResponse.toString())
            //加载失败
            val error = ResultData.error(apiResponse.exception)
            when (error.requestStatus) {
                SUCCESS -> {
                    //加载成功
                    onSuccess()
                }
                ERROR -> {
                    //加载失败
                    onFail(error.error?.errorMsg ?: "发送失败")
                }
                else -> {
                }
            }
        }
    }
    // complete always runs after a network attempt, so onSuccess or onFail may be called twice for
    // one request.
    val complete = ResultData.complete(
        resultData?.resultData
    )
    when (complete.requestStatus) {
        SUCCESS -> {
            //加载成功
            onSuccess()
        }
        ERROR -> {
            //加载失败
            onFail(complete.error?.errorMsg ?: "发送失败")
        }
        else -> {
        }
    }
}
