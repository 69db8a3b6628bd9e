/*
 * Serves a circle post search from cache when the mapped cache value exists; otherwise it calls
 * the api, then transforms, caches and classifies the response by code. Every outcome is wrapped
 * as ResultData and passed to handleListResult, the only code here that updates the view model.
 */
package com.ralnenor.module_community.vm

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
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_community.net.postListCovert
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun searchCirclePostsRequest(requestAction: RequestAction<AppResult<*>, AppResult<*>>, listViewModel: CommunityDetailListViewModel) {
    requestAction.mLoadCache?.invoke()?.let {
        // The cached LiveData's value is asserted non-null, so a cache holder with no value throws
        // here.
        val cacheResultData = Transformations.map(MutableLiveData(it.value!!.resultData)) { data ->
            ResultData.success(data, true)
        } //数据转换
        if (cacheResultData.value != null) {
            handleListResult(cacheResultData.value!!, listViewModel)
            // a usable cache result ends the request here
            return
        }
    }
    // A start status matches neither branch of handleListResult, so the view model sees nothing
    // from it.
    handleListResult(ResultData.start<Any>(), listViewModel)

    // Any throwable from the api call other than cancellation is turned into an error response,
    // so the complete step below still runs.
    val apiResponse = try {
        ApiResponse.create<AppResult<*>>(requestAction.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops instead of reporting an error.
        if (e is CancellationException) throw e
        ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(e))
    }
    var listResult: AppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            listResult = requestAction.transformer?.invoke(apiResponse.body)
            if (listResult != null) {
                // The result is cached on the IO dispatcher before its code is checked, so error
                // results are saved too.
                requestAction.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(listResult!!)
                    }
                }
            }

            // A null listResult, for example when no transformer is set, has a null code and falls
            // to the else branch with error code -100.
            val resultData = when (listResult?.code) {
                0 -> {
                    ResultData.success(listResult!!.resultData, false)
                }
                -1, 488888888 -> {
                    ResultData.error(AppException(-1, listResult?.resultMessage))
                }
                else -> {
                    ResultData.error(AppException(
                            errCode = listResult?.resultCode ?: -100,
                            errorMsg = listResult?.resultMessage))
                }
            }

            handleListResult(resultData, listViewModel)
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            handleListResult(ResultData.error<Any>(apiResponse.exception), listViewModel)
        }
    }

    // Sent after every response kind; with an empty response listResult stays null, so the data
    // passed is null.
    handleListResult(ResultData.complete(listResult?.resultData), listViewModel)
}

/**
 * Only SUCCESS and ERROR reach the view model; a SUCCESS with null data calls nothing.
 */
private inline fun handleListResult(resultData:ResultData<*>, listViewModel: CommunityDetailListViewModel) {
    when(resultData.requestStatus) {
        RequestStatus.SUCCESS -> {
            resultData.data?.let {
                // The data is cast to PostPageEntity, so any other type throws ClassCastException.
                listViewModel.onLoadListSuccess(postListCovert((it as PostPageEntity).content))
            }
        }
        RequestStatus.ERROR -> {
            listViewModel.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
        }
        else -> {}
    }
}
