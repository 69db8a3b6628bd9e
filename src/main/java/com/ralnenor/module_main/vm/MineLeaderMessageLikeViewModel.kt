/*
 * Loads one page of the leader-message list for a tab and feeds it into the list base class. load
 * wraps the request in a RequestAction, then, in a viewModelScope coroutine, tries the action's
 * cache and otherwise calls the API. It turns the app-level code into a success or error
 * ResultData. Every ResultData goes through handleResult, which passes only SUCCESS and ERROR on
 * to the base callbacks.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.LeaderMessageModel
import com.ralnenor.module_main.model.MinePublishListResult
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class MineLeaderMessageLikeViewModel(application: Application) :
    BaseListViewModel<LeaderMessageModel>(application) {

    /**
     * params[0] is the tab and must be non-null, or the !! throws before any request is built.
     */
    override fun load(vararg params: Any?) {
        val action = RequestAction<AppResult<MinePublishListResult<LeaderMessageModel>>, AppResult<MinePublishListResult<LeaderMessageModel>>>()
        // The block is only stored here and runs inside the coroutine below, so pageNumber and
        // pageSize are read at that moment.
        action.api {
            apiService().getMyLeaderMessageList(
                mutableMapOf(
                    "tab" to params[0]!!,
                    "page" to pageNumber,
                    "size" to pageSize
                )
            )
        }
        viewModelScope.launch {
            // Cached data, when present, is delivered instead of a network request
            val cacheLiveData = action.mLoadCache?.invoke()
            // A cache entry is used only when its mapped value is non-null; otherwise control
            // falls through to the network request.
            if (cacheLiveData != null) {
                // value!! throws if the cached LiveData holds no value; the true flag marks the
                // result as cached.
                val cacheResult = Transformations.map(MutableLiveData(cacheLiveData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    handleResult(cacheResult.value!!)
                    return@launch
                }
            }
            // handleResult ignores START, and COMPLETE at the end, so neither changes the list.
            handleResult(ResultData.start())
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                // Rethrowing cancellation lets the coroutine stop with the ViewModel instead of
                // reporting a request error.
                if (e is CancellationException) throw e
                // Any other thrown exception is converted into an error response, so a failed call
                // reaches the ApiErrorResponse branch instead of escaping the launch.
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            val result = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    // Any non-null result is cached on the IO dispatcher before its code is
                    // checked, so error replies are cached too.
                    val appResult = action.transformer?.invoke(response.body)
                    if (appResult != null) {
                        action.mSaveCache?.let {
                            withContext(Dispatchers.IO) { it(appResult) }
                        }
                    }
                    // Code 0 is success, and -1 or 488888888 gives error code -1. Any other code,
                    // or a null result, gives resultCode or else -100. For example, code 5 with
                    // resultCode 12 gives error code 12.
                    when (appResult?.code) {
                        0 -> handleResult(ResultData.success(appResult!!.resultData, false))
                        -1, 488888888 -> handleResult(
                            ResultData.error(AppException(-1, appResult?.resultMessage))
                        )
                        else -> handleResult(
                            ResultData.error(
                                AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)
                            )
                        )
                    }
                    appResult
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    handleResult(ResultData.error(response.exception))
                    null
                }
            }
            handleResult(ResultData.complete(result?.resultData))
        }
    }

    /**
     * Success passes returnData, which may be null, to onLoadListSuccess; error passes the code
     * and message to onLoadError.
     */
    private fun handleResult(data: ResultData<MinePublishListResult<LeaderMessageModel>>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> onLoadListSuccess(data.data?.returnData)
            RequestStatus.ERROR -> onLoadError(data.error?.errCode, data.error?.errorMsg)
            else -> {
            }
        }
    }
}
