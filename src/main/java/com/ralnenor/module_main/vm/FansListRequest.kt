/*
 * Runs one list request for the fans and follow view model. It serves a cached result when one is
 * available; otherwise it calls the action's API, converts the reply through the action's
 * transformer, stores it through the save hook and reports the outcome to the view model. All
 * reporting goes through dispatch, which forwards only success and error states, so the start and
 * complete states are sent but ignored.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.module_main.model.FollowModel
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class FansListRequest(private val action: RequestAction<AppResult<*>, AppResult<*>>, private val model:
FansFollowViewModel) {
    suspend operator fun invoke() {
//        如果有缓存，使用缓存
        val cache = action.mLoadCache?.invoke()
        if (cache != null) {
            // Throws if the cache LiveData holds no value; the mapped result is marked as coming
            // from cache.
            val map = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                ResultData.success(it, true)
            }
            if (map.value != null) {
                dispatch(map.value!!)
                return
            }
        }

        dispatch(ResultData.start<Any>())
        var result: AppResult<*>? = null
        // Any exception from the call other than cancellation becomes an error response instead of
        // propagating.
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still stops the caller instead of being
            // reported as a request error.
            throw e
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        when (response) {
            is ApiEmptyResponse -> {
            }
            is ApiSuccessResponse -> {
                // With no transformer, result stays null, so the code falls to the else branch and
                // reports error code -100 with a null message.
                result = action.transformer?.invoke(response.body)
                result?.let {
                    // Saving runs on the IO dispatcher before the code is checked, so replies that
                    // carry error codes are cached too.
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) {
                            saveCache(it)
                        }
                    }
                }
                when(result?.code) {
                    0 -> { //成功
                        dispatch(ResultData.success(result.resultData, false))
                    }
                    -1, 488888888 -> {
                        dispatch(ResultData.error<Any>(AppException(
                                -1,
                                result?.resultMessage)))
                    }
                    else -> { //其余数据错误
                        dispatch(ResultData.error<Any>(AppException(
                                result?.resultCode?:-100,
                                result?.resultMessage)))
                    }
                }
            }
            is ApiErrorResponse -> { //请求网络错误
                L.e("出错数据", response.toString())
                dispatch(ResultData.error<Any>(response.exception))
            }
        }
        // Sent on every non-cached path, including errors and empty replies; an empty reply
        // dispatches nothing else.
        dispatch(ResultData.complete(result?.resultData))
    }

    private fun dispatch(data: ResultData<*>) {
        when (data.requestStatus) {
            RequestStatus.START -> {
            }
            // Unchecked cast: the data must be an AppListResult of FollowModel or null, and null
            // passes null to the view model.
            RequestStatus.SUCCESS -> model.onLoadListSuccess((data.data as AppListResult<FollowModel>?)?.returnData)
            RequestStatus.ERROR -> model.onLoadError(data.error?.errCode, data.error?.errorMsg)
            RequestStatus.COMPLETE -> {
            }
        }
    }
}
