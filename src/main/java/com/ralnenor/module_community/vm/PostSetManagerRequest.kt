/*
 * An extension on CommunityMemberViewModel that runs the set-manager request described by a
 * RequestAction. It reports each outcome through setManager and onLoadError. If the cache loader
 * yields LiveData, that value is reported as a cached success and the function returns early.
 * Otherwise it dispatches a start state and calls action.api, wrapping the result or a caught
 * exception with ApiResponse.create. It then runs the transformer and the optional cache save,
 * maps the result code to success or error, and finally dispatches a complete state. Every
 * ResultData goes through the same when: SUCCESS posts true to setManager, ERROR calls
 * onLoadError, and other statuses are ignored.
 */
package com.ralnenor.module_community.vm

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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * mLoadCache, api, transformer and mSaveCache on the action are all optional. Each one is skipped
 * or yields null when absent.
 */
suspend fun CommunityMemberViewModel.postSetManagerRequest(action: RequestAction<AppResult<Boolean>, AppResult<Boolean>>) {
    //处理数据缓存
    action.mLoadCache?.apply {
        val liveData = invoke() as LiveData<AppResult<Boolean>>?
        if (liveData != null) {
            // The cached LiveData must already hold a value, because the !! throws a
            // NullPointerException otherwise.
            val cacheData = MutableLiveData(liveData.value!!.resultData)
            // The mapped result is set directly, so resultLiveData.value holds it here without an
            // observer and this cache branch returns.
            val resultLiveData = MutableLiveData(
                ResultData.success(cacheData.value, true)
            )
            resultLiveData.value?.apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        // setManager receives true, not the cached Boolean itself.
                        setManager.postValue(true)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(error?.errCode, error?.errorMsg)
                    }
                    else -> {
                        //不处理缓存获取中
                    }
                }
                // This return leaves postSetManagerRequest itself, so no start state, network call
                // or complete state follows a cache hit.
                return
            }
        }
    }
    // The start state is dispatched before the API call. ResultData.start decides which status it
    // carries.
    ResultData.start<Boolean>().apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                setManager.postValue(true)
            }
            RequestStatus.ERROR -> {
                onLoadError(error?.errCode, error?.errorMsg)
            }
            else -> {
                //不处理请求开始
            }
        }
    }
    //改用网络请求
    val apiResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Rethrowing keeps coroutine cancellation working instead of turning it into an error
        // response.
        if (e is CancellationException) throw e
        // Other exceptions from the api call are turned into an error response instead of being
        // thrown to the caller.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // appResult stays null for empty and error responses, so the final complete state then carries
    // null data.
    var appResult: AppResult<Boolean>? = null

    when (apiResponse) {
        is ApiEmptyResponse -> {
            //请求成功，但数据为空
        }
        is ApiSuccessResponse -> {
            //网络请求成功
            //用transformer对将要转换的数据做一层自定义的转换
            appResult = action.transformer?.invoke(apiResponse.body)
            //是否进行缓存
            appResult?.apply {
                val transformer = action.mSaveCache
                if (transformer != null) {
                    // The cache save runs on the IO dispatcher, and the function waits for it
                    // before reporting the result code.
                    withContext(Dispatchers.IO) {
                        transformer.invoke(this@apply)
                    }
                }
            }

            // If the transformer is missing or returns null, the code is null and the else branch
            // reports errCode -100.
            when (appResult?.code) {
                // A code of 0 is reported as a non-cached success built from the transformed
                // resultData.
                0 -> {
                    //请求成功
                    ResultData.success(appResult.resultData, false).apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                setManager.postValue(true)
                            }
                            RequestStatus.ERROR -> {
                                onLoadError(error?.errCode, error?.errorMsg)
                            }
                            else -> {
                                //不处理请求完成
                            }
                        }
                    }
                }
                -1, 488888888 -> {
                    //请求出现异常
                    ResultData.error<Boolean>(
                        AppException(
                            -1,
                            appResult?.resultMessage
                        )
                    ).apply {
                        // Both -1 and 488888888 are reported with errCode -1 and the server's
                        // resultMessage.
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                setManager.postValue(true)
                            }
                            RequestStatus.ERROR -> {
                                onLoadError(error?.errCode, error?.errorMsg)
                            }
                            else -> {
                                //不处理请求完成
                            }
                        }
                    }
                }
                else -> {
                    //请求数据异常
                    ResultData.error<Boolean>(
                        AppException(
                            appResult?.resultCode ?: -100,
                            appResult?.resultMessage
                        )
                    ).apply {
                        // This branch handles any other code. For example, code 5 with resultCode
                        // 5 reports errCode 5, and a null appResult reports -100 with a null
                        // message.
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                setManager.postValue(true)
                            }
                            RequestStatus.ERROR -> {
                                onLoadError(error?.errCode, error?.errorMsg)
                            }
                            else -> {
                                //不处理请求完成
                            }
                        }
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            //网络请求出错
            L.e("出错数据", apiResponse.toString())
            // The exception here includes failures that the catch above converted through
            // ExceptionHandle.
            ResultData.error<Boolean>(apiResponse.exception).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        setManager.postValue(true)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(error?.errCode, error?.errorMsg)
                    }
                    else -> {
                        //不处理请求完成
                    }
                }
            }
        }
    }

    //请求完成
    ResultData.complete<Boolean>(data = appResult?.resultData).apply {
        // The complete state follows every network outcome, whether empty, success or error.
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                setManager.postValue(true)
            }
            RequestStatus.ERROR -> {
                onLoadError(error?.errCode, error?.errorMsg)
            }
            else -> {
                //不处理请求完成
            }
        }
    }
}
