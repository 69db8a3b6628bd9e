/*
 * Runs one category request described by a RequestAction and reports the outcome only through two
 * callbacks: fail, or onSuccess with the category list. A cached result is reported and ends the
 * call before any network work, but only when the loader yields one and its mapped value is
 * present. Otherwise the start, network and complete stages each build a ResultData that passes
 * the same check. SUCCESS with a non-empty collection calls onSuccess, while SUCCESS with null or
 * empty data, or ERROR, calls fail, and any other status calls nothing. A transformed success body
 * is saved through the action's cache saver on the IO dispatcher before its code is examined.
 */
package com.ralnenor.module_main.vm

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * fail receives no detail about the cause, so the error codes and messages built below never reach
 * the caller.
 */
private suspend fun getCategorySimpleRequestData(
    action: RequestAction,
    fail: () -> Unit,
    onSuccess: (data: MutableList<SimpleCategoryBean>) -> Unit
) {
    // A null loader skips straight to the network path.
    val loadCache = action.mLoadCache
    if (loadCache != null) {
        val response = loadCache.invoke()
        if (response != null) {
            // The !! means a loader that returns a response must also hold a non-null value, or
            // this throws NullPointerException.
            val resultData = response.value!!.resultData
            val responseData = MutableLiveData(resultData)
            // Cached data is marked with the second argument true, while the code-0 network
            // success below passes false.
            val resultNetData: LiveData<ResultData<*>> =
                Transformations.map(responseData) { ResultData.success(it, true) }
            // When the mapped LiveData holds no value, the cache is ignored and the network
            // request still runs.
            if (resultNetData.value != null) {
                val cachedResult = resultNetData.value!!
                if (cachedResult.requestStatus == RequestStatus.SUCCESS) {
                    // The cast requires data to be a Collection or null; any other type throws
                    // ClassCastException, and the same holds for every identical check below.
                    if ((cachedResult.data as Collection<*>?).isNullOrEmpty()) {
                        fail.invoke()
                    } else {
                        val list = cachedResult.data as MutableList<SimpleCategoryBean>?
                        if (list != null) {
                            onSuccess.invoke(list)
                        }
                    }
                } else if (cachedResult.requestStatus == RequestStatus.ERROR) {
                    fail.invoke()
                }
                // Returning here means a present cache suppresses the network call, the cache save
                // and the complete stage.
                return
            }
        }
    }
    // Stays null unless a success body is transformed into a non-null result, and the complete
    // stage at the end reads it.
    var data: AppResult? = null
    val start = ResultData.start()
    if (start.requestStatus == RequestStatus.SUCCESS) {
        if ((start.data as Collection<*>?).isNullOrEmpty()) {
            fail.invoke()
        } else {
            val list = start.data as MutableList<SimpleCategoryBean>?
            if (list != null) {
                onSuccess.invoke(list)
            }
        }
    } else if (start.requestStatus == RequestStatus.ERROR) {
        fail.invoke()
    }
    // A missing api lambda passes null to ApiResponse.create, and any Throwable is converted by
    // ExceptionHandle into a response instead of propagating.
    val response: ApiResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // ApiEmptyResponse has an empty branch, so it triggers no callback until the complete stage.
    when (response) {
        is ApiSuccessResponse -> {
            val resultT = response.body
            // The transformer is optional; without it data stays null and the code check falls to
            // the else branch.
            data =
                action.transformer?.invoke(resultT) as com.ralnenor.lib_network.base.AppResult?
            data?.let { _data ->
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(_data)
                    }
                }
            }
            // Example: a null data gives a null code, which matches no literal and reaches else,
            // building AppException(-100, null).
            when (data?.code) {
                // 请求成功
                0 -> {
                    // Code 0 wraps resultData as a fresh, non-cached success.
                    ResultData.success(data!!.resultData, false).run {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            if ((this.data as Collection<*>?).isNullOrEmpty()) {
                                fail.invoke()
                            } else {
                                val list = this.data as MutableList<SimpleCategoryBean>?
                                if (list != null) {
                                    onSuccess.invoke(list)
                                }
                            }
                        } else if (requestStatus == RequestStatus.ERROR) {
                            fail.invoke()
                        }
                    }
                }
                -1,
                488888888 -> {
                    // Both listed codes are reported with code -1 and the server's message,
                    // whichever one arrived.
                    ResultData.error(AppException(-1, data?.resultMessage)).run {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            if ((this.data as Collection<*>?).isNullOrEmpty()) {
                                fail.invoke()
                            } else {
                                val list = this.data as MutableList<SimpleCategoryBean>?
                                if (list != null) {
                                    onSuccess.invoke(list)
                                }
                            }
                        } else if (requestStatus == RequestStatus.ERROR) {
                            fail.invoke()
                        }
                    }
                }
                else -> {
                    // The exception takes resultCode, a field separate from the code matched
                    // above, and falls back to -100 when data or its resultCode is null.
                    ResultData.error(
                        AppException(
                            data?.resultCode ?: -100,
                            data?.resultMessage
                        )
                    ).run {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            if ((this.data as Collection<*>?).isNullOrEmpty()) {
                                fail.invoke()
                            } else {
                                val list = this.data as MutableList<SimpleCategoryBean>?
                                if (list != null) {
                                    onSuccess.invoke(list)
                                }
                            }
                        } else if (requestStatus == RequestStatus.ERROR) {
                            fail.invoke()
                        }
                    }
                }
            }
        }

        is ApiEmptyResponse -> {
        }

        is ApiErrorResponse -> {
            // Logs the whole error response before its exception is wrapped as an error result.
            L.e("出错数据", response.toString())
            ResultData.error(response.exception).run {
                if (requestStatus == RequestStatus.SUCCESS) {
                    if ((this.data as Collection<*>?).isNullOrEmpty()) {
                        fail.invoke()
                    } else {
                        val list = this.data as MutableList<SimpleCategoryBean>?
                        if (list != null) {
                            onSuccess.invoke(list)
                        }
                    }
                } else if (requestStatus == RequestStatus.ERROR) {
                    fail.invoke()
                }
            }
        }
    }

    // Reached on every path that went to the network, with data null after an error, an empty
    // response or a missing transformation.
    ResultData.complete(data?.resultData).run {
        if (requestStatus == RequestStatus.SUCCESS) {
            if ((this.data as Collection<*>?).isNullOrEmpty()) {
                fail.invoke()
            } else {
                val list = this.data as MutableList<SimpleCategoryBean>?
                if (list != null) {
                    onSuccess.invoke(list)
                }
            }
        } else if (requestStatus == RequestStatus.ERROR) {
            fail.invoke()
        }
    }
}
