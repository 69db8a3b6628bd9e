/*
 * Runs one request described by a RequestAction and turns each phase of it into either a like
 * event on the view model or a toast. A cached value is tried first, and if it maps to a non-null
 * result the network is skipped entirely. Otherwise the steps run in this order: a start phase,
 * the api call, an optional cache save on the IO dispatcher, a dispatch on the result code, and a
 * complete phase. Every phase goes through the same status switch. The Ref holding the transformed
 * result is shared with the cache-saving step.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * position is copied into every like event so observers know which list item changed, and status
 * is set to false on each of those events.
 */
class CancelLikePostRequest(
    private val action: RequestAction<Any>,
    private val model: CommunityBaseListViewModel,
    private val position: Int
) {
    suspend fun run() {
        // The cache path runs only when a loader is set and returns non-null; cache.value!! throws
        // if the cached LiveData holds no value.
        action.mLoadCache?.let {
            it()?.let { cache ->
                val liveData = Transformations.map(MutableLiveData(cache.value!!.resultData), CancelLikePostCacheMapper)
                // Transformations.map computes its value only while it has an active observer.
                // Attaching and then removing a no-op observer forces one mapping of the cached
                // data. observeForever must be called on the main thread.
                withContext(Dispatchers.Main) {
                    val observer = Observer<Any?> { }
                    liveData.observeForever(observer)
                    liveData.removeObserver(observer)
                }
                // A non-null mapped value ends the request here, so no start, network or complete
                // phase runs. A null mapping falls through to the network path.
                if (liveData.value != null) {
                    when (liveData.value!!.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            val item = BaseItemLiveData()
                            item.position = position
                            item.status = false
                            model.likeEvent.postValue(item)
                        }
                        RequestStatus.ERROR -> ToastUtils.showLong(liveData.value!!.error?.errorMsg)
                        else -> Unit
                    }
                    return
                }
            }
        }
        // In this phase and every one below, SUCCESS posts an event for position with status
        // false, ERROR shows the error message as a toast, and other statuses do nothing.
        val start = ResultData.start<Any>()
        when (start.requestStatus) {
            RequestStatus.SUCCESS -> {
                val item = BaseItemLiveData()
                item.position = position
                item.status = false
                model.likeEvent.postValue(item)
            }
            RequestStatus.ERROR -> ToastUtils.showLong(start.error?.errorMsg)
            else -> Unit
        }
        // Any exception from the api call other than cancellation is turned into a response instead
        // of escaping, so the complete phase below still runs.
        val apiResponse = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        // The result is wrapped in a Ref so CancelLikePostSaveCache reads the same transformed
        // result. It stays null for empty or error responses, and the complete phase then receives
        // null resultData.
        val result = Ref.ObjectRef<AppResult?>()
        when (apiResponse) {
            is ApiSuccessResponse -> {
                result.element = action.transformer?.invoke(apiResponse.body)
                // The cache is saved only for a non-null transformed result, on the IO dispatcher,
                // and before the result code is dispatched.
                if (result.element != null) {
                    action.mSaveCache?.let {
                        withContext(Dispatchers.IO) {
                            CancelLikePostSaveCache(it, this@CancelLikePostRequest, result).invoke()
                        }
                    }
                }
                // A null transformed result has a null code and lands in the else branch, where
                // the missing resultCode becomes -100.
                when (result.element?.code) {
                    0 -> {
                        // Code 0 wraps resultData as a success, with the second argument set to
                        // false.
                        val resultData = ResultData.success(result.element?.resultData, false)
                        when (resultData.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                val item = BaseItemLiveData()
                                item.position = position
                                item.status = false
                                model.likeEvent.postValue(item)
                            }
                            RequestStatus.ERROR -> ToastUtils.showLong(resultData.error?.errorMsg)
                            else -> Unit
                        }
                    }
                    -1 -> {
                        // Codes -1 and 488888888 are handled identically: each becomes an error
                        // with code -1 and the result's message.
                        val resultData = ResultData.error(AppException(-1, result.element?.resultMessage))
                        when (resultData.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                val item = BaseItemLiveData()
                                item.position = position
                                item.status = false
                                model.likeEvent.postValue(item)
                            }
                            RequestStatus.ERROR -> ToastUtils.showLong(resultData.error?.errorMsg)
                            else -> Unit
                        }
                    }
                    488888888 -> {
                        val resultData = ResultData.error(
                            AppException(
                                -1,
                                result.element?.resultMessage
                            )
                        )
                        when (resultData.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                val item = BaseItemLiveData()
                                item.position = position
                                item.status = false
                                model.likeEvent.postValue(item)
                            }
                            RequestStatus.ERROR -> ToastUtils.showLong(resultData.error?.errorMsg)
                            else -> Unit
                        }
                    }
                    else -> {
                        // The branch is chosen by code, but the exception takes resultCode. For
                        // example, a resultCode of 5 gives AppException(5, message), and a null
                        // resultCode falls back to -100.
                        val resultData = ResultData.error(
                            AppException(
                                result.element?.resultCode ?: -100,
                                result.element?.resultMessage
                            )
                        )
                        when (resultData.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                val item = BaseItemLiveData()
                                item.position = position
                                item.status = false
                                model.likeEvent.postValue(item)
                            }
                            RequestStatus.ERROR -> ToastUtils.showLong(resultData.error?.errorMsg)
                            else -> Unit
                        }
                    }
                }
            }
            is ApiEmptyResponse -> Unit
            is ApiErrorResponse -> {
                // The error response's exception becomes the toast message. An empty response
                // skips this step and leaves result null.
                L.e("出错数据", apiResponse.toString())
                val resultData = ResultData.error<AppResult>(apiResponse.exception)
                when (resultData.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        val item = BaseItemLiveData()
                        item.position = position
                        item.status = false
                        model.likeEvent.postValue(item)
                    }
                    RequestStatus.ERROR -> ToastUtils.showLong(resultData.error?.errorMsg)
                    else -> Unit
                }
            }
        }
        // The complete phase runs after response handling, using the transformed result's
        // resultData, or null when there was no result.
        val complete = ResultData.complete(result.element?.resultData)
        when (complete.requestStatus) {
            RequestStatus.SUCCESS -> {
                val item = BaseItemLiveData()
                item.position = position
                item.status = false
                model.likeEvent.postValue(item)
            }
            RequestStatus.ERROR -> ToastUtils.showLong(complete.error?.errorMsg)
            else -> Unit
        }
    }
}
