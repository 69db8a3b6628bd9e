/*
 * Loads one page of activity-square items into a list view model, either from a cached result or
 * from the activity API. load builds a RequestAction whose api lambda asks for the current page,
 * filtered by the first load parameter, and then runs a coroutine. The coroutine reports the
 * start, success or error, and complete states through the local onResult. Only the SUCCESS and
 * ERROR states reach the base list callbacks, and handleData turns a null list into an empty one
 * before passing it on.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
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
import com.ralnenor.module_main.model.ActivitySquareModel
import com.ralnenor.module_main.net.activityApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class ActivitySquareOngoingItemVM(application: Application) :
    BaseListViewModel<ActivitySquareModel>(application) {
    override fun load(vararg params: Any?) {
        // Maps each ResultData onto base-class callbacks: SUCCESS passes the returned list to
        // handleData, ERROR passes the error code and message to onLoadError, and any other status
        // does nothing here.
        fun onResult(result: ResultData<AppListResult<ActivitySquareModel>>) {
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    handleData(result.data?.returnData)
                }
                RequestStatus.ERROR -> {
                    onLoadError(result.error?.errCode, result.error?.errorMsg)
                }
                else -> {
                }
            }
        }

        val action = RequestAction<AppResult<AppListResult<ActivitySquareModel>>, AppResult<AppListResult<ActivitySquareModel>>>()
        action.api {
            // pageNumber and pageSize are read when the lambda runs, not when it is built.
            // params[0] must be supplied by the caller, or indexing the vararg throws.
            activityApiService().getActivityList(
                mutableMapOf(
                    Pair("page", pageNumber),
                    Pair("size", pageSize),
                    Pair("status", "11,12"),
                    Pair("scope", "all"),
                    Pair("columnClassify", params[0])
                ))
        }
        viewModelScope.launch {
            // A cached result, when present, is delivered instead of a network request
            action.mLoadCache?.invoke()?.let { cache ->
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                // When the mapped LiveData holds no value, execution falls through to the network
                // request below.
                if (cacheResult.value != null) {
                    onResult(cacheResult.value!!)
                    return@launch
                }
            }

            onResult(ResultData.start())

            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrowing cancellation lets viewModelScope cancel the coroutine normally
                // instead of reporting it as a request error.
                throw e
            } catch (e: Throwable) {
                // Failures in the call other than cancellation are turned into a response instead
                // of propagating, so the coroutine reaches the complete step.
                ApiResponse.create(ExceptionHandle.handleException(e))
            }

            val result: AppResult<AppListResult<ActivitySquareModel>>? = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    // When the action has no transformer, transformed is null, so nothing is saved
                    // to the cache and the else branch reports code -100 with a null message.
                    val transformed = action.transformer?.invoke(response.body)
                    if (transformed != null) {
                        action.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) { saveCache(transformed) }
                        }
                    }
                    // Code 0 reports success. Codes -1 and 488888888 are both reported as -1. Any
                    // other code reports resultCode, or -100 when resultCode is null.
                    when (transformed?.code) {
                        0 -> onResult(ResultData.success(transformed!!.resultData, false))
                        -1, 488888888 -> onResult(
                            ResultData.error(AppException(-1, transformed?.resultMessage))
                        )
                        else -> onResult(
                            ResultData.error(
                                AppException(transformed?.resultCode ?: -100, transformed?.resultMessage)
                            )
                        )
                    }
                    // This becomes result, so the complete step carries its resultData.
                    transformed
                }
                is ApiErrorResponse -> {
                    L.e("\u51fa\u9519\u6570\u636e", response.toString())
                    // The error path yields a null result, so the complete step still runs, but
                    // without data.
                    onResult(ResultData.error(response.exception))
                    null
                }
            }

            // Complete is sent after every network path, including errors, but not after a cache
            // hit, which returns early.
            onResult(ResultData.complete(result?.resultData))
        }
    }

    /**
     * 处理数据
     * data 调用接口后后台返回的数据
     */
    fun handleData(
        data: List<ActivitySquareModel>?,
    ) {
        // A null list becomes an empty ArrayList, so onLoadListSuccess always receives a list.
        if (data == null) {
            return onLoadListSuccess(arrayListOf())
        }
        onLoadListSuccess(data)
    }
}
