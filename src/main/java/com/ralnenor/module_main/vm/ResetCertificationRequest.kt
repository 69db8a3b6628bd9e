/*
 * Runs one reset-certification call described by a RequestAction and reports each stage either by
 * calling onSuccess or by toasting an error message. If mLoadCache yields a usable result, that
 * result is reported and the network call is skipped. Otherwise api is invoked, its result is
 * wrapped by ApiResponse.create and passed through transformer, then saved with mSaveCache. The
 * code of the transformed result decides whether a success or an error is reported. Every stage
 * builds a ResultData and checks its requestStatus in the same way, and a final complete step
 * closes each non-cached run.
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

/**
 * Must run inside a coroutine; only the cache save switches dispatcher, so toast and onSuccess run
 * in the caller's context.
 */
suspend fun resetCertificationRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    onSuccess: () -> Unit,
) {
    // When mLoadCache is null or returns null, this block is skipped and the network path runs.
    action.mLoadCache?.invoke()?.run {
        // A non-null LiveData holding a null value throws NullPointerException here instead of
        // falling through to the network.
        val cacheData = this.value!!
        // The cached data is marked as a success with the flag true, while the network success
        // below passes false.
        val cacheResult = Transformations.map(MutableLiveData(cacheData.resultData)) {
            ResultData.success(it, true)
        }
        // 缓存有数据时直接使用缓存结果，不再请求接口
        cacheResult.value?.run {
            when (this.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onSuccess()
                }
                RequestStatus.ERROR -> {
                    toast(
                        this.error?.errorMsg ?: "取消认证失败"
                    )
                }
                else -> {}
            }
            // Because run is inline, this returns from the whole function and the api is never
            // invoked.
            return
        }
    }

    // The start state goes through the same status check; any status other than SUCCESS or ERROR
    // falls into the empty else.
    val mutableLiveData = ResultData.start<AppResult<*>?>()
    when (mutableLiveData.requestStatus) {
        RequestStatus.SUCCESS -> {
            onSuccess()
        }
        RequestStatus.ERROR -> {
            toast(
                mutableLiveData.error?.errorMsg ?: "取消认证失败"
            )
        }
        else -> {}
    }
    // Any throwable from the api call other than cancellation is turned into an error response, so
    // failures are toasted instead of escaping to the caller.
    val apiResponse = try {
        // A null api gives a null appResult, which ApiResponse.create receives as the body.
        val appResult = action.api?.invoke()
        ApiResponse.create(appResult)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // The handled exception is wrapped the same way as a normal result, so it is dispatched by
        // the when below.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // Only the success branch yields a value; the empty and error branches yield null, so complete
    // then receives null data.
    val response: AppResult<*>? = when (apiResponse) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiSuccessResponse -> {
            //接口返回数据读取成功，尝试获取转换观察者数据，
            // 并保存成缓存
            val transformerResponse = action.transformer?.invoke(apiResponse.body)
            // Only a non-null transformed result is cached, and the save on Dispatchers.IO
            // finishes before the code is checked.
            if (transformerResponse != null) {
                action.mSaveCache?.run {
                    withContext(Dispatchers.IO) {
                        this@run(transformerResponse)
                    }
                }
            }
            val code = transformerResponse?.code
            // If transformerResponse is null, code is null and matches neither 0 nor -1, so the
            // else branch reports code -100.
            when (code) {
                0 -> {
                    // The !! holds because code can only be 0 when transformerResponse is
                    // non-null.
                    val liveData = ResultData.success(transformerResponse!!.resultData, false)
                    when (liveData.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onSuccess()
                        }
                        RequestStatus.ERROR -> {
                            toast(
                                liveData.error?.errorMsg ?: "取消认证失败"
                            )
                        }
                        else -> {}
                    }
                }
                -1, 488888888 -> {
                    // Both listed codes are reported with code -1 and the response's
                    // resultMessage.
                    val liveData =
                        ResultData.error<Any>(
                            AppException(
                                -1,
                                transformerResponse?.resultMessage
                            )
                        )
                    when (liveData.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onSuccess()
                        }
                        RequestStatus.ERROR -> {
                            toast(
                                liveData.error?.errorMsg ?: "取消认证失败"
                            )
                        }
                        else -> {}
                    }
                }
                else -> {
                    // Any other code reports resultCode rather than code, falling back to -100
                    // when resultCode is null.
                    val liveData =
                        ResultData.error<Any>(
                            AppException(
                                transformerResponse?.resultCode
                                    ?: -100,
                                transformerResponse?.resultMessage
                            )
                        )
                    when (liveData.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onSuccess()
                        }
                        RequestStatus.ERROR -> {
                            toast(
                                liveData.error?.errorMsg ?: "取消认证失败"
                            )
                        }
                        else -> {}
                    }
                }
            }
            // The transformed result is returned even for error codes, so its resultData still
            // reaches complete.
            transformerResponse
        }
        is ApiErrorResponse -> {
            //接口返回数据获取失败
            L.e("出错数据", apiResponse.toString())
            val liveData = ResultData.error<Any>(apiResponse.exception)
            when (liveData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onSuccess()
                }
                RequestStatus.ERROR -> {
                    toast(
                        liveData.error?.errorMsg ?: "取消认证失败"
                    )
                }
                else -> {}
            }
            null
        }
    }
    // This runs after every non-cached path, whether the branches above reported success or error.
    val result = ResultData.complete(response?.resultData)
    when (result.requestStatus) {
        RequestStatus.SUCCESS -> {
            onSuccess()
        }
        RequestStatus.ERROR -> {
            toast(
                result.error?.errorMsg ?: "取消认证失败"
            )
        }
        else -> {}
    }
}
