package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
import com.ralnenor.module_main.model.CreationRightModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class RewardAuthRequest(
        private val action: RequestAction<AppResult<*>, AppResult<*>>,
        private val onSuccess: (CreationRightModel) -> Unit
) {
    suspend operator fun invoke() {
        // A cached result is delivered instead of making the request
        action.mLoadCache?.invoke()?.apply {
            // A cache LiveData with a null value throws here, so the loader must return either
            // null or a populated value.
            val cache = MutableLiveData(this.value!!.resultData)
            // The second argument marks the result as coming from cache; this map is read
            // synchronously through its value, without an observer.
            Transformations.map(cache) { ResultData.success(it, true) }.apply {
                this.value?.apply {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        (data as CreationRightModel?)?.apply(onSuccess)
                    }
                    // Returning here skips the network request entirely whenever the cache loader
                    // yields a mapped value, whatever its status.
                    return
                }
            }
        }
        // A start result is not a success, so onSuccess never runs for it.
        ResultData.start<Any>().apply {
            if (this.requestStatus == RequestStatus.SUCCESS) {
                (this.data as CreationRightModel?)?.apply(onSuccess)
            }
        }

        // Any exception from the API call is converted into a response, so this method does not
        // throw for network failures.
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        var resultData: AppResult<*>? = null
        when (response) {

            is ApiSuccessResponse -> {
                resultData = action.transformer?.invoke(response.body) as AppResult<*>?
                resultData?.apply {
                    // The cache is saved before the code is checked, so error results are cached
                    // too.
                    action.mSaveCache?.let { withContext(Dispatchers.IO) { it(this@apply) } }
                }
                when (resultData?.code) {
                    // Code 0 is the only path that passes fresh data to onSuccess.
                    0 -> {
                        ResultData.success(resultData!!.resultData, false).apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                (this.data as CreationRightModel?)?.apply(onSuccess)
                            }
                        }
                    }

                    -1,
                    488888888 -> {
                        ResultData.error<Any>(AppException(-1, resultData?.resultMessage)).apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                (this.data as CreationRightModel?)?.apply(onSuccess)
                            }
                        }
                    }
                    else -> {
                        // A missing result code falls back to -100.
                        ResultData.error<Any>(AppException(resultData?.resultCode
                                ?: -100, resultData?.resultMessage)
                        ).apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                (this.data as CreationRightModel?)?.apply(onSuccess)
                            }
                        }
                    }
                }
            }

            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                ResultData.error<Any>(response.exception).apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) (this.data as CreationRightModel?)?.apply(onSuccess)
                }
            }

            is ApiEmptyResponse -> {
            }
        }

        // Complete carries the successful payload, or null after an error or empty response.
        ResultData.complete<Any>(resultData?.resultData).apply {
            if (this.requestStatus == RequestStatus.SUCCESS) {
                (this.data as CreationRightModel?)?.apply(onSuccess)
            }
        }
    }
}
