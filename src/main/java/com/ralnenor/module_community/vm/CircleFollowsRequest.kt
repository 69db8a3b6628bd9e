/*
 * Loads the circle follow list for AllCommunityViewModel, serving a cached AppResult when the
 * action provides one and otherwise calling the api. Each stage (cache hit, start, success, error,
 * complete) is wrapped in a ResultData and posted to circleFollowStatus only when its status is
 * SUCCESS and it holds data. The network path converts the raw response with ApiResponse.create,
 * maps it with action.transformer, saves it through mSaveCache on the IO dispatcher, and ends with
 * a complete stage.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.LogUtils
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.entiy.CircleFollowEntity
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

suspend inline fun AllCommunityViewModel.requestCircleFollows(action: RequestAction<AppResult<List<CircleFollowEntity>?>, AppResult<List<CircleFollowEntity>?>>) {
    // A null mLoadCache, or a null return from it, skips the cache and goes on to the network
    // request.
    val cache = action.mLoadCache?.invoke()
    if (cache != null) {
        // A non-null cache must carry a non-null value, or the !! throws before any request is
        // made.
        val cacheLiveData = MutableLiveData(cache.value!!.resultData)
        val transformCacheLiveData = MutableLiveData(
            ResultData.success(cacheLiveData.value, true)
        )
        // The cached result is wrapped directly, so a cache hit posts it and returns early.
        if (transformCacheLiveData.value != null) {
            transformCacheLiveData.value!!.apply {
                if (requestStatus == RequestStatus.SUCCESS) {
                    LogUtils.d("请求成功")
                    data?.let {
                        circleFollowStatus.postValue(it)
                    }
                }
            }
            return
        }
    }
    // The start stage is posted only if its status is SUCCESS and it holds data.
    val start = ResultData.start<List<CircleFollowEntity>?>()
    start.apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            LogUtils.d("请求成功")
            data?.let {
                circleFollowStatus.postValue(it)
            }
        }
    }

    // Any exception from the api call other than cancellation becomes an error response instead of
    // escaping the coroutine.
    val apiResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine still stops it instead of being
        // reported as an error.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // result is the transformed AppResult on success and null for empty or error responses; the
    // ResultData objects built inside the branches are used only for posting.
    val result = when (apiResponse) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiSuccessResponse -> {
            // A null transformer makes appResult null, which leads to the error branch.
            action.transformer?.invoke(apiResponse.body)?.apply {
                // The cache is written before the code check, so results with a non-zero code are
                // saved too.
                action.mSaveCache?.let {
                    //保存缓存
                    withContext(Dispatchers.IO) {
                        it(this@apply)
                    }
                }
            }.also { appResult ->
                if (appResult?.code == 0) {
                    // Passes false as the second argument, where the cache path passes true.
                    ResultData.success(appResult!!.resultData, false).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            LogUtils.d("请求成功")
                            data?.let {
                                circleFollowStatus.postValue(it)
                            }
                        }
                    }
                } else {
                    // A missing result is reported with code -100
                    ResultData.error<List<CircleFollowEntity>?>(
                        AppException(
                            when (appResult?.code) {
                                -1, 488888888 -> {
                                    -1
                                }
                                else -> {
                                    // Codes -1 and 488888888 both report -1; any other code
                                    // reports resultCode, e.g. code 5 with resultCode 7 reports 7.
                                    appResult?.resultCode ?: -100
                                }
                            }, appResult?.resultMessage
                        )
                    ).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            LogUtils.d("请求成功")
                            data?.let {
                                circleFollowStatus.postValue(it)
                            }
                        }
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            ResultData.error<List<CircleFollowEntity>?>(apiResponse.exception).apply {
                if (requestStatus == RequestStatus.SUCCESS) {
                    LogUtils.d("请求成功")
                    data?.let {
                        circleFollowStatus.postValue(it)
                    }
                }
            }
            // The error branch yields null, so the final complete stage carries no data.
            null
        }
    }

    // Runs after every network path with the AppResult's resultData or null, posting under the
    // same SUCCESS-and-data rule.
    ResultData.complete(result?.resultData).apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            LogUtils.d("请求成功")
            data?.let {
                circleFollowStatus.postValue(it)
            }
        }
    }

}
