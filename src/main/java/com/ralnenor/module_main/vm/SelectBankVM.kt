/*
 * Fetches the bank card list and reports it through a success and a fail callback instead of
 * LiveData. getBankList wraps the getBankList API in a RequestAction and then, inside
 * viewModelScope, tries the cache loader first. Otherwise it sends a start notification, runs the
 * call, maps the business code to a ResultData, saves any non-null transformed body on the IO
 * dispatcher, and ends with a complete notification. Each ResultData is routed by its
 * requestStatus to success, to fail, or to nothing.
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
import com.ralnenor.module_main.model.BankCardModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class SelectBankVM(application: Application):BaseViewModel(application) {
    /**
     * One request can call these callbacks from several steps: start, the mapped result and
     * complete. Which ones fire depends only on the requestStatus that each ResultData carries.
     */
    fun getBankList(success: (data: List<BankCardModel>?) -> Unit, fail: (errorMsg: String?) -> Unit){
        val request: RequestAction<AppResult<List<BankCardModel>>, AppResult<List<BankCardModel>>> = RequestAction()
        // Only api is set here. mLoadCache, mSaveCache and transformer are reached through ?. and
        // are skipped when null. With no transformer, transformed is null and a successful
        // response falls into the -100 error branch.
        request.api { apiService().getBankList() }
        viewModelScope.launch {
            //读取缓存
            request.mLoadCache?.invoke()?.let { cache ->
                val resultData = cache.value!!.resultData
                // The cached data is wrapped as a success result directly, so it is readable here
                // without an observer; a null value here skips the cache and falls through to
                // the network.
                val mapCacheResult = MutableLiveData(ResultData.success(resultData, true))
                mapCacheResult.value?.let { data ->
                    when (data.requestStatus) {
                        RequestStatus.SUCCESS -> success(data.data)
                        RequestStatus.ERROR -> fail(data.error?.errorMsg ?: "获取失败")
                        else -> {
                        }
                    }
                    // A cache hit ends the coroutine here, so no start, network, save or complete
                    // step runs.
                    return@launch
                }
            }
            //加载开始回调
            ResultData.start<List<BankCardModel>>().let { data ->
                when (data.requestStatus) {
                    RequestStatus.SUCCESS -> success(data.data)
                    RequestStatus.ERROR -> fail(data.error?.errorMsg ?: "获取失败")
                    else -> {
                    }
                }

            }
            // Any throwable from the call other than cancellation is turned into an error response,
            // so a failed request reaches fail instead of escaping the coroutine.
            val response: ApiResponse<AppResult<List<BankCardModel>>> = try {
                ApiResponse.create(request.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation, for example when viewModelScope is cancelled,
                // from being reported through fail as a request error.
                throw e
            } catch (throwable: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(throwable))
            }
            val result: AppResult<List<BankCardModel>>? = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    val transformed = request.transformer?.invoke(response.body)
                    // The save happens before the code check, so any non-null transformed body is
                    // stored, including one carrying an error code.
                    if (transformed != null) {
                        //保存缓存
                        request.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it.invoke(transformed)
                            }
                        }
                    }
                    // 按业务码分发结果，无结果时按其他错误处理
                    when (transformed?.code) {
                        0 -> {
                            // Code 0 is the only success case. It passes false where the cache
                            // path passes true.
                            ResultData.success(transformed!!.resultData, false)
                        }
                        -1, 488888888 -> {
                            // Codes -1 and 488888888 both become an AppException with code -1 and
                            // the server's resultMessage.
                            ResultData.error(AppException(-1, transformed?.resultMessage))
                        }
                        else -> {
                            // Any other code keeps resultCode, or uses -100 when it is null. A
                            // null transformed therefore gives AppException(-100, null).
                            ResultData.error(AppException(transformed?.resultCode
                                    ?: -100, transformed?.resultMessage))
                        }
                    }.apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> success(data)
                            RequestStatus.ERROR -> fail(error?.errorMsg ?: "获取失败")
                            else -> {
                            }
                        }
                    }
                    // The branch value becomes result. The empty and error branches yield null, so
                    // complete then receives null data.
                    transformed
                }
                is ApiErrorResponse -> {
                    // The raw error response is logged before it is turned into a ResultData
                    // error.
                    L.e("出错数据", response.toString())
                    ResultData.error<List<BankCardModel>>(response.exception).apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> success(data)
                            RequestStatus.ERROR -> fail(error?.errorMsg ?: "获取失败")
                            else -> {
                            }
                        }
                    }
                    null
                }
            }
            //加载结束回调
            ResultData.complete(result?.resultData).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> success(data)
                    RequestStatus.ERROR -> fail(error?.errorMsg ?: "获取失败")
                    else -> {
                    }
                }
            }
        }
    }
}
