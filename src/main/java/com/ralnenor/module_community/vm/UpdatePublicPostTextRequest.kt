/*
 * Runs a RequestAction's text-update flow and reduces each stage to two callbacks, requestSuc and
 * requestFail. It first reads a cache LiveData from mLoadCache. If mapping the cached resultData
 * gives a non-null value, it reports from that value and stops. Otherwise it reports a start state
 * and calls api, turning any thrown error into a response. A success body goes through
 * transformer, is saved through mSaveCache on the IO dispatcher, and its code picks success or an
 * AppException. A complete state is reported last. Each stage calls requestSuc only on SUCCESS
 * with non-null data, and requestFail only on ERROR with a non-null error, so one call can fire
 * several callbacks or none.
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
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

internal suspend inline fun <T> RequestAction<T, AppResult<T>>.updatePublicPostTextRequest(
    crossinline requestSuc: () -> Unit, crossinline requestFail: (AppException) -> Unit
) {
    // mLoadCache is optional: with no loader, or a loader that returns null, the cache step is
    // skipped and the network path runs.
    val cacheLiveData = mLoadCache?.invoke()
    if (cacheLiveData != null) {
        // The unchecked cast needs the cached LiveData to hold a non-null AppResult, and only its
        // resultData is fed to the mapper.
        val data = cacheLiveData.value as AppResult<T>
        val rawLiveData = MutableLiveData<Any?>(data.resultData)
        // The mapper is applied directly, so mappedLiveData.value holds the mapped cache result and
        // only a null mapping falls through to the network request.
        val mappedLiveData = MutableLiveData(CreatePublicPostTextMapper.apply(rawLiveData.value))
        if (mappedLiveData.value != null) {
            val cacheResponseValue = mappedLiveData.value!!
            if (cacheResponseValue.requestStatus == RequestStatus.SUCCESS) {
                if (cacheResponseValue.data != null) {
                    requestSuc.invoke()
                }
            } else if (cacheResponseValue.requestStatus == RequestStatus.ERROR) {
                if (cacheResponseValue.error != null) {
                    requestFail.invoke(cacheResponseValue.error!!)
                }
            }
            // Returning here means a usable cached mapping skips the start report, the network
            // call, the cache save and the complete report. A cached status that is neither
            // SUCCESS nor ERROR still returns, with no callback.
            return
        }
    }
    // 请求开始
    val ltsResultData = ResultData.start<AppResult<T>>()
    // The start report calls back only if ResultData.start yields SUCCESS with data, or ERROR with
    // an error.
    if (ltsResultData.requestStatus == RequestStatus.SUCCESS) {
        if (ltsResultData.data != null) {
            requestSuc.invoke()
        }
    } else if (ltsResultData.requestStatus == RequestStatus.ERROR) {
        if (ltsResultData.error != null) {
            requestFail.invoke(ltsResultData.error!!)
        }
    }

    // Any exception other than cancellation thrown by the api call is turned into an error
    // response, so the when below also handles failures that throw.
    val apiResponse = try {
        ApiResponse.create(api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops, rather than being reported through
        // requestFail.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // obj stays null for empty and error responses, so the final complete report gets null data in
    // those cases.
    var obj: AppResult<T>? = null
    when (apiResponse) {
        is ApiSuccessResponse -> {
            obj = transformer?.invoke(apiResponse.body)
            val result = obj
            // The local copies keep the null checks valid for the save. The save runs for any
            // non-null transformed result, whatever its code.
            val saveCache = mSaveCache
            if (result != null && saveCache != null) {
                // 在IO线程中保存网络数据
                withContext(Dispatchers.IO) {
                    saveCache.invoke(result)
                }
            }
            // A null obj, from a missing transformer or a null transform, falls to else and
            // becomes AppException(-100, null).
            when (obj?.code) {
                0 -> {
                    val successData = ResultData.success(obj.resultData, false)
                    if (successData.requestStatus == RequestStatus.SUCCESS) {
                        if (successData.data != null) {
                            requestSuc.invoke()
                        }
                    } else if (successData.requestStatus == RequestStatus.ERROR) {
                        if (successData.error != null) {
                            requestFail.invoke(successData.error!!)
                        }
                    }
                }
                -1, 488888888 -> {
                    // Both codes are reported with -1 as the exception code, keeping only the
                    // server's resultMessage.
                    val errorData = ResultData.error<Any>(AppException(-1, obj?.resultMessage))
                    if (errorData.requestStatus == RequestStatus.SUCCESS) {
                        if (errorData.data != null) {
                            requestSuc.invoke()
                        }
                    }
                    else if (errorData.requestStatus == RequestStatus.ERROR) {
                        if (errorData.error != null) {
                            requestFail.invoke(errorData.error!!)
                        }
                    }
                }
                else -> {
                    // Other codes carry resultCode. For example, code 3 with a null resultCode
                    // becomes AppException(-100, resultMessage).
                    val errorData = ResultData.error<Any>(
                        AppException(
                            obj?.resultCode ?: -100, obj?.resultMessage
                        )
                    )
                    if (errorData.requestStatus == RequestStatus.SUCCESS) {
                        if (errorData.data != null) {
                            requestSuc.invoke()
                        }
                    } else if (errorData.requestStatus == RequestStatus.ERROR) {
                        if (errorData.error != null) {
                            requestFail.invoke(errorData.error!!)
                        }
                    }
                }
            }
        }
        is ApiEmptyResponse -> {
            //接口请求成功，但返回的数据是Null
            // do nothing
        }
        is ApiErrorResponse -> {
            //接口请求出错
            L.e("出错数据", apiResponse.toString())
            // This branch reports the response's own exception, while the code branches above
            // build new AppExceptions.
            val errorData = ResultData.error<Any>(apiResponse.exception)
            if (errorData.requestStatus == RequestStatus.SUCCESS) {
                if (errorData.data != null) {
                    requestSuc.invoke()
                }
            } else if (errorData.requestStatus == RequestStatus.ERROR) {
                if (errorData.error != null) {
                    requestFail.invoke(errorData.error!!)
                }
            }
        }
    }
    // 请求完成
    val completeResultData = ResultData.complete(obj?.resultData)
    // Completion is reported on every non-cached path, including empty responses, which otherwise
    // get only the start report.
    if (completeResultData.requestStatus == RequestStatus.SUCCESS) {
        if (completeResultData.data != null) {
            requestSuc.invoke()
        }
    } else if (completeResultData.requestStatus == RequestStatus.ERROR) {
        if (completeResultData.error != null) {
            requestFail.invoke(completeResultData.error!!)
        }
    }
}
