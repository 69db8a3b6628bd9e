/*
 * Loads one page of favorite activities for ActivityViewModel, trying the cache before the
 * network. If the cache produces a mapped value, it is dispatched as a success and the call ends.
 * Otherwise start is dispatched and the api is called. Its body is mapped by the transformer,
 * saved to the cache when non-null, and reported as a success or an error by its result code, and
 * then complete is dispatched. dispatch is the only path to the model: success rebuilds the item
 * list, error reports the code and message, and any other status is ignored.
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
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.net.entiy.ActivityPage

import me.shouheng.utils.stability.L
import kotlinx.coroutines.CancellationException

internal class FavoriteActivityListRequest(
    private val action: RequestAction<AppResult<ActivityPage?>?, AppResult<ActivityPage?>?>,
    private val model: ActivityViewModel,
) {

    suspend operator fun invoke() {
        // 读取缓存
        val cacheResult = action.mLoadCache?.invoke()
        val cacheResultTransform = cacheResult?.let {
            Transformations.map(MutableLiveData(it.value!!.resultData)) { data ->
                ResultData.success(data, true)
            }
        }
        // The cache path skips start and complete, so the model only gets the success callback.
        if (cacheResultTransform?.value != null) {
            dispatch(cacheResultTransform.value!!)
            return
        }
        dispatch(ResultData.start())
        // 读取网络
        val response: ApiResponse<AppResult<ActivityPage?>?> = try {
            val responseData: AppResult<ActivityPage?>? = action.api?.invoke()
            ApiResponse.create(responseData)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val exception = ExceptionHandle.handleException(e)
            // Every failure other than cancellation, including one thrown by the api call, is
            // turned into an error response, so invoke never throws for network errors.
            ApiResponse.create(exception)
        }
        // 处理网络返回结果
        var result: AppResult<ActivityPage?>? = null
        // An empty response dispatches nothing and leaves result null, so complete carries null
        // data.
        when (response) {
            is ApiEmptyResponse -> {
            }
            is ApiSuccessResponse -> {
                result = action.transformer?.invoke(response.body)
                if (result != null) {
                    // The save suspends on the IO dispatcher, so the cache is written before
                    // handleResult reports the success.
                    action.mSaveCache?.let { JoinActivityCacheSaver(it, result).invoke() }
                }
                handleResult(result)
            }
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                dispatch(ResultData.error(response.exception))
            }
        }
        dispatch(ResultData.complete(result?.resultData))
    }

    private fun handleResult(result: AppResult<ActivityPage?>?) {
        when (result?.code) {
            0 -> {
                dispatch(ResultData.success(result.resultData, false))
            }
            // these codes are reported with error code -1
            -1, 488888888 -> {
                dispatch(ResultData.error(AppException(-1, result.resultMessage)))
            }
            else -> {
                // A null result ends up here and is reported with code -100 and a null message.
                dispatch(ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage)))
            }
        }
    }

    private fun dispatch(data: ResultData<ActivityPage?>) {
        if (data.requestStatus == RequestStatus.SUCCESS) {
            val activityList = mutableListOf<CommunityActivityModel>()
            // Null or empty content still gives an empty list to onLoadListSuccess, and entries
            // without topicActivity or activity are skipped.
            data.data?.content?.takeIf { it.isNotEmpty() }?.forEach {
                it.topicActivity?.activity?.let { a ->
                    model.getActivityItem(activityList, it, a)
                }
            }
            model.onLoadListSuccess(activityList)
        } else if (data.requestStatus == RequestStatus.ERROR) {
            model.onLoadError(data.error?.errCode, data.error?.errorMsg)
        }
    }
}
