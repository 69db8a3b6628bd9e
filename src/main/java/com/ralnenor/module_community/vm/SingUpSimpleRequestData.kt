/*
 * Runs one sign-up request as a suspend block on a CoroutineScope, taking the RequestAction
 * through cache lookup, start, api call and completion. If the cache yields a mapped value, that
 * value is handled and the run ends; otherwise the start result, the api outcome and the
 * completion result are each turned into a ResultData. Each ResultData goes through the same
 * status handler. On SUCCESS with data code 200 it calls onSuccess and shows a success toast.
 * Other SUCCESS data toasts its message, and ERROR toasts the data message, each falling back to a
 * default failure text. The transformed api body is saved through mSaveCache on the IO dispatcher
 * before its code is examined.
 */
package com.ralnenor.module_community.vm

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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

/**
 * action supplies the optional cache loader, api call, body transformer and cache saver; onSuccess
 * runs on every handled SUCCESS whose data has code 200.
 */
class SingUpSimpleRequestData(private val action: RequestAction, private val onSuccess: () -> Unit) : suspend CoroutineScope.() -> Unit {
    /**
     * The scope argument is not read; work runs in the caller's context, and only the cache save
     * switches to Dispatchers.IO.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // A cached value ends the request; otherwise report the start and call the api
        if (!((action.mLoadCache?.invoke())?.value?.let {
                // The cached LiveData's resultData is wrapped in a new MutableLiveData so that
                // singUpCacheTransform can be applied through Transformations.map.
                val source = MutableLiveData(it.resultData)
                Transformations.map(source, singUpCacheTransform).let {
                    // The chain yields true only when the mapped LiveData holds a value; any null
                    // along the way makes the whole expression null, and the == true test then
                    // counts it as no cache hit.
                    it.value?.let {
                        // Statuses other than SUCCESS and ERROR match no branch and show nothing.
                        when (it.requestStatus) {
                            SUCCESS -> {
                                it.data?.let {
                                    // Only code 200 counts as success, e.g. SUCCESS data with code
                                    // 500 toasts its own message, or the default failure text if
                                    // that message is null.
                                    if (it.code == 200) {
                                        onSuccess.invoke()
                                        toast("报名成功")
                                    } else {
                                        toast(it.message ?: "报名失败")
                                    }
                                }
                            }
                            ERROR -> {
                                toast(it.data?.message ?: "报名失败")
                            }
                        }
                        true
                    }
                }
            } == true) && (ResultData.start().let { start ->
                when (start.requestStatus) {
                    SUCCESS -> {
                        start.data?.let {
                            if (it.code == 200) {
                                onSuccess.invoke()
                                toast("报名成功")
                            } else {
                                toast(it.message ?: "报名失败")
                            }
                        }
                    }
                    ERROR -> {
                        toast(start.data?.message ?: "报名失败")
                    }
                }
                // The start block always ends in true, so whether the api path runs depends only
                // on the cache check.
                true
            })
        ) {

            // ApiResponse.create sorts the api result, or the converted exception, into success,
            // error or empty; the branches below yield the transformed body or null as appResult.
            val appResult = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops rather than being reported as a
                // failed request.
                throw e
            } catch (e: Throwable) {
                // Any other throwable is converted by ExceptionHandle.handleException and then
                // goes through ApiResponse.create like a normal result.
                ApiResponse.create(ExceptionHandle.handleException(e))
            }.let { apiResponse ->
                when (apiResponse) {
                    is ApiSuccessResponse -> {
                        // transformer is optional; if it or its result is null, anyBody is null
                        // and no cache is saved.
                        val anyBody = action.transformer?.invoke(apiResponse.body)
                        anyBody?.let {
                            action.mSaveCache?.let {
                                // The cache save runs on Dispatchers.IO and finishes before the
                                // body's code is examined.
                                withContext(Dispatchers.IO) {
                                    it.invoke(anyBody)
                                }
                            }
                        }
                        // Code 0 is the success path. A null body gives a null code and lands in
                        // else, where the code falls back to -100, e.g. AppException(-100, null).
                        when (anyBody?.code) {
                            0 -> {
                                ResultData.success(anyBody.resultData, false).let {
                                    when (it.requestStatus) {
                                        SUCCESS -> {
                                            it.data?.let {
                                                if (it.code == 200) {
                                                    onSuccess.invoke()
                                                    toast("报名成功")
                                                } else {
                                                    toast(it.message ?: "报名失败")
                                                }
                                            }
                                        }
                                        ERROR -> {
                                            toast(it.data?.message ?: "报名失败")
                                        }
                                    }
                                }
                            }
                            -1, 488888888 -> {
                                // Both codes are reported with code -1 and the body's
                                // resultMessage.
                                ResultData.error<AppResult<*>>(
                                    AppException(-1, anyBody?.resultMessage)).let {
                                    when (it.requestStatus) {
                                        SUCCESS -> {
                                            it.data?.let {
                                                if (it.code == 200) {
                                                    onSuccess.invoke()
                                                    toast("报名成功")
                                                } else {
                                                    toast(it.message ?: "报名失败")
                                                }
                                            }
                                        }
                                        ERROR -> {
                                            toast(it.data?.message ?: "报名失败")
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Any other code keeps the body's resultCode when it is present.
                                ResultData.error<AppResult<*>>(
                                    AppException(anyBody?.resultCode
                                            ?: -100, anyBody?.resultMessage)).let {
                                    when (it.requestStatus) {
                                        SUCCESS -> {
                                            it.data?.let {
                                                if (it.code == 200) {
                                                    onSuccess.invoke()
                                                    toast("报名成功")
                                                } else {
                                                    toast(it.message ?: "报名失败")
                                                }
                                            }
                                        }
                                        ERROR -> {
                                            toast(it.data?.message ?: "报名失败")
                                        }
                                    }
                                }
                            }
                        }
                        // The body is returned even when its code signals an error, so complete
                        // still receives its resultData.
                        anyBody
                    }
                    is ApiErrorResponse -> {
                        // Error responses are logged before their exception is handled.
                        L.e("出错数据", apiResponse.toString())
                        ResultData.error<AppResult<*>>(apiResponse.exception).let {
                            when (it.requestStatus) {
                                SUCCESS -> {
                                    it.data?.let {
                                        if (it.code == 200) {
                                            onSuccess.invoke()
                                            toast("报名成功")
                                        } else {
                                            toast(it.message ?: "报名失败")
                                        }
                                    }
                                }
                                ERROR -> {
                                    toast(it.data?.message ?: "报名失败")
                                }
                            }
                        }
                        null
                    }
                    is ApiEmptyResponse -> {
                        // Error and empty responses both give a null appResult, so complete
                        // receives null data; an empty response shows no toast here.
                        null
                    }
                }
            }

            // Runs after every api outcome, and the status handler runs again on whatever
            // ResultData.complete yields.
            ResultData.complete(appResult?.resultData).let {
                when (it.requestStatus) {
                    SUCCESS -> {
                        it.data?.let {
                            if (it.code == 200) {
                                onSuccess.invoke()
                                toast("报名成功")
                            } else {
                                toast(it.message ?: "报名失败")
                            }
                        }
                    }
                    ERROR -> {
                        toast(it.data?.message ?: "报名失败")
                    }
                }
            }
        }
    }


}
