/*
 * Loads pages of staggered home-feed items for one category and passes them into the list state
 * inherited from BaseListViewModel. tryToRefresh marks the load as a refresh and calls load. load
 * builds a RequestAction whose api block sends the paged request, then runs that block in
 * viewModelScope. Each stage of the request becomes a ResultData that handleStatus turns into list
 * data or an error for the base class. handleStatus also stores the server's request_time, which
 * the next load sends back.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_base.viewmodel.ViewStatus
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
import com.ralnenor.module_main.utils.dingLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class HomeStaggerViewModel(application: Application) : BaseListViewModel<StaggeredItem>(application) {

    /**
     * Overwritten by every successful result, and set to null when that result is null; when
     * non-null it is added to the next request as request_time.
     */
    var requestTime: Int? = null

    @Suppress("UNCHECKED_CAST")
    override fun tryToRefresh(vararg params: Any?) {
        isRefresh = true
        load(*params)
        // LOADING is set only when the list is null or empty, so refreshing a list that already
        // has items keeps them on screen.
        if (listData.value == null || (listData.value?.size ?: 0) < 1) {
            listViewStatus.value = ViewStatus.LOADING
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun load(vararg params: Any?) {
        val requestAction = RequestAction<AppResult<AppListResult<StaggeredData>>, AppResult<AppListResult<StaggeredData>>>()
        requestAction.api {
            // params[0] is the category and must be present and non-null, otherwise the lambda
            // throws when it runs.
            val map = mutableMapOf<String, Any>(
                "page" to pageNumber,
                "size" to pageSize,
                "category" to params[0]!!
            )
            // need_top=0 is sent only for non-refresh loads, that is, when paging further.
            if (!isRefresh) {
                map["need_top"] = 0
            }
            requestTime?.let {
                map["request_time"] = it
            }
            apiService().getHomeStaggeredData(map)
        }
        // The api lambda above is only stored here; it is invoked later inside this coroutine.
        viewModelScope.launch {
            // A cached result, when present, is delivered instead of a network request
            requestAction.mLoadCache?.invoke()?.let { cacheData ->
                val cacheResult = Transformations.map(
                    MutableLiveData((cacheData.value!! as BaseAppResult<*>).resultData),
                    Function { ResultData.success(it, true) }
                )
                // A non-null mapped cache value is handled as a success flagged true, and the
                // coroutine returns without making a network call.
                if (cacheResult.value != null) {
                    handleStatus(cacheResult.value!!)
                    return@launch
                }
            }
            handleStatus(ResultData.start<Any>())
            val response = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (e: Throwable) {
                // Rethrowing lets coroutine cancellation propagate; every other throwable is
                // turned by ExceptionHandle into an error response.
                if (e is CancellationException) throw e
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            val result = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    val successResult = requestAction.transformer?.invoke(response.body)
                    if (successResult != null) {
                        //保存缓存
                        requestAction.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it.invoke(successResult)
                            }
                        }
                    }
                    // A null transformer result is reported as AppException(-100, null); a
                    // non-null result that fails isResultSuccess keeps its own code and message.
                    if (successResult != null && successResult.isResultSuccess()) {
                        handleStatus(ResultData.success(successResult.resultData, false))
                    } else {
                        handleStatus(
                            ResultData.error<Any>(
                                AppException(
                                    successResult?.resultCode ?: -100,
                                    successResult?.resultMessage
                                )
                            )
                        )
                    }
                    successResult
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    handleStatus(ResultData.error<Any>(response.exception))
                    null
                }
            }
            // Sent last on every non-cache path, carrying the data or null; handleStatus ignores
            // COMPLETE, and it ignores START too.
            handleStatus(ResultData.complete(result?.resultData))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleStatus(data: ResultData<*>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> {
                // Unchecked cast: data of another type throws ClassCastException when it is
                // accessed as AppListResult.
                val result = data.data as AppListResult<StaggeredData>?
                requestTime = result?.request_time
                // A null result passes null to onLoadListSuccess.
                onLoadListSuccess(result?.returnData)
                val stringBuilder = arrayListOf<Int>()
                result?.returnData?.forEach {
                    stringBuilder.add(it.n_id)
                }
                // Item ids are joined with commas, so items with n_id 3 and 7 log "3,7", while a
                // null or empty list logs an empty string.
                dingLog("content_show", "article", "content_show", stringBuilder.joinToString(","))
            }
            RequestStatus.ERROR -> {
                // The code and message may be null when the ResultData has no error.
                onLoadError(data.error?.errCode, data.error?.errorMsg)
            }
            else -> {
            }
        }
    }
}
