/*
 * Loads one page of search results and hands the outcome to the list callbacks inherited from
 * BaseListViewModel. load builds a RequestAction whose api lambda calls the search endpoint, then
 * a single coroutine on viewModelScope may answer from a cache, and otherwise performs the
 * request, converts the response and saves it. Each stage wraps its outcome in a ResultData and
 * runs the same status switch: SUCCESS passes the returned list to onLoadListSuccess, ERROR passes
 * code and message to onLoadError, and START and COMPLETE do nothing. The inherited pageNumber and
 * pageSize are read only when the api lambda runs, not when load is called.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.model.StaggeredData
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
import com.ralnenor.module_main.model.StaggeredItem
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.utils.actionLog
import com.ralnenor.module_main.utils.dingLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class ResultViewModel(application: Application) : BaseListViewModel<StaggeredItem>(application) {
    /**
     * Expects at least two arguments: params[0] is sent as tab and also decides whether analytics
     * are logged, and params[1] is sent as wd.
     */
    override fun load(vararg params: Any?) {
        // Only api is set here; mLoadCache, mSaveCache and transformer are all called with ?.
        // below, so whichever of them RequestAction leaves null is skipped.
        val requestAction = RequestAction<AppResult<AppListResult<StaggeredData>>, AppResult<AppListResult<StaggeredData>>>().apply {
            api {
                apiService().getSearchStaggeredList(
                    mutableMapOf(
                        "page" to pageNumber,
                        "size" to pageSize,
                        "tab" to params[0]!!,
                        "wd" to params[1]!!
                    )
                )
            }
        }
        viewModelScope.launch {
            // A non-null cache value can end the load without any network call, but only if its
            // mapped value can be read below.
            val cacheData = requestAction.mLoadCache?.invoke()
            if (cacheData != null) {
                // The cached resultData is wrapped as a success with the flag true, where the
                // network path passes false; cacheData.value!! throws if the cached LiveData holds
                // no value.
                val cacheResult = Transformations.map(
                    MutableLiveData(cacheData.value!!.resultData)
                ) {
                    ResultData.success(it, true)
                }
                // When the mapped value is null the cached data is not used and the code falls
                // through to the network request.
                if (cacheResult.value != null) {
                    cacheResult.value!!.apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                //数据请求成功
                                onLoadListSuccess(data?.returnData)
                                // Analytics fire only when the tab argument equals the Int 1;
                                // params are Any?, so == uses equals, and a String "1" or a Long
                                // 1L does not match.
                                if(params[0]==1) {
                                    actionLog("search_success_click")
                                    dingLog("search_success_click","search", "search_success_page")
                                }
                            }
                            RequestStatus.START, RequestStatus.COMPLETE -> {}
                            RequestStatus.ERROR -> {
                                onLoadError(error?.errCode, error?.errorMsg)
                            }
                        }
                    }
                    // Returning here ends the coroutine, so a cache hit skips the request, the
                    // cache save and the final complete step.
                    return@launch
                }
            }
            // The start signal goes through the same switch as every other stage; only a SUCCESS
            // or ERROR status would reach the list callbacks.
            ResultData.start<AppListResult<StaggeredData>>().apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        //数据请求成功
                        onLoadListSuccess(data?.returnData)
                        if(params[0]==1) {
                            actionLog("search_success_click")
                            dingLog("search_success_click","search", "search_success_page")
                        }
                    }
                    RequestStatus.START, RequestStatus.COMPLETE -> {}
                    RequestStatus.ERROR -> {
                        onLoadError(error?.errCode, error?.errorMsg)
                    }
                }
            }
            // Any exception from the request other than cancellation, including a failure building
            // the parameter map, is turned into an ApiResponse, so the handlers below decide the
            // outcome instead of the coroutine failing.
            val response = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                // ExceptionHandle turns the throwable into the value given to ApiResponse.create,
                // and the branches below then classify that response.
                ApiResponse.create<AppResult<AppListResult<StaggeredData>>>(ExceptionHandle.handleException(ex))
            }
            // Stays null for an empty response, for an error response, and when the transformer is
            // missing or returns null; the final complete step then carries null data.
            var result: AppResult<AppListResult<StaggeredData>>? = null
            when (response) {
                is ApiEmptyResponse -> {
                }
                is ApiSuccessResponse -> {
                    // 这里就可以把自定义类型 解析成 BaseAppResult
                    result = requestAction.transformer?.invoke(response.body)
                    // Any non-null converted result is saved before its resultCode is checked, so
                    // a business failure is cached too, and the save on the IO dispatcher finishes
                    // before the outcome is reported.
                    if (result != null) {
                        requestAction.mSaveCache?.apply {
                            withContext(Dispatchers.IO) {
                                this@apply(result!!)
                            }
                        }
                    }
                    // A failure reported by isResultSuccess goes to the error branch even though
                    // the HTTP call itself succeeded.
                    if (result != null && result.isResultSuccess()) {
                        ResultData.success(result.resultData,false).apply {
                            when (requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    //数据请求成功
                                    onLoadListSuccess(data?.returnData)
                                    if(params[0]==1) {
                                        actionLog("search_success_click")
                                        dingLog("search_success_click","search", "search_success_page")
                                    }
                                }
                                RequestStatus.START, RequestStatus.COMPLETE -> {}
                                RequestStatus.ERROR -> {
                                    onLoadError(error?.errCode, error?.errorMsg)
                                }
                            }
                        }
                    } else {
                        // When result is null the code falls back to -100; for example a null
                        // transformer output builds AppException(-100, null), which is then routed
                        // through the ERROR case to onLoadError.
                        ResultData.error<AppListResult<StaggeredData>>(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        ).apply {
                            when (requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    //数据请求成功
                                    onLoadListSuccess(data?.returnData)
                                    if(params[0]==1) {
                                        actionLog("search_success_click")
                                        dingLog("search_success_click","search", "search_success_page")
                                    }
                                }
                                RequestStatus.START, RequestStatus.COMPLETE -> {}
                                RequestStatus.ERROR -> {
                                    onLoadError(error?.errCode, error?.errorMsg)
                                }
                            }
                        }
                    }
                }
                is ApiErrorResponse -> {
                    //Http失败抛出对应异常 和Api实际业务失败 没关系
                    L.e("出错数据", response.toString())
                    // The exception carried by the error response goes straight to
                    // ResultData.error; nothing is cached and result stays null.
                    response.exception.apply {
                        ResultData.error<AppListResult<StaggeredData>>(this).apply {
                            when (requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    //数据请求成功
                                    onLoadListSuccess(data?.returnData)
                                    if(params[0]==1) {
                                        actionLog("search_success_click")
                                        dingLog("search_success_click","search", "search_success_page")
                                    }
                                }
                                RequestStatus.START, RequestStatus.COMPLETE -> {}
                                RequestStatus.ERROR -> {
                                    onLoadError(error?.errCode, error?.errorMsg)
                                }
                            }
                        }
                    }
                }
            }
            // Runs after every path except a cache hit, passing the converted resultData, or null
            // when no conversion succeeded, through the same status switch.
            ResultData.complete(result?.resultData).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        //数据请求完成
                        onLoadListSuccess(data?.returnData)
                        if(params[0]==1) {
                            actionLog("search_success_click")
                            dingLog("search_success_click","search", "search_success_page")
                        }
                    }
                    RequestStatus.START, RequestStatus.COMPLETE -> {}
                    RequestStatus.ERROR -> {
                        onLoadError(error?.errCode, error?.errorMsg)
                    }
                }
            }
        }

    }
}
