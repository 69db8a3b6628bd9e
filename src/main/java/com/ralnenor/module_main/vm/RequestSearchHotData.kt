/*
 * Loads hot-search recommendations and reports them through two callbacks. success receives a
 * SearchPageModel's recommend_list, and error takes no arguments. Each ResultData produced
 * (cached, start, coded result, error response and complete) is checked for SUCCESS or ERROR
 * status and forwarded; any other status calls neither. A usable cached value ends the run before
 * the network call. Unlike the channel-info path, CancellationException is not rethrown but caught
 * with every other throwable.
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
import com.ralnenor.module_main.model.SearchPageModel
import com.ralnenor.module_main.model.SearchRecommendModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * success and error may each be invoked several times in one call, once per forwarded state with a
 * matching status.
 */
internal suspend inline fun requestSearchHotData(
    action: RequestAction,
    success: (List<SearchRecommendModel>?) -> Unit,
    error: () -> Unit
) {
    //先处理缓存数据
    action.mLoadCache?.let {
        val cache = it.invoke()
        if (cache != null) {
            // Cached resultData is mapped through SearchHotCacheMapper; a non-null mapped value is
            // forwarded by status, then the function returns without starting a request.
            val cacheSource = Transformations.map(MutableLiveData(cache.value!!.resultData), SearchHotCacheMapper)
            cacheSource.value?.apply {
                if (requestStatus == RequestStatus.SUCCESS) {
                    success(data?.recommend_list)
                } else if (requestStatus == RequestStatus.ERROR) {
                    error()
                }
                return
            }
        }
    }


    // The start state is forwarded like the others; a callback runs only if its status is SUCCESS
    // or ERROR.
    ResultData.start<SearchPageModel>()
        .apply {
            if (requestStatus == RequestStatus.SUCCESS) {
                success(data?.recommend_list)
            } else if (requestStatus == RequestStatus.ERROR) {
                error()
            }
        }


    val apiResult =
        when (val apiResponse = try {
            // Any throwable, cancellation included, is converted by ExceptionHandle into an error
            // response instead of propagating.
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            //捕获异常，当apiResponse出现异常的时候回到这个位置
            ApiResponse.create(ExceptionHandle.handleException(e))
        }) {
            is ApiSuccessResponse -> {

                // The transformed body is saved on the IO dispatcher only when both the result and
                // the mSaveCache callback are non-null.
                val result = action.transformer?.invoke(apiResponse.body)

                result?.let {
                    action.mSaveCache?.let {
                        withContext(Dispatchers.IO) {
                            it.invoke(result)
                        }
                    }
                }

                // For example, code 0 forwards the body's recommend_list, code 488888888 becomes
                // AppException(-1, message), and a null result becomes AppException(-100, null).
                when (result?.code) {
                    0 -> {
                        ResultData.success(result.resultData, false)
                            .apply {
                                if (requestStatus == RequestStatus.SUCCESS) {
                                    success(data?.recommend_list)
                                } else if (requestStatus == RequestStatus.ERROR) {
                                    error()
                                }
                            }
                    }
                    -1,
                    488888888 -> {
                        ResultData.error(AppException(-1, result?.resultMessage))
                            .apply {
                                if (requestStatus == RequestStatus.SUCCESS) {
                                    success(data?.recommend_list)
                                } else if (requestStatus == RequestStatus.ERROR) {
                                    error()
                                }
                            }
                    }
                    else -> {
                        ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
                            .apply {
                                if (requestStatus == RequestStatus.SUCCESS) {
                                    success(data?.recommend_list)
                                } else if (requestStatus == RequestStatus.ERROR) {
                                    error()
                                }
                            }
                    }
                }
                // apiResult is the transformed result here and null for error or empty responses.
                result
            }
            is ApiErrorResponse -> {
                // The error response is logged before its exception is wrapped and forwarded.
                L.e("出错数据", apiResponse.toString())
                ResultData.error<SearchPageModel>(apiResponse.exception)
                    .apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            success(data?.recommend_list)
                        } else if (requestStatus == RequestStatus.ERROR) {
                            error()
                        }
                    }
                null
            }
            is ApiEmptyResponse -> {
                // An empty response builds no ResultData, so only start and complete are
                // forwarded.
                null
            }
        }
    // complete carries the transformed data, or null when no success body was transformed, and is
    // forwarded by status like every earlier state.
    ResultData.complete(apiResult?.resultData)
        .apply {
            if (requestStatus == RequestStatus.SUCCESS) {
                success(data?.recommend_list)
            } else if (requestStatus == RequestStatus.ERROR) {
                error()
            }
        }
}
