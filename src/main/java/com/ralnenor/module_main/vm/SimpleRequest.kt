/*
 * Runs one request described by a RequestAction for LeaderBoardVM and reports each stage through
 * onSuccess, a toast and observableResult keys 1 and 4. A non-null cached result ends the request
 * early. Otherwise the stages run in order: a start result, the api call, an optional transformer
 * and cache save, a code-based success or error mapping, and a final complete result. Every stage
 * handles status the same way: success passes data to onSuccess and sets key 4 true, error toasts
 * the message and sets key 4 false, and both set key 1 true.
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
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

internal suspend fun LeaderBoardVM.simpleRequestData(action: RequestAction<AppResult<*>, AppResult<*>>, onSuccess: (Any?) -> Unit) {
    action.mLoadCache?.run {
        // If the cache loader returns null, execution falls through to the network path below.
        val cache = this()
        cache?.run {
            // value must be non-null here, or the !! throws.
            val data = MutableLiveData(ResultData.success(value!!.resultData, true))
            // A cached result is delivered instead of requesting the network
            if (data.value != null) {
                data.value!!.run {
                    when (requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onSuccess(this.data)
                            observableResult.put(1, true)
                            observableResult[4] = true
                        }
                        RequestStatus.ERROR -> {
                            toast(error?.errorMsg ?: "")
                            observableResult.put(1, true)
                            observableResult[4] = false
                        }
                        else -> {}
                    }
                }
                // Returning here skips the start, network and complete stages.
                return
            }
        }
    }
    // Statuses other than SUCCESS and ERROR fall into the empty branch and change nothing.
    ResultData.start<Any?>().run {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                onSuccess(data)
                observableResult.put(1, true)
                observableResult[4] = true
            }
            RequestStatus.ERROR -> {
                toast(error?.errorMsg ?: "")
                observableResult.put(1, true)
                observableResult[4] = false
            }
            else -> {}
        }
    }
    // result stays null unless the api answered successfully, and the complete stage reads it
    // afterwards.
    var result: AppResult<*>? = null
    // Exceptions from the api call other than cancellation are turned into a response instead of
    // escaping, so the complete step still runs.
    when (val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that coroutine cancellation still propagates.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }) {
        is ApiSuccessResponse -> {
            // With no transformer, result is null, so when(null) takes the else branch and yields
            // an error with code -100 and a null message.
            result = action.transformer?.invoke(response.body)
            action.mSaveCache?.also {
                result?.run {
                    // The save callback runs on the IO dispatcher and is awaited before the code
                    // check.
                    withContext(Dispatchers.IO) {
                        it.invoke(this@run)
                    }
                }
            }
            when (result?.code) {
                0 -> {
                    ResultData.success(result!!.resultData, false)
                }
                -1, 488888888 -> {
                    ResultData.error<Any?>(AppException(-1, result?.resultMessage))
                }
                else -> {
                    // Any other code, for example 5, becomes an error carrying resultCode, or -100
                    // when that is null.
                    ResultData.error<Any?>(AppException(result?.resultCode ?: -100, result?.resultMessage))
                }
            }
        }
        is ApiEmptyResponse -> {
            // An empty response yields null, so the ?.run block below is skipped.
            null
        }
        is ApiErrorResponse -> {
            L.e("出错数据", "$response")
            ResultData.error<Any?>(response.exception)
        }
    }?.run {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                onSuccess(data)

                observableResult.put(1, true)
                observableResult[4] = true
            }
            RequestStatus.ERROR -> {
                toast(error?.errorMsg ?: "")
                observableResult.put(1, true)
                observableResult[4] = false
            }
            else -> {}
        }
    }
    // This stage runs after every non-cached request and receives the resultData of result, or
    // null when no result was produced.
    ResultData.complete(result?.resultData).run {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                onSuccess(data)

                observableResult.put(1, true)
                observableResult[4] = true
            }
            RequestStatus.ERROR -> {
                toast(error?.errorMsg ?: "")
                observableResult.put(1, true)
                observableResult[4] = false
            }
            else -> {}
        }
    }
}
