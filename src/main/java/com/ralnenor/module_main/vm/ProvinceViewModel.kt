/*
 * Fetches the child regions of a given parent code and reports the outcome through plain callbacks
 * instead of LiveData. loadRegions sets up a RequestAction with the region API, then runs a
 * coroutine in viewModelScope. That coroutine sends a start state, the mapped response and a
 * complete state through the local onChange function. onChange turns only success and error states
 * into onSuccess or onFail calls. The coroutine is cancelled with the ViewModel, so no request
 * work continues after it is cleared.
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
import com.ralnenor.module_main.model.RegionModel
import com.ralnenor.module_main.net.commonApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class ProvinceViewModel(application: Application): UserInfoViewModel(application) {

    /**
     * Callbacks run on the coroutine's dispatcher, which for viewModelScope is the main thread;
     * only the cache save is moved to the IO dispatcher.
     */
    fun  loadRegions(parentCode:Int, onSuccess:(List<RegionModel>)->Unit,onFail:(String)->Unit){
        // A success state with null data is reported as a failure with a fixed message, and an
        // error without a message falls back to a default one; every other status, such as the
        // start and complete states sent below, is ignored.
        fun onChange(data: ResultData<List<RegionModel>>) {
            when (data.requestStatus) {
                RequestStatus.SUCCESS -> {
                    data.data?.let {
                        onSuccess.invoke(it)
                    }?:onFail.invoke("获取地区为空")
                }
                RequestStatus.ERROR -> {
                    onFail.invoke(data.error?.errorMsg ?: "获取地区失败")
                }
                else -> {}
            }
        }
        RequestAction<AppResult<List<RegionModel>>, AppResult<List<RegionModel>>>().let { action ->
            action.api {
                commonApiService().getRegions(parentCode)
            }
            viewModelScope.launch {
                // A cached result, if present, is delivered instead of a network request
                val cache = action.mLoadCache?.invoke()
                if (cache != null) {
                    val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                    if (cacheResult.value != null) {
                        onChange(cacheResult.value!!)
                        return@launch
                    }
                }
                // Sent only when no cached value was delivered; onChange ignores it.
                onChange(ResultData.start())
                // Any exception from the API call other than cancellation is converted into an error
                // response rather than escaping the coroutine.
                val response = try {
                    ApiResponse.create(action.api?.invoke())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ApiResponse.create(ExceptionHandle.handleException(e))
                }
                // Stays null for empty and error responses, so the final complete state then
                // carries no data.
                var result: AppResult<List<RegionModel>>? = null
                when (response) {
                    is ApiEmptyResponse -> {}
                    is ApiSuccessResponse -> {
                        val transformed = action.transformer?.invoke(response.body)
                        if (transformed != null) {
                            // Only a non-null transformed result is cached, and the write finishes
                            // on the IO dispatcher before any callback for this response.
                            action.mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) {
                                    saveCache.invoke(transformed)
                                }
                            }
                        }
                        result = transformed
                        val code = transformed?.code
                        // Code 0 is success, and -1 and 488888888 both become AppException(-1,
                        // message). Any other code, including null, uses resultCode or falls back
                        // to -100. Example: code 3 with a null resultCode gives AppException(-100,
                        // message).
                        when {
                            code == 0 -> onChange(ResultData.success(transformed!!.resultData, false))
                            code == -1 || code == 488888888 ->
                                onChange(ResultData.error(AppException(-1, transformed?.resultMessage)))
                            else -> onChange(ResultData.error(AppException(transformed?.resultCode ?: -100, transformed?.resultMessage)))
                        }
                    }
                    is ApiErrorResponse -> {
                        L.e("出错数据", response.toString())
                        onChange(ResultData.error(response.exception))
                    }
                }
                // Sent after every non-cached path, errors included, but onChange ignores it, so
                // callers get no extra call.
                onChange(ResultData.complete(result?.resultData))
            }
        }
    }

}
