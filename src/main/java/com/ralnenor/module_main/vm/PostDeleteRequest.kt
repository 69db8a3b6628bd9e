/*
 * Runs one request described by a RequestAction and turns its outcome into loading and callback
 * calls on the view model. A cached LiveData, when supplied, can short-circuit the network call.
 * Otherwise the api lambda runs, its body goes through the transformer, the result may be saved to
 * cache, and its code picks success or error. Every stage feeds a ResultData to the same status
 * switch, so the order of the stages sets the order of showLoading, the callback and hideLoading.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Runs one delete request and reports through callback: success as (true, null), failure as
 * (false, message). showLoading comes first and hideLoading last whenever the cache path is not
 * taken and the request is not cancelled.
 */
internal suspend fun VideoDetailViewModel.postDeleteRequest(
        action: RequestAction<AppResult<Any?>, AppResult<Any?>>, callback: (success: Boolean, msg: String?) -> Unit) {
    // If mLoadCache returns a null LiveData, the function falls through to the network request.
    if (action.mLoadCache != null) {
        val cacheLiveData =
                action.mLoadCache!!.invoke()
        if (cacheLiveData != null) {
            // value!! throws if the cached LiveData holds no value, so a supplied cache must
            // already be set.
            cacheLiveData.value!!.resultData.let {
                val resultLiveData = Transformations.map<Any?, ResultData<Any?>>(MutableLiveData(it)) { cache ->
                    ResultData.success(data = cache, isCache = true)
                }
                resultLiveData.value?.let { resultData ->
                    when (resultData.requestStatus) {
                        RequestStatus.START -> showLoading()
                        RequestStatus.COMPLETE -> hideLoading()
                        RequestStatus.SUCCESS -> callback.invoke(true, null)
                        RequestStatus.ERROR -> callback.invoke(false, resultData.error?.errorMsg)
                        else -> {
                        }
                    }
                    // Returning here skips the network call, the cache save and the complete
                    // stage.
                    return
                }
            }
        }
    }
    var resultData = ResultData.start<Any?>()
    when (resultData.requestStatus) {
        RequestStatus.START -> showLoading()
        RequestStatus.COMPLETE -> hideLoading()
        RequestStatus.SUCCESS -> callback.invoke(true, null)
        RequestStatus.ERROR -> callback.invoke(false, resultData.error?.errorMsg)
        else -> {
        }
    }
    // Any exception from the api call other than cancellation is turned into a response by
    // ExceptionHandle, so a failing request never escapes this function.
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate, so hideLoading and the callback are
        // then skipped.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // This stays null for empty and error responses, so the complete stage then carries null data.
    var returnResult: AppResult<Any?>? = null
    // An empty response sets no result and invokes no callback, so only the start and complete
    // dispatches run.
    when (response) {
        is ApiEmptyResponse -> {
        }

        is ApiSuccessResponse -> {
            // With no transformer, result is null and the code switch below falls to the else
            // branch, giving errCode -100 with a null message.
            val result = action.transformer?.invoke(response.body)
            returnResult = result
            result?.apply {
                if (action.mSaveCache != null) {
                    // The save runs on the IO dispatcher and is awaited, so the cache is written
                    // before the callback fires.
                    withContext(Dispatchers.IO) {
                        action.mSaveCache!!.invoke(result)
                    }
                }
            }
            // Codes -1 and 488888888 both report errCode -1. Any other non-zero code reports
            // resultCode, so a code of 5 with a resultCode of 7 reports errCode 7, or -100 when
            // resultCode is null.
            resultData = when (result?.code) {
                0 -> ResultData.success(data = result!!.resultData, isCache = false)
                -1, 488888888 -> ResultData.error(
                        error = AppException(errCode = -1, errorMsg = result?.resultMessage))

                else -> ResultData.error(
                        error = AppException(errCode = result?.resultCode ?: -100, errorMsg = result?.resultMessage))
            }

            resultData.apply {
                when (requestStatus) {
                    RequestStatus.START -> showLoading()
                    RequestStatus.COMPLETE -> hideLoading()
                    RequestStatus.SUCCESS -> callback.invoke(true, null)
                    RequestStatus.ERROR -> callback.invoke(false, error?.errorMsg)
                    else -> {
                    }
                }
            }
        }

        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            resultData = ResultData.error(error = response.exception)
            resultData.apply {
                when (requestStatus) {
                    RequestStatus.START -> showLoading()
                    RequestStatus.COMPLETE -> hideLoading()
                    RequestStatus.SUCCESS -> callback.invoke(true, null)
                    RequestStatus.ERROR -> callback.invoke(false, error?.errorMsg)
                    else -> {
                    }
                }
            }
        }
    }
    // This runs after every response kind and gives the final hideLoading.
    resultData = ResultData.complete(data = returnResult?.resultData)
    resultData.apply {
        when (requestStatus) {
            RequestStatus.START -> showLoading()
            RequestStatus.COMPLETE -> hideLoading()
            RequestStatus.SUCCESS -> callback.invoke(true, null)
            RequestStatus.ERROR -> callback.invoke(false, error?.errorMsg)
            else -> {
            }
        }
    }
}
