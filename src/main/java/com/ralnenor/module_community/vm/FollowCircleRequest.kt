/*
 * Turns one follow-circle request into feedback for the list. Each request state becomes a
 * ResultData, and its status decides the outcome: SUCCESS posts a BaseItemLiveData for the list
 * position, and ERROR shows a long toast with the error message. A usable cached value ends the
 * call early. Otherwise a start state is dispatched, the api is called, the response is sorted
 * into success, empty or error, and a complete state is dispatched last. A successful body may be
 * written back through the action's cache saver before its code picks success or error data.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.blankj.utilcode.util.ToastUtils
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
import com.ralnenor.module_community.model.BaseItemLiveData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * Runs the follow-circle request: answers from the cache when it holds a value, otherwise calls the api.
 * Every successful state posts a [BaseItemLiveData] for [position]; error states show their message.
 */
suspend fun followCircleRequest(
    action: RequestAction<AppResult<*>?, AppResult<*>?>,
    model: CommunityBaseListViewModel<*>,
    position: Int
) {
    action.mLoadCache?.invoke()?.let {
        // The cache loader's LiveData must already hold a value here, because the non-null
        // assertion throws if it is null.
        val cacheResource = it.value!!
        // The cached result data is wrapped in a fresh MutableLiveData and mapped through
        // SuccessResultMapper; the mapped value is then read directly.
        val cacheState = Transformations.map(MutableLiveData<Any>(cacheResource.resultData), SuccessResultMapper)
        // The cache is only used when the mapped value is non-null; otherwise the code falls
        // through to the network path.
        if (cacheState.value != null) {
            val resultData = cacheState.value!!
            when (resultData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    val baseItemLiveData = BaseItemLiveData()
                    baseItemLiveData.position = position
                    baseItemLiveData.status = true
                    model.followCircleEvent.postValue(baseItemLiveData)
                }
                RequestStatus.ERROR -> {
                    ToastUtils.showLong(resultData.error?.errorMsg)
                }
                else -> {}
            }
            // Returning here skips the start state, the api call and the complete state.
            return
        }
    }
    // The start state goes through the same status dispatch before the request is sent.
    val startData = ResultData.start<Any>()
    when (startData.requestStatus) {
        RequestStatus.SUCCESS -> {
            val baseItemLiveData = BaseItemLiveData()
            baseItemLiveData.position = position
            baseItemLiveData.status = true
            model.followCircleEvent.postValue(baseItemLiveData)
        }
        RequestStatus.ERROR -> {
            ToastUtils.showLong(startData.error?.errorMsg)
        }
        else -> {}
    }
    // Any exception from the api call other than cancellation becomes an ApiErrorResponse through
    // ExceptionHandle, so this function does not rethrow request failures.
    when (val apiResponse = try {
        // The api result is wrapped by ApiResponse.create, so the when below only deals with the
        // three response kinds.
        action.api?.invoke().let { ApiResponse.create(it) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine can still be cancelled, instead of being
        // turned into an error response.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create<AppResult<*>?>(ExceptionHandle.handleException(e))
    }) {
        is ApiSuccessResponse -> {
            (action.transformer?.invoke(apiResponse.body)).let {
                if (it != null) {
                    // The result is saved only when the transformer produced a non-null value and
                    // the action has a saver. The save runs on the IO dispatcher and completes
                    // before the code is checked.
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) {
                            it.followCircleSaveCache(saveCache)
                        }
                    }
                }
                // A null transformed result has a null code and takes the else branch. There it
                // becomes AppException(-100) with a null message.
                when (it?.code) {
                    0 -> {
                        val successData = ResultData.success(it.resultData, false)
                        when (successData.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                val baseItemLiveData = BaseItemLiveData()
                                baseItemLiveData.position = position
                                baseItemLiveData.status = true
                                model.followCircleEvent.postValue(baseItemLiveData)
                            }
                            RequestStatus.ERROR -> {
                                ToastUtils.showLong(successData.error?.errorMsg)
                            }
                            else -> {}
                        }
                    }
                    -1, 488888888 -> {
                        // Codes -1 and 488888888 are reported the same way, as code -1 carrying
                        // the server's result message.
                        val errorData = ResultData.error<Any>(
                            AppException(
                                -1,
                                errorMsg = it?.resultMessage
                            )
                        )
                        when (errorData.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                val baseItemLiveData = BaseItemLiveData()
                                baseItemLiveData.position = position
                                baseItemLiveData.status = true
                                model.followCircleEvent.postValue(baseItemLiveData)
                            }
                            RequestStatus.ERROR -> {
                                ToastUtils.showLong(errorData.error?.errorMsg)
                            }
                            else -> {}
                        }
                    }
                    else -> {
                        // Any other code keeps its resultCode. For example, a resultCode of 401
                        // becomes AppException(401, resultMessage).
                        val appException = AppException(
                            it?.resultCode ?: -100,
                            errorMsg = it?.resultMessage
                        )
                        val errorData = ResultData.error<Any>(appException)
                        when (errorData.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                val baseItemLiveData = BaseItemLiveData()
                                baseItemLiveData.position = position
                                baseItemLiveData.status = true
                                model.followCircleEvent.postValue(baseItemLiveData)
                            }
                            RequestStatus.ERROR -> {
                                ToastUtils.showLong(errorData.error?.errorMsg)
                            }
                            else -> {}
                        }
                    }
                }
                // The transformed result becomes the value of the whole when, and it feeds the
                // complete state below.
                it
            }
        }
        is ApiEmptyResponse -> {
            // An empty response passes null on, so the complete state carries no data.
            null
        }
        is ApiErrorResponse -> {
            // The raw error response is logged before its exception becomes error data.
            L.e("出错数据", apiResponse.toString())
            val errorData = ResultData.error<Any>(apiResponse.exception)
            when (errorData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    val baseItemLiveData = BaseItemLiveData()
                    baseItemLiveData.position = position
                    baseItemLiveData.status = true
                    model.followCircleEvent.postValue(baseItemLiveData)
                }
                RequestStatus.ERROR -> {
                    ToastUtils.showLong(errorData.error?.errorMsg)
                }
                else -> {}
            }
            // Error responses also pass null on to the completion step.
            null
        }
    }.let {
        // The completion step always runs after a network attempt, whatever the outcome. It uses
        // the result's resultData, or null.
        val completeData = ResultData.complete(it?.resultData)
        when (completeData.requestStatus) {
            RequestStatus.SUCCESS -> {
                val baseItemLiveData = BaseItemLiveData()
                baseItemLiveData.position = position
                baseItemLiveData.status = true
                model.followCircleEvent.postValue(baseItemLiveData)
            }
            RequestStatus.ERROR -> {
                ToastUtils.showLong(completeData.error?.errorMsg)
            }
            else -> {}
        }
    }
}
