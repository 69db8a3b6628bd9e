/*
 * Runs one app-version request from a RequestAction and reports it through onResult and onFail. A
 * result from the cache callback is dispatched and ends the call. Otherwise a start event is sent
 * and the api call runs, and a success body is transformed, saved to cache and mapped by its code
 * to success or error. A complete event carrying the transformed data, or null, is sent last.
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
import com.ralnenor.module_main.model.AppVersionModel
import kotlinx.coroutines.CancellationException
import me.shouheng.utils.stability.L

suspend fun requestAppVersion(
    action: RequestAction<AppResult<AppVersionModel>, AppResult<AppVersionModel>>,
    onResult: (AppVersionModel?) -> Unit,
    onFail: () -> Unit
) {

    // Serve cached data and stop here if the cache yields a result
    action.mLoadCache?.invoke()?.run {
        // The cached value must be non-null, since value!! throws otherwise; the true flag marks
        // the success as coming from cache.
        Transformations.map(MutableLiveData(value!!.resultData)) {
            ResultData.success(it, true)
        }.value?.let {
            dispatch(it, onResult, onFail)
            // Returning here skips the start, network and complete dispatches.
            return
        }
    }

    dispatch(ResultData.start(), onResult, onFail)

    var result: AppResult<AppVersionModel>? = null
    // Any exception from the call other than cancellation becomes an error response, so the when
    // still runs.
    when (val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }) {
        is ApiEmptyResponse -> {

        }
        is ApiErrorResponse -> {
            L.e("出错数据", "${response}")
            dispatch(ResultData.error(response.exception), onResult, onFail)
        }
        is ApiSuccessResponse -> {
            // 解析结果
            result = action.transformer?.invoke(response.body)
            // 缓存数据
            result?.let { action.mSaveCache?.let { cacheMethod -> saveCacheResult(cacheMethod, it) } }

            // Example: code 0 gives a success not marked as cached; -1 or 488888888 gives an error
            // coded -1; code 5 with resultCode 7 gives an error coded 7; a null result or
            // resultCode gives -100.
            val resultData = when (result?.code) {
                0 -> ResultData.success(result!!.resultData, false)
                -1, 488888888 -> ResultData.error(
                    AppException(-1, result?.resultMessage)
                )
                else -> ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
            }
            dispatch(resultData, onResult, onFail)
        }
    }

    dispatch(ResultData.complete(result?.resultData), onResult, onFail)
}

/**
 * Only SUCCESS and ERROR statuses reach a callback; every other status is dropped, and onResult
 * may receive null data.
 */
internal fun dispatch(
    data: ResultData<AppVersionModel>, onResult: (AppVersionModel?) -> Unit, onFail: () -> Unit
) {
    when (data.requestStatus) {
        RequestStatus.SUCCESS -> {
            onResult.invoke(data.data)
        }
        RequestStatus.ERROR -> {
            onFail.invoke()
        }
        else -> {

        }
    }
}
