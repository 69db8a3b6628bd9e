/*
 * Loads one page of the user's news list and feeds each result stage into the inherited handleData
 * and onLoadError callbacks. Within a coroutine in viewModelScope, it first checks for a cached
 * result, then runs a start stage, then the request, then a completion stage. Each stage wraps its
 * data in a ResultData, and the same status switch sends SUCCESS to handleData and ERROR to
 * onLoadError; any other status is ignored. The successful network result is written to the cache
 * on the IO dispatcher before it is dispatched.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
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
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.MinePublishListResult
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class MineLikeViewModel(application: Application) : BaseFeedVM(application) {
    override fun load(vararg params: Any?) {
        val action = RequestAction<AppResult<MinePublishListResult<HomeNewsBean>>, AppResult<MinePublishListResult<HomeNewsBean>>>()
        action.api {
            // The lambda runs only when action.api is invoked, so pageNumber and pageSize are read
            // at request time, not when load is called. An empty params array or a null first
            // element makes this throw once it is invoked.
            apiService().getMyNewsList(mutableMapOf("tab" to params[0]!!, "page" to pageNumber, "size" to pageSize))
        }
        viewModelScope.launch {
            // A cached result, when present, is delivered instead of the network request
            action.mLoadCache?.invoke()?.let { data ->
                val cacheResult = Transformations.map<MinePublishListResult<HomeNewsBean>, ResultData<MinePublishListResult<HomeNewsBean>>>(
                    MutableLiveData(data.value!!.resultData)
                ) {
                    ResultData.success(it, true)
                }
                // Only a non-null mapped value takes the cached path. Its return@launch skips the
                // start, request and completion stages.
                if (cacheResult.value != null) {
                    val result = cacheResult.value!!
                    when (result.requestStatus) {
                        RequestStatus.SUCCESS -> handleData(result.data?.returnData)
                        RequestStatus.ERROR -> {
                            onLoadError(result.error?.errCode, result.error?.errorMsg)
                        }
                        else -> {}
                    }
                    return@launch
                }
            }

            val startData = ResultData.start<MinePublishListResult<HomeNewsBean>>()
            when (startData.requestStatus) {
                RequestStatus.SUCCESS -> handleData(startData.data?.returnData)
                RequestStatus.ERROR -> {
                    onLoadError(startData.error?.errCode, startData.error?.errorMsg)
                }
                else -> {}
            }

            // Any throwable from the request other than cancellation becomes an error response
            // rather than escaping the coroutine.
            val response = try {
                // This reads action.api, which is set above. If it were null, create would receive
                // null.
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling viewModelScope stops the coroutine
                // instead of being reported through onLoadError.
                throw e
            } catch (throwable: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(throwable))
            }

            // This stays null for empty and error responses, so the completion stage at the end
            // receives null data in those cases.
            var appResult: AppResult<MinePublishListResult<HomeNewsBean>>? = null
            when (response) {
                is ApiEmptyResponse -> {}
                is ApiSuccessResponse -> {
                    // A null transformer or a null transform result leaves result null. It then
                    // skips the cache save and falls to the final branch, whose fallback code is
                    // -100.
                    val result = action.transformer?.invoke(response.body)
                    appResult = result
                    if (result != null) {
                        action.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) {
                                // withContext suspends until the cache write finishes, so
                                // handleData below runs only after the result is saved.
                                saveCache(result)
                            }
                        }
                    }

                    // Code 0 is success; -1 and 488888888 are reported with code -1
                    val statusData = when (result?.code) {
                        // The !! cannot throw because a code of 0 means result is non-null. The
                        // false flag marks this as network data, unlike the true used for cached
                        // data.
                        0 -> ResultData.success<MinePublishListResult<HomeNewsBean>>(result!!.resultData, false)
                        -1, 488888888 -> ResultData.error<MinePublishListResult<HomeNewsBean>>(
                            AppException(
                                -1,
                                result?.resultMessage
                            )
                        )
                        else -> ResultData.error<MinePublishListResult<HomeNewsBean>>(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        )
                    }
                    when (statusData.requestStatus) {
                        RequestStatus.SUCCESS -> handleData(statusData.data?.returnData)
                        RequestStatus.ERROR -> {
                            onLoadError(statusData.error?.errCode, statusData.error?.errorMsg)
                        }
                        else -> {}
                    }
                }
                is ApiErrorResponse -> {
                    L.e("\u51fa\u9519\u6570\u636e", response.toString())
                    // The error wraps the exception carried by the error response.
                    val errorData = ResultData.error<MinePublishListResult<HomeNewsBean>>(response.exception)
                    when (errorData.requestStatus) {
                        RequestStatus.SUCCESS -> handleData(errorData.data?.returnData)
                        RequestStatus.ERROR -> {
                            onLoadError(errorData.error?.errCode, errorData.error?.errorMsg)
                        }
                        else -> {}
                    }
                }
            }

            // The completion stage runs after whichever response branch ran. It uses the
            // transformed result's resultData, or null when there was none.
            with(ResultData.complete<MinePublishListResult<HomeNewsBean>>(appResult?.resultData)) {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> handleData(data?.returnData)
                    RequestStatus.ERROR -> {
                        onLoadError(error?.errCode, error?.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }
}
