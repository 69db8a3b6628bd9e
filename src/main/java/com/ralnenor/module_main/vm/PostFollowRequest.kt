/*
 * Runs one follow request and reports its outcome through the view model and a callback. run()
 * first tries a cached result. Otherwise it dispatches a start status, calls the api, maps the
 * response and ends with a complete status. Every status goes through dispatch, which shows or
 * hides loading for start and complete and calls the callback for success or error. dispatchResult
 * turns the transformed result's code into success or error.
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

class PostFollowRequest(
    val action: RequestAction<AppResult<*>, AppResult<*>>,
    val model: LiveVideoDetailViewModel,
    val callback: ((Boolean, Int, String?) -> Unit), val type: Int
) {

    suspend fun run() {
        // A cached value, when the loader gives one, replaces the network call only if its mapped
        // value is non-null; the early return then skips the start and complete statuses.
        val safeCache = action.mLoadCache?.invoke()
        if (safeCache != null) {
            val transformation = Transformations.map(MutableLiveData(safeCache.value!!.resultData), SuccessResultMapper)
            if (transformation.value != null) {
                dispatch(transformation.value!!)
                return
            }
        }
        dispatch(ResultData.start<Any>())
        val liveData = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as an api
            // error.
            throw e
        } catch (e: Throwable) {
            // Thrown failures other than cancellation are turned into an error response, so run()
            // itself does not throw for a failed api call.
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        var data: ResultData<*>? = null
        var transformer: AppResult<*>? = null
        when (liveData) {
            is ApiSuccessResponse -> {
                // The success body is transformed and only a non-null result is saved, on the IO
                // dispatcher; withContext suspends, so the save finishes before the result is
                // dispatched.
                transformer = action.transformer?.invoke(liveData.body)
                if (null != transformer) { //进行缓存
                    action.mSaveCache?.let { invoke ->
                        withContext(Dispatchers.IO) { //放在IO线程执行
                            invoke(transformer)
                        }
                    }
                }
                dispatchResult(transformer)
            }
            is ApiErrorResponse -> {
                L.e("出错数据", liveData.toString())
                data = ResultData.error<Any>(liveData.exception)
                dispatch(data)
            }
            is ApiEmptyResponse -> {
            }
        }
        // Complete follows every path that gets here and carries the transformed data, or null
        // after an error or empty response, so loading is hidden after start.
        data = ResultData.complete(transformer?.resultData)
        dispatch(data)
    }

    private fun dispatchResult(safeCache: AppResult<*>?) {
        // A null result has a null code and falls to the else branch, giving an error with code
        // -100 and no message.
        when (safeCache?.code) {
            0 -> //正常请求成功了,不仅请求成功，而且没有错误
                dispatch(ResultData.success(safeCache!!.resultData, false))

            -1, 488888888 -> {
                dispatch(
                    ResultData.error<Any>(
                        AppException(
                            -1, safeCache?.resultMessage
                        )
                    )
                )
            }
            else -> { //返回了其他错误码，直接返回错误
                // Other codes report resultCode, so resultCode 5 gives AppException(5, message).
                dispatch(
                    ResultData.error<Any>(
                        AppException(
                            safeCache?.resultCode ?: -100,
                            safeCache?.resultMessage
                        )
                    )
                )
            }
        }
    }

    private fun dispatch(response: ResultData<*>) {
        // Statuses other than these four are ignored.
        when (response?.requestStatus) {
            RequestStatus.START -> {
                model.showLoading()
            }
            RequestStatus.COMPLETE -> {
                model.hideLoading()
            }
            RequestStatus.SUCCESS -> {
                callback.invoke(true, type, null)
            }
            RequestStatus.ERROR -> {
                callback.invoke(false, type, response.error?.errorMsg)
            }
            else -> {}
        }
    }
}
