/*
 * Loads one page of nearby staggered items and reports the outcome to the list base class through
 * onLoadListSuccess and onLoadError. load builds a RequestAction holding the request lambda, then
 * launches a coroutine in viewModelScope that first tries the action's cache loader and stops on a
 * hit. Otherwise it reports a start state and runs the request. A successful body is transformed,
 * saved and reported as success or a business error. A complete state follows every network
 * outcome.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.BaseAppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.StaggeredData
import com.ralnenor.module_main.model.StaggeredItem
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Page number and page size come from BaseListViewModel and are read when the request lambda runs,
 * not when load is called.
 */
class RoundViewModel(application: Application) : BaseListViewModel<StaggeredItem>(application) {
    /**
     * When any params are given, the first is sent as lon and the second as lat, so callers
     * passing a position must pass both.
     */
    override fun load(vararg params: Any?) {
        var action = RequestAction<AppResult<AppListResult<StaggeredData>>, AppResult<AppListResult<StaggeredData>>>().apply {
            // Nothing is sent here; the request runs only when action.api is invoked inside the
            // coroutine below.
            api {
                apiService().getNearList(
                    mutableMapOf<String, Any?>(
                        "page" to pageNumber,
                        "size" to pageSize
                    ).apply {
                        if (params.isNotEmpty()) {
                            put("lon", params[0])
                            put("lat", params[1])
                        }
                    }
                )
            }
        }
        viewModelScope.launch {
            //1.读取本地缓存
            (action.mLoadCache?.invoke()?.run {
                ResultData.success(this.value!!.resultData, true)
            })?.apply {
                // Every status block in this method follows this rule: SUCCESS passes the list's
                // returnData to onLoadListSuccess, ERROR passes errCode and errorMsg to
                // onLoadError, and other statuses do nothing.
                when (this.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        val resultData: AppListResult<StaggeredData>? = this.data
                        onLoadListSuccess(resultData?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(this.error?.errCode, this.error?.errorMsg)
                    }
                    else -> {}
                }
                // Returning ends the coroutine after a cache hit, so no start state, request,
                // cache save or complete state follows.
                return@launch
            }
            //2.请求网络
            ResultData.start<AppListResult<StaggeredData>>().apply {
                when (this.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        val resultData: AppListResult<StaggeredData>? = this.data
                        onLoadListSuccess(resultData?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(this.error?.errCode, this.error?.errorMsg)
                    }
                    else -> {}
                }
            }
            val response: ApiResponse<AppResult<AppListResult<StaggeredData>>> =
                try {
                    // Every throwable but cancellation is turned into an error response, so request
                    // failures reach the ErrorResponse branch instead of escaping the coroutine.
                    ApiResponse.create(action.api?.invoke())
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that cancelling viewModelScope stops the
                    // coroutine instead of being reported as a load error.
                    throw e
                } catch (throwable: Throwable) {
                    ApiResponse.create(ExceptionHandle.handleException(throwable))
                }
            // Stays null for empty and error responses and when the action has no transformer, so
            // complete then receives null data.
            var result: BaseAppResult<AppListResult<StaggeredData>>? = null
            when (response) {
                is ApiEmptyResponse -> {}
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())//请求出错
                    response.exception.apply {
                        ResultData.error<AppListResult<StaggeredData>>(this).apply {
                            when (this.requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    val resultData: AppListResult<StaggeredData>? = this.data
                                    onLoadListSuccess(resultData?.returnData)
                                }
                                RequestStatus.ERROR -> {
                                    onLoadError(this.error?.errCode, this.error?.errorMsg)
                                }
                                else -> {}
                            }
                        }
                    }
                }
                is ApiSuccessResponse -> {
                    // A null transformer leaves result null, which sends control to the failure
                    // branch below.
                    result = action.transformer?.invoke(response.body)// 处理网络返回的结果集

                    //保存缓存
                    result?.let { r -> action.mSaveCache?.let { save -> withContext(Dispatchers.IO) { save(r) } } }

                    if (result != null && result.isResultSuccess()) { //HTTP返回数据集成功,业务请求成功
                        ResultData.success(result.resultData, false).apply {
                            when (this.requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    val resultData: AppListResult<StaggeredData>? = this.data
                                    onLoadListSuccess(resultData?.returnData)
                                }
                                RequestStatus.ERROR -> {
                                    onLoadError(this.error?.errCode, this.error?.errorMsg)
                                }
                                else -> {}
                            }
                        }
                    } else { // 失败 ,本地显示出错提示
                        // With no result the error falls back to code -100 and a null message;
                        // otherwise the result's own resultCode and resultMessage are used.
                        ResultData.error<AppListResult<StaggeredData>>(AppException(result?.resultCode ?: -100, result?.resultMessage)).apply {
                            when (this.requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    val resultData: AppListResult<StaggeredData>? = this.data
                                    onLoadListSuccess(resultData?.returnData)
                                }
                                RequestStatus.ERROR -> {
                                    onLoadError(this.error?.errCode, this.error?.errorMsg)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

            // Reached after the empty, error and success paths alike; for example, an error
            // response reports complete with null data.
            ResultData.complete(result?.resultData).apply {
                when (this.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        val resultData: AppListResult<StaggeredData>? = this.data
                        onLoadListSuccess(resultData?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(this.error?.errCode, this.error?.errorMsg)
                    }
                    else -> {}
                }
            }

        }
    }
}
