/*
 * Runs a splash app-info request as a suspending pipeline: an optional cache lookup that can end
 * it early, then the api call, sorting of the response and an optional cache write. Each stage
 * builds a ResultData and hands it to saveOnSuccess, which stores it through saveSplashInfo only
 * when its status is SUCCESS.
 */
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
import com.ralnenor.module_main.manager.saveSplashInfo
import com.ralnenor.module_main.model.AppInfoModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Any other status is ignored, so the call does nothing for that state.
 */
private fun ResultData<AppInfoModel>.saveOnSuccess() {
    if (requestStatus == RequestStatus.SUCCESS) saveSplashInfo(data)
}

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun splashTimeRequest(action: RequestAction<AppResult<AppInfoModel>, AppResult<AppInfoModel>>) {
    var result: AppResult<AppInfoModel>? = null

    // A cached result, when there is one, is used instead of the network request
    action.mLoadCache?.invoke()?.let { resultData ->
        Transformations.map(MutableLiveData(resultData.value!!.resultData)) { ResultData.success<AppInfoModel>(it, true) }
            .value
            ?.let {
                it.saveOnSuccess()
                // Returning here skips the network request and both the start and complete steps.
                return
            }
    }

    ResultData.start<AppInfoModel>().saveOnSuccess()

    // Any throwable from the api call other than cancellation is turned into an error response, so
    // this function does not rethrow it.
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of becoming an error
        // response.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    when (response) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            result = action.transformer?.invoke(response.body)
            if (result != null) {
                // The cache is written on the IO dispatcher, and only when the transformed result
                // is not null.
                action.mSaveCache?.also {
                    withContext(Dispatchers.IO) { it.invoke(result) }
                }
            }
            // A null result falls to else and gives AppException(-100, null); codes -1 and
            // 488888888 both become an error with code -1.
            when (result?.code) {
                0 -> ResultData.success<AppInfoModel>(result!!.resultData, false).saveOnSuccess()
                -1, 488888888 -> ResultData.error<AppInfoModel>(AppException(-1, result?.resultMessage)).saveOnSuccess()
                else -> ResultData.error<AppInfoModel>(AppException(result?.resultCode ?: -100, result?.resultMessage)).saveOnSuccess()
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            ResultData.error<AppInfoModel>(response.exception).saveOnSuccess()
        }
    }
    // Reached after every response kind; result is still null for empty or error responses, so
    // complete then carries null data.
    ResultData.complete<AppInfoModel>(result?.resultData).saveOnSuccess()
}
