/*
 * Loads one page of leader messages into the base list view model, either from a cache hook or
 * from the network. load takes the query map as its first argument and adds paging to it. Every
 * state goes through the local onResult, which passes success and error to the base class's list
 * callbacks. A network request emits start, then success or error, then complete. A cache hit
 * emits only one success, marked as cached.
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
import com.ralnenor.module_main.model.LeaderMessageModel
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class LeaderMessageListVM(application: Application) : BaseListViewModel<LeaderMessageModel>(application) {

    override fun load(vararg params: Any?) {
        // Applies each request state to the list; the first page also reports a burying point
        fun onResult(data: ResultData<AppListResult<LeaderMessageModel>>) {
            when (data.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onLoadListSuccess(data.data?.returnData)
                    // The api block below writes pageNumber into this same map, so a network
                    // result for page 1 reports the event. On the cache path that block has not
                    // run, so only a page the caller supplied counts.
                    if ((params[0] as? Map<*, *>)?.get("page") == 1) {
                        val model = getBuryingPointModel(getApplication())?.homeSearchSeccess?.copy(pTypeId = "200")
                        dingNewLog(model)
                    }
                }
                RequestStatus.ERROR -> onLoadError(data.error?.errCode, data.error?.errorMsg)
                else -> {
                }
            }
        }

        val action = RequestAction<AppResult<AppListResult<LeaderMessageModel>>, AppResult<AppListResult<LeaderMessageModel>>>()
        action.api {
            // This cast runs inside the try around the api invocation, so a map that is not a
            // HashMap becomes an error response instead of a crash. The page and size values
            // replace any the caller passed.
            val map = params[0] as HashMap<String, Any>
            map.putAll(mutableMapOf(
                "page" to pageNumber,
                "size" to pageSize
            ))
            apiService().getMessageList(map)
        }
        viewModelScope.launch {
            // A cache hook that yields a value ends the request here: no start, network call or
            // complete is emitted.
            val cacheData = action.mLoadCache?.invoke()
            if (cacheData != null) {
                val cacheResult = cacheData.value?.let { ResultData.success(it.resultData, true) }
                if (cacheResult != null) {
                    onResult(cacheResult)
                    return@launch
                }
            }
            onResult(ResultData.start())

            val response: ApiResponse<AppResult<AppListResult<LeaderMessageModel>>> = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // Any other thrown error is turned into an error response, so the coroutine does
                // not fail.
                ApiResponse.create(ExceptionHandle.handleException(e))
            }

            val result: AppResult<AppListResult<LeaderMessageModel>>? = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    // The result is saved before its code is checked, so a response carrying an
                    // error code is still cached whenever the transformer returns it.
                    val result = action.transformer?.invoke(response.body)
                    if (result != null) {
                        action.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) { saveCache(result) }
                        }
                    }
                    // 0 is success; -1 and 488888888 are reported as code -1
                    when (result?.code) {
                        // The !! cannot fail, because a null result has a null code. A null result
                        // falls to the else branch as code -100 with no message. A code such as 5
                        // reports resultCode, or -100 if that is null.
                        0 -> onResult(ResultData.success(result!!.resultData, false))
                        -1, 488888888 -> onResult(ResultData.error(AppException(-1, result?.resultMessage)))
                        else -> onResult(
                            ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
                        )
                    }
                    result
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    onResult(ResultData.error(response.exception))
                    null
                }
            }
            // Emitted after both success and error responses, with the parsed data or null.
            onResult(ResultData.complete(result?.resultData))
        }
    }
}
