/*
 * Runs one paged circle-activities load and reports its stages to the view model. If the action
 * supplies a cached result, that result is dispatched and the call ends. Otherwise it dispatches
 * start, calls the action's api and wraps the outcome or any exception as an ApiResponse. It then
 * transforms and caches success bodies and maps result codes to success or error. It ends by
 * dispatching complete.
 */
package com.ralnenor.module_community.vm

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
import com.ralnenor.module_community.net.communityDetailActCovert
import com.ralnenor.module_community.net.entiy.ActivityPage

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

suspend fun CommunityDetailListViewModel.getCircleActivitiesRequest(
        action: RequestAction<AppResult<ActivityPage>, AppResult<ActivityPage>>,
        model: CommunityDetailListViewModel) {
    // Only SUCCESS (with non-null data, converted first) and ERROR statuses reach the model; any
    // other status, such as the start and complete calls below, is dropped here.
    suspend fun dispatchResultData(it: ResultData<ActivityPage>) {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            it.data?.also {
                val activityPage = communityDetailActCovert(it)
                model.onLoadListSuccess(activityPage)
            }
        } else if (it.requestStatus == RequestStatus.ERROR) {
            model.onLoadError(it.error?.errCode, it.error?.errorMsg)
        }
    }

    // mLoadCache方法不是一定有的，因此，只有在该方法存在，且存在缓存时，我们才将缓存抛出去，否则，继续向下
    // 请求数据
    val cachedResultData = action.mLoadCache?.invoke()?.let {
        // Cached data is dispatched with the flag true, whereas network success passes false.
        ResultData.success(it.value!!.resultData, true)
    }

    // A cache hit returns early, so no network request is made for this call.
    if (cachedResultData != null) {
        dispatchResultData(cachedResultData)
        return
    }

    // Start is dispatched before the api call.
    dispatchResultData(ResultData.start())

    // 2、请求逻辑
    val response = try {
        val httpResult = action.api?.invoke()

        // create classifies the raw result as an empty, success or error response.
        ApiResponse.create(httpResult)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation still propagates instead of becoming
        // an error response.
        throw e
    } catch (e: Throwable) {
        // Any other exception thrown by the api call is turned into an error response and does not
        // leave this function.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // 3、结果处理
    var appResult: AppResult<ActivityPage>? = null
    // An empty response leaves appResult null, so only complete with null data follows.
    @Suppress("UNCHECKED_CAST")
    when (response) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            // 3.1、转换结果，没有 transformer 时结果为空
            appResult = action.transformer?.invoke(response.body)

            // The result is saved on the IO dispatcher before its code is checked, so results with
            // error codes are cached too.
            appResult?.let {
                // 存储数据缓存
                action.mSaveCache?.also { callback ->
                    withContext(Dispatchers.IO) {
                        saveCacheResult(callback, it)
                    }
                }
            }

            // 3.2、抛出接口错误码
            when (appResult?.code) {
                // A null appResult (for example with no transformer) falls to else and reports
                // code -100.
                0 -> {
                    dispatchResultData(ResultData.success(appResult!!.resultData, false))
                }
                -1, 488888888 -> {
                    // Codes -1 and 488888888 are both reported as code -1 with the server's
                    // message.
                    dispatchResultData(ResultData.error(AppException(-1, appResult?.resultMessage)))
                }
                else -> {
                    // 3.3、抛出业务错误
                    dispatchResultData(ResultData.error(AppException(appResult?.resultCode
                            ?: -100, appResult?.resultMessage)))
                }
            }
        }
        is ApiErrorResponse -> {
            // The error response is logged before its exception is dispatched.
            L.e("出错数据", response.toString())
            dispatchResultData(ResultData.error(response.exception))
        }
    }

    // 4、请求状态
    dispatchResultData(ResultData.complete(appResult?.resultData))
}
