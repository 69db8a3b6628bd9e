/*
 * Loads one page of the current user's own activities (the request always sends "scope" = "my")
 * for a paged list view model. load sets up a RequestAction whose api lambda calls getActivityList
 * with the base class's pageNumber and pageSize. Inside viewModelScope it either replays a cached
 * result or runs the request, wraps the outcome in ApiResponse and turns it into ResultData
 * states. Every state passes through dispatchResult, which forwards only SUCCESS and ERROR to the
 * base class and drops start and complete.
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

class ActivitySquareJoinVM(application: Application) :
    BaseListViewModel<ActivitySquareModel>(application) {

    override fun load(vararg params: Any?) {
        val action = RequestAction<AppResult<AppListResult<ActivitySquareModel>>, AppResult<AppListResult<ActivitySquareModel>>>()
        action.api {
            activityApiService().getActivityList(
                mutableMapOf(
                    "page" to pageNumber,
                    "size" to pageSize,
                    "scope" to "my"
                )
            )
        }
        viewModelScope.launch {
            // A cached result, when present, is delivered instead of a network request
            action.mLoadCache?.invoke()?.let { cache ->
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    dispatchResult(cacheResult.value!!)
                    return@launch
                }
            }
            dispatchResult(ResultData.start())
            // CancellationException is rethrown so that cancelling viewModelScope still stops the
            // coroutine. Any other throwable is turned into an error response by ExceptionHandle
            // instead.
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // result stays null for empty and error responses, so the final complete state then
            // carries null data.
            val result: AppResult<AppListResult<ActivitySquareModel>>? = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    // When no transformer is set, body is null and the flow falls to the last
                    // branch, which reports code -100.
                    val body = action.transformer?.invoke(response.body)
                    if (body != null) {
                        // The body is saved to the cache on the IO dispatcher before its code is
                        // checked, so bodies with a non-zero code are cached too.
                        action.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) { saveCache(body) }
                        }
                    }
                    if (body != null && body.code == 0) {
                        dispatchResult(ResultData.success(body.resultData, false))
                    } else if (body?.code == -1 || body?.code == 488888888) {
                        dispatchResult(ResultData.error(AppException(-1, body?.resultMessage)))
                    } else {
                        dispatchResult(
                            ResultData.error(AppException(body?.resultCode ?: -100, body?.resultMessage))
                        )
                    }
                    body
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    dispatchResult(ResultData.error(response.exception))
                    null
                }
            }
            // dispatchResult ignores the COMPLETE status, so this call does not reach the list
            // callbacks.
            dispatchResult(ResultData.complete(result?.resultData))
        }
    }

    /**
     * Maps a ResultData status onto the base list callbacks. SUCCESS hands the page's returnData
     * to handleData, and ERROR passes errCode and errorMsg to onLoadError.
     */
    private fun dispatchResult(data: ResultData<AppListResult<ActivitySquareModel>>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> handleData(data.data?.returnData)
            RequestStatus.ERROR -> onLoadError(data.error?.errCode, data.error?.errorMsg)
            else -> {}
        }
    }

    /**
     * Turns a null list into an empty one, so onLoadListSuccess always receives a list. For
     * example, a success whose returnData is null arrives here as null and is passed on as an
     * empty ArrayList.
     */
    fun handleData(data: List<ActivitySquareModel>?){
        if (data == null) {
            onLoadListSuccess(arrayListOf())
        } else {
            onLoadListSuccess(data)
        }
    }
}
