/*
 * Runs one RequestAction for VideoDetailViewModel and reports the outcome to a callback taking a
 * success flag, the onlyMeSee value and an error message. A cache hit ends the work at once.
 * Otherwise the steps go start, API call, transform, optional cache save, success or error, then
 * complete, each routed through dispatch.
 */
package com.ralnenor.module_main.vm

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

/**
 * 只看自己
 */
suspend fun VideoDetailViewModel.postOnlyMineRequest(action: RequestAction<AppResult<Any>, AppResult<Any>>, callback: (Boolean, Int, String?) -> Unit, onlyMeSee: Int) {
    // Maps each request state onto the loading indicator or the callback
    fun dispatch(data: ResultData<*>) {
        when (data.requestStatus) {
            RequestStatus.START -> showLoading()
            RequestStatus.COMPLETE -> hideLoading()
            RequestStatus.SUCCESS -> callback.invoke(true, onlyMeSee, null)
            RequestStatus.ERROR -> callback.invoke(false, onlyMeSee, data.error?.errorMsg)
            else -> {}
        }
    }

    // A cache hit emits only SUCCESS with the cached flag true, so START and COMPLETE never fire
    // and the loading indicator is not shown.
    val cacheResult = action.mLoadCache?.invoke()?.let { cache ->
        ResultData.success<Any>(cache.value!!.resultData, true)
    }
    if (cacheResult != null) {
        dispatch(cacheResult)
        return
    }

    dispatch(ResultData.start<Any>())

    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    var result: AppResult<Any>? = null
    when (response) {
        is ApiEmptyResponse -> {}
        is ApiSuccessResponse -> {
            // If there is no transformer or it returns null, result stays null and no cache is
            // written. The code check then falls to the last branch and reports code -100 with a
            // null message.
            result = action.transformer?.invoke(response.body)
            if (result != null) {
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(result!!)
                    }
                }
            }
            val code = result?.code
            dispatch(
                when {
                    code == 0 -> ResultData.success(result!!.resultData, false)
                    // Codes -1 and 488888888 both become AppException code -1. Any other non-zero
                    // code uses resultCode, so code 5 with resultCode 7 reports 7.
                    code == -1 || code == 488888888 -> ResultData.error(AppException(-1, result?.resultMessage))
                    else -> ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
                }
            )
        }
        is ApiErrorResponse -> {
            L.e("\u51fa\u9519\u6570\u636e", response.toString())
            dispatch(ResultData.error<Any>(response.exception))
        }
    }
    // COMPLETE follows every non-cache path and hides the loading indicator. An empty response
    // emits only START and COMPLETE, so the callback is never invoked.
    dispatch(ResultData.complete(result?.resultData))
}
