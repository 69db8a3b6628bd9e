/*
 * Runs one post-delete request for the news detail screen and turns its outcome into loading
 * toggles and a success/failure callback. run() first tries the cache loader. If that yields live
 * data, its value is dispatched as a success and nothing more happens. Otherwise run() dispatches
 * start and calls the api. It maps a success body through the transformer, optionally saving it on
 * the IO dispatcher, then dispatches success or error by result code. Finally it dispatches
 * complete, unless cancellation was rethrown. dispatch() routes start and complete to showLoading
 * and hideLoading, and routes success and error to the callback.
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

import me.shouheng.utils.stability.L

internal class NewsDetailPostDeleteRequest(
    private val action: RequestAction<AppResult<Any?>, AppResult<Any?>>,
    private val model: NewsDetailViewModel,
    private val callback: (Boolean, String?) -> Unit,
) {
    suspend fun run() {
        // The cache path returns early, so neither start nor complete is dispatched and the
        // loading state is untouched. liveData.value!! throws if the cached LiveData holds no
        // value yet.
        action.mLoadCache?.invoke()?.let { liveData ->
            ResultData.success(liveData.value!!.resultData, true).let {
                dispatch(it)
                return
            }
        }

        dispatch(ResultData.start<Any>())

        // Exceptions from the api call other than cancellation are turned into a response here, so
        // they arrive in the ApiErrorResponse branch instead of escaping run().
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        var resultData: AppResult<Any?>? = null
        // An ApiEmptyResponse dispatches neither success nor error, only the complete below.
        when (response) {
            is ApiSuccessResponse -> {
                resultData = action.transformer?.invoke(response.body)?.apply {
                    action.mSaveCache?.let {
                        withContext(Dispatchers.IO) {
                            it.invoke(this@apply)
                        }
                    }
                }
                // A null resultData (no transformer, or one returning null) gives a null code.
                // That falls to the last branch and is reported with code -100.
                val code = resultData?.code
                if (code == 0) {
                    dispatch(ResultData.success(resultData!!.resultData, false))
                } else if (code == -1 || code == 488888888) {
                    // Both codes are reported as an error with code -1
                    dispatch(ResultData.error<Any>(AppException(-1, resultData?.resultMessage)))
                } else {
                    dispatch(ResultData.error<Any>(AppException(resultData?.resultCode ?: -100, resultData?.resultMessage)))
                }
            }
            is ApiEmptyResponse -> Unit
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                dispatch(ResultData.error<Any>(response.exception))
            }
        }

        // Complete carries null unless a transformed success result exists.
        dispatch(ResultData.complete(resultData?.resultData))
    }

    private fun dispatch(resultData: ResultData<*>) {
        when (resultData.requestStatus) {
            RequestStatus.START -> {
                model.showLoading()
            }
            RequestStatus.SUCCESS -> {
                callback.invoke(true, null)
            }
            RequestStatus.ERROR -> {
                callback.invoke(false, resultData.error?.errorMsg)
            }
            RequestStatus.COMPLETE -> {
                model.hideLoading()
            }
            else -> { }
        }
    }
}
