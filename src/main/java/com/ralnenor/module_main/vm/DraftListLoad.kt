/*
 * Loads a list of drafts for DraftListViewModel, using a cached result when there is one and the
 * network otherwise. Each outcome becomes a ResultData that dispatchDraftResult hands to the view
 * model's success or error callbacks. A non-null cache ends the load at once. Otherwise the api
 * result is wrapped as an ApiResponse, transformed, stored through mSaveCache and sorted by its
 * code.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.ralnenor.lib_network.base.AppListResult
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
import com.ralnenor.module_main.model.DraftModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

internal suspend fun DraftListViewModel.loadDraftList(action: RequestAction<AppResult<AppListResult<DraftModel>>, AppResult<AppListResult<DraftModel>>>) {
    // A cached value is reported as a success with its cache flag set to true; the network result
    // is dispatched with false.
    val transformedCache = action.mLoadCache?.invoke()?.let { cache ->
        ResultData.success(cache.value!!.resultData, true)
    }

    // Without a cached page the result is null, in which case the request goes to the network.
    val cacheResult = transformedCache
    if (cacheResult != null) {
        dispatchDraftResult(cacheResult)
        return
    }

    // Sent only on the network path, so a cache hit never dispatches a start status.
    dispatchDraftResult(ResultData.start())

    // Any exception from the api call other than cancellation becomes an error response, so the
    // function reaches the complete dispatch unless cancelled.
    val apiResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    val appResult = when (apiResponse) {
        is ApiEmptyResponse -> {
            // An empty response dispatches nothing here, so only the final complete dispatch
            // follows, and its data is null.
            null
        }
        is ApiSuccessResponse -> {
            val transformedData = action.transformer?.invoke(apiResponse.body)
            if (transformedData != null) {
                // Saving runs on the IO dispatcher before the code is checked, so each non-null
                // transformed result is stored whatever its code.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(transformedData)
                    }
                }
            }

            // A null transformer result falls to the else branch and is reported with code -100
            // and a null message.
            when (transformedData?.code) {
                0 -> {
                    dispatchDraftResult(ResultData.success(transformedData.resultData, false))
                }
                // both codes are reported with the error code -1
                -1, 488888888 -> {
                    dispatchDraftResult(ResultData.error(AppException(-1, transformedData?.resultMessage)))
                }
                else -> {
                    dispatchDraftResult(
                        ResultData.error(
                            AppException(transformedData?.resultCode ?: -100, transformedData?.resultMessage)
                        )
                    )
                }
            }
            transformedData
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            dispatchDraftResult(ResultData.error(apiResponse.exception))
            null
        }
    }

    dispatchDraftResult(ResultData.complete(appResult?.resultData))
}

/**
 * On SUCCESS each draft is tagged with an image type derived from nd_type and n_cover_show_type.
 * On ERROR the code and message are forwarded, and any other status does nothing.
 */
private fun DraftListViewModel.dispatchDraftResult(result: ResultData<AppListResult<DraftModel>>) {
    when (result.requestStatus) {
        RequestStatus.SUCCESS -> {
            val modelList = result.data?.returnData
            if (modelList.isNullOrEmpty().not()) {
                modelList?.forEach { item ->
                    item.app_news_type =
                        getModelImageType(item.nd_type?.toString(), item.n_cover_show_type)
                }
            }
            // The list is forwarded even when it is null or empty, so the callback must handle
            // both.
            onLoadListSuccess(modelList)
        }
        RequestStatus.ERROR -> {
            onLoadError(result.error?.errCode, result.error?.errorMsg)
        }
        else -> {
        }
    }
}
