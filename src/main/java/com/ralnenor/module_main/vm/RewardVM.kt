/*
 * Requests an order for an id and amount in the view model's coroutine scope and reports the
 * outcome through two callbacks. getOrder builds a RequestAction whose api lambda calls the order
 * endpoint. A launched coroutine then either serves a cached value or runs the request, wraps it
 * as an ApiResponse and maps the AppResult code to a success or error ResultData. Every state
 * passes through the local onResult, which only acts on SUCCESS and ERROR.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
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
import com.ralnenor.module_main.model.OrderModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class RewardVM(application: Application) : BaseViewModel(application) {

    fun getOrder(
        n_id: Int,
        money: Float,
        success: (OrderModel) -> Unit,
        fail: (String) -> Unit,
    ) {
        // Only api is set here, so transformer, mLoadCache and mSaveCache keep whatever
        // RequestAction gives them and are used only when non-null.
        val queryKingsRequestAction = RequestAction<AppResult<OrderModel>, AppResult<OrderModel>>().apply {
            api { apiService().getOrder(n_id, money) }
        }

        // Passes each request state on to the success and fail callbacks.
        fun onResult(query: ResultData<OrderModel>) {
            when (query.requestStatus) {
                RequestStatus.SUCCESS -> {
                    val result = query.data
                    // A SUCCESS with null data calls fail with a fixed message instead of success.
                    result?.run {
                        success(result)
                    } ?: let {
                        fail("获取订单为空")
                    }
                }
                RequestStatus.ERROR -> {
                    // Falls back to a fixed message when the error or its message is null.
                    fail(query.error?.errorMsg ?: "获取订单失败")
                }
                else -> {}
            }
        }

        viewModelScope.launch {
            // When a cache loader exists and returns a value, its data is reported as a success
            // flagged true and the network request is skipped.
            queryKingsRequestAction.mLoadCache?.invoke()?.let { cache ->
                val cacheResult = MutableLiveData(ResultData.success(cache.value!!.resultData, true))
                if (cacheResult.value != null) {
                    onResult(cacheResult.value!!)
                    return@launch
                }
            }
            // The start state reaches onResult's else branch, so neither callback fires for it.
            onResult(ResultData.start())
            // Any exception thrown by the request other than cancellation is turned into an error
            // response, so it reaches fail instead of escaping the coroutine.
            val response = try {
                ApiResponse.create(queryKingsRequestAction.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // Stays null for an empty response or when no transformer is set; then code is null
            // and the else branch reports code -100.
            var result: AppResult<OrderModel>? = null
            when (response) {
                is ApiEmptyResponse -> Unit
                is ApiSuccessResponse -> {
                    result = queryKingsRequestAction.transformer?.invoke(response.body)
                    if (result != null) {
                        // Saving runs on the IO dispatcher before the code is checked, so a
                        // non-null result is cached even when its code is an error.
                        queryKingsRequestAction.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) {
                                saveCache(result!!)
                            }
                        }
                    }
                    val code = result?.code
                    // Code 0 reports resultData as success with the cache flag false. Codes -1 and
                    // 488888888 both become error -1 with the result's message. Any other code,
                    // such as 5, becomes an error carrying resultCode, or -100 when that is null.
                    when {
                        code == 0 -> onResult(ResultData.success(result!!.resultData, false))
                        code == -1 || code == 488888888 ->
                            onResult(ResultData.error(AppException(-1, result?.resultMessage)))
                        else -> onResult(
                            ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
                        )
                    }
                }
                is ApiErrorResponse -> {
                    // The exception carried by the error response reaches fail through its
                    // errorMsg.
                    L.e("出错数据", response.toString())
                    onResult(ResultData.error(response.exception))
                }
            }
            // Sent after every network path, including empty and error responses, but never after
            // a cache hit, which returns early.
            onResult(ResultData.complete(result?.resultData))
        }

    }
}
