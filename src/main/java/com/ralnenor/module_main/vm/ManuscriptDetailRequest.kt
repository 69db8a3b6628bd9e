/*
 * Loads a manuscript's detail and reports it through callbacks, not through the LiveData receiver.
 * A non-empty cache from action.mLoadCache ends the call early. Otherwise the network call from
 * action.api is wrapped as an ApiResponse and mapped through action.transformer. The mapped result
 * is cached and converted to ResultData by its code. Start, response and completion stages each
 * pass their ResultData through the same status switch, which may call onSuccess or onError.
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
import com.ralnenor.module_main.model.ManuscriptDetailModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun MutableLiveData<ResultData<ManuscriptDetailModel>>.getManuscriptDetailRequest(
    action: RequestAction<AppResult<ManuscriptDetailModel?>, AppResult<ManuscriptDetailModel?>>,
    onSuccess: (ManuscriptDetailModel?) -> Unit,
    onError: (String) -> Unit
) {
    // 先读取本地缓存
    action.mLoadCache?.invoke()?.let {
        // The !! requires the loaded cache to hold a value; only a non-null resultData
        // short-circuits the request.
        val resultData = it.value!!.resultData
        // The cached data is wrapped directly, so a cache holding data returns early below.
        resultData?.let { cached ->
            MutableLiveData(ResultData.success(cached, true))
        }?.let { liveData ->
            liveData.value?.let { value ->
                when (value.requestStatus!!) {
                    // In every status switch here, SUCCESS with null data is reported as an error
                    // with a fixed message, and statuses other than SUCCESS and ERROR are ignored.
                    RequestStatus.SUCCESS -> {
                        if (value.data != null) {
                            onSuccess(value.data)
                        } else {
                            onError("获取不到草稿信息")
                        }
                    }
                    RequestStatus.ERROR -> {
                        onError(value.error?.errorMsg ?: "获取草稿信息失败")
                    }
                    else -> {
                    }
                }
                // The MutableLiveData constructor sets its value, so this return is reached
                // whenever cached data exists, skipping the network entirely.
                return
            }
        }
    }
    // 开始请求数据
    val startData = ResultData.start<ManuscriptDetailModel>()
    // 根据数据状态作出处理start情况
    when (startData.requestStatus!!) {
        RequestStatus.SUCCESS -> {
            if (startData.data != null) {
                onSuccess(startData.data)
            } else {
                onError("获取不到草稿信息")
            }
        }
        RequestStatus.ERROR -> {
            onError(startData.error?.errorMsg ?: "获取草稿信息失败")
        }

        else -> {
        }
    }
    // 2、请求网络。
    val appResult: AppResult<ManuscriptDetailModel?>? = when (val response = try {
        // Exceptions from the api lambda, other than cancellation, are turned into an error response
        // instead of escaping the coroutine.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops when its scope is cancelled.
        if (e is CancellationException) throw e
        // Other failures are converted by ExceptionHandle into an error response.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }) {
        is ApiEmptyResponse -> {
            // An empty response yields a null appResult, so completion later sees null data.
            null
        }
        is ApiSuccessResponse -> {
            // With no transformer, result is null, so result?.code is null and the else branch
            // builds AppException(-100, null).
            val result: AppResult<ManuscriptDetailModel?>? = action.transformer?.run {
                invoke(response.body)
            }
            if (result != null) {
                // Only a non-null mapped result is saved, and the save runs on Dispatchers.IO to
                // keep blocking storage work off the caller's dispatcher.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(result)
                    }
                }
            }
            // 4.1、根据返回码处理网络数据
            val resultData: ResultData<ManuscriptDetailModel> = when (result?.code) {
                0 -> {
                    // Code 0 counts as success; the false flag marks the data as fresh rather than
                    // cached.
                    ResultData.success(result?.resultData, false)
                }
                -1, 488888888 -> {
                    // Both listed codes are collapsed into error code -1 while keeping the server
                    // message.
                    ResultData.error(AppException(-1, result?.resultMessage))
                }
                else -> {
                    // Other codes use resultCode, not code, falling back to -100 when it is
                    // absent.
                    ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
                }
            }
            when (resultData.requestStatus!!) {
                RequestStatus.SUCCESS -> {
                    if (resultData.data != null) {
                        onSuccess(resultData.data)
                    } else {
                        onError("获取不到草稿信息")
                    }
                }
                RequestStatus.ERROR -> {
                    onError(resultData.error?.errorMsg ?: "获取草稿信息失败")
                }

                else -> {
                }
            }
            // The result is returned even for error codes, so completion still receives its
            // resultData.
            result
        }
        is ApiErrorResponse -> {
            // The raw error response is logged before being wrapped for the callbacks.
            L.e("出错数据", "$response")
            val errorData = ResultData.error<ManuscriptDetailModel>(response.exception)
            when (errorData.requestStatus!!) {
                RequestStatus.SUCCESS -> {
                    if (errorData.data != null) {
                        onSuccess(errorData.data)
                    } else {
                        onError("获取不到草稿信息")
                    }
                }
                RequestStatus.ERROR -> {
                    onError(errorData.error?.errorMsg ?: "获取草稿信息失败")
                }

                else -> {
                }
            }
            // A transport error leaves no result, so completion receives null data.
            null
        }
    }
    // Completion always runs, whichever response branch was taken, carrying the mapped data or
    // null.
    val completeData = ResultData.complete(appResult?.resultData)
    when (completeData.requestStatus!!) {
        RequestStatus.SUCCESS ->
            if (completeData.data != null) {
                onSuccess(completeData.data)
            } else {
                onError("获取不到草稿信息")
            }
        RequestStatus.ERROR -> {
            onError(completeData.error?.errorMsg ?: "获取草稿信息失败")
        }

        else -> {
        }
    }
}
