/*
 * Deletes a topic through the community API and reports the outcome to a ProduceCenterViewModel
 * caller through onSuccess and onFail callbacks. The plain function only issues the API call. The
 * extension runs a RequestAction instead. It first tries the action's cache loader, maps the
 * cached data through DeleteTopicMapper, and returns early if that yields a value. Otherwise it
 * signals start, invokes action.api, transforms and saves the body, turns the result code into a
 * success or error state, and finally signals completion. Each state is wrapped in a ResultData
 * and dispatched by its requestStatus, so only SUCCESS and ERROR states reach the callbacks.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService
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
 * Returns whatever deleteTopic on the community service returns, with no status handling; the
 * extension below does not use it and calls action.api instead.
 */
suspend fun deleteTopicRequest(circleId: String, uuid: String) =
    communityApiService().deleteTopic(circleId, uuid)

/**
 * Each ResultData built below is dispatched separately, so one call can invoke the callbacks more
 * than once, for example for the result and again for the completion state if its status is
 * SUCCESS.
 */
suspend fun ProduceCenterViewModel.deleteTopicRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    onSuccess: () -> Unit,
    onFail: (AppException) -> Unit
) {
    // A cached result, when present, is delivered instead of making the request
    action.mLoadCache?.let { load ->
        load()?.let { loadCache ->
            val resultData = loadCache.value!!.resultData
            resultData.let { it1 ->
                val map = Transformations.map(
                    MutableLiveData(
                        it1
                    ),
                    DeleteTopicMapper
                )
                // A short-lived observer makes the map compute its value.
                val mapObserver = Observer<Any?> { }
                map.observeForever(mapObserver)
                map.removeObserver(mapObserver)
                // If DeleteTopicMapper yields null, the cache is ignored and the network request
                // below proceeds.
                if (map.value != null) {
                    map.value!!.run {
                        when {
                            this.requestStatus == RequestStatus.SUCCESS -> {
                                onSuccess()
                            }
                            this.requestStatus == RequestStatus.ERROR -> {
                                this.error?.let {
                                    onFail(it)
                                }
                            }
                            else -> {}
                        }
                    }

                    // Returning here skips the start, network and complete states, so a cache hit
                    // produces at most one callback.
                    return
                }
            }
        }
    }
    ResultData.start<AppResult<*>>().run {
        when {
            this.requestStatus == RequestStatus.SUCCESS -> {
                onSuccess()
            }
            this.requestStatus == RequestStatus.ERROR -> {
                this.error?.let {
                    onFail(it)
                }
            }
            else -> {}
        }
    }
    // Exceptions from the api call other than cancellation are turned into an error response rather
    // than thrown to the caller.
    val response = try {
        // When action.api is null, ApiResponse.create receives null rather than a result.
        ApiResponse.create(action.api?.let { it1 -> it1() })
    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation still stops the caller instead of
        // being reported through onFail.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // Stays null for empty and error responses, so the final complete state then carries null
    // data.
    var request: AppResult<*>? = null
    when (response) {
        is ApiEmptyResponse -> {

        }

        is ApiSuccessResponse -> {
            // A missing transformer leaves request null, which matches neither code check and ends
            // in the last branch with code -100 and a null message.
            request = action.transformer?.let { it1 -> it1(response.body) }
            request?.let {
                it.run {
                    // The transformed result is saved on the IO dispatcher before its code is
                    // checked, so results with error codes are saved too.
                    action.mSaveCache?.let { ri ->
                        withContext(Dispatchers.IO) {
                            ri(it)
                        }
                    }
                }
            }
            // Only code 0 counts as success; the smart cast lets request be used without a null
            // check inside this branch.
            if (request?.code == 0) {
                ResultData.success<Any>(request.resultData, false).run {
                    when {
                        this.requestStatus == RequestStatus.SUCCESS -> {
                            onSuccess()
                        }
                        this.requestStatus == RequestStatus.ERROR -> {
                            this.error?.let {
                                onFail(it)
                            }
                        }
                        else -> {}
                    }
                }
            } else if (request?.code == -1 || request?.code == 488888888) {
                ResultData.error<Any>(AppException(-1, request?.resultMessage)).run {
                    when {
                        this.requestStatus == RequestStatus.SUCCESS -> {
                            onSuccess()
                        }
                        this.requestStatus == RequestStatus.ERROR -> {
                            this.error?.let {
                                onFail(it)
                            }
                        }
                        else -> {}
                    }
                }
            } else {
                // Any other code is passed through unchanged; a null resultCode becomes -100.
                ResultData.error<Any>(
                    AppException(
                        request?.resultCode ?: -100,
                        request?.resultMessage
                    )
                ).run {
                    when {
                        this.requestStatus == RequestStatus.SUCCESS -> {
                            onSuccess()
                        }
                        this.requestStatus == RequestStatus.ERROR -> {
                            this.error?.let {
                                onFail(it)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        is ApiErrorResponse -> {
            // Logs the raw error response before its exception is dispatched to onFail.
            L.e("出错数据", response.toString())
            ResultData.error<Any>(response.exception).run {
                when {
                    this.requestStatus == RequestStatus.SUCCESS -> {
                        onSuccess()
                    }
                    this.requestStatus == RequestStatus.ERROR -> {
                        this.error?.let {
                            onFail(it)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
    // Completion is dispatched on every path that did not return from the cache, including empty
    // and error responses.
    ResultData.complete(request?.resultData).run {
        when {
            this.requestStatus == RequestStatus.SUCCESS -> {
                onSuccess()
            }
            this.requestStatus == RequestStatus.ERROR -> {
                this.error?.let {
                    onFail(it)
                }
            }
            else -> {}
        }
    }
}
