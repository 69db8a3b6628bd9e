package com.ralnenor.module_community.vm

import androidx.lifecycle.LiveData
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
import com.ralnenor.module_community.model.FollowStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * Runs one follow-circle request for uuid, reporting only success and error to the view model's
 * follow LiveData.
 */
class PostCircleFollowRequest(
        private val action: RequestAction,
        private val model: AllCommunityViewModel,
        private val uuid: String
) {
    suspend fun run() {
        var result: AppResult?

        // 获取缓存
        if (action.mLoadCache != null) {
            // A non-null cache value makes this throw on the !! below; a present cache ends the
            // run without any network request.
            val cacheLiveData =
                    action.mLoadCache?.invoke() as LiveData<AppResult>?
            if (cacheLiveData != null) {
                // 格式转换
                val cacheResult =
                        cacheLiveData.value!!.resultData
                val cacheData: LiveData<ResultData> =
                        Transformations.map(MutableLiveData(cacheResult)) { ResultData.success(it, true) }
                // Transformations.map leaves the value null until observed, so this branch is only
                // taken if the mapped value is already set.
                if (cacheData.value != null) {
                    handleFollow(cacheData.value!!)
                    return
                }
            }
        }

        // 开始请求
        handleFollow(ResultData.start())
        // Any thrown exception becomes an error response, so run never throws from the api call
        // itself.
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        // 处理响应
        when (response) {
            is ApiEmptyResponse -> {
                result = null
            }
            is ApiSuccessResponse -> {
                // data 转换
                result =
                        (action.transformer?.invoke(response.body)) as AppResult?
                // 存入缓存
                val saveCache = action.mSaveCache
                // Only a non-null transformed result is cached; the write runs on Dispatchers.IO
                // so the callback may do blocking work.
                if (result != null && saveCache != null) {
                    val postCircleFollowSaveCache = PostCircleFollowSaveCache(
                            saveCache,
                            result
                    )
                    withContext(Dispatchers.IO) {
                        postCircleFollowSaveCache.invoke()
                    }
                }
                // 后续流程
                handleResultStatus(result)
            }
            is ApiErrorResponse -> {
                // Error responses skip handleResultStatus and report the exception directly.
                L.e("出错数据", response.toString())
                handleFollow(ResultData.error(response.exception))
                result = null
            }
        }
        // Complete is sent on every network path, but handleFollow ignores it, so it has no effect
        // on observers.
        handleFollow(ResultData.complete(result?.resultData))
    }

    // AppResult 状态判定
    private fun handleResultStatus(appResult: AppResult?) {
        val code = appResult?.code
        // Only code 0 counts as success; a null result or null code is an error.
        if ((code == null || code != 0)) {
            // Codes -1 and 488888888 are both reported with errCode -1; others use resultCode, or
            // -100 when that is null.
            if (code != null && code == -1 || (code != null && code == 488888888)) {
                handleFollow(
                        ResultData.error(
                                AppException(
                                        -1,
                                        appResult?.resultMessage
                                )
                        )
                )
            } else {
                handleFollow(
                        ResultData.error(
                                AppException(
                                        appResult?.resultCode ?: -100,
                                        appResult?.resultMessage
                                )
                        )
                )
            }
        } else {
            handleFollow(ResultData.success(appResult!!.resultData, false))
        }
    }

    // 分发关注结果
    private fun handleFollow(resultData: ResultData) {
        // START and COMPLETE states fall through with no effect.
        if (resultData.requestStatus === RequestStatus.SUCCESS) {
            model.followResult.postValue(FollowStatus(this.uuid, true))
        } else if (resultData.requestStatus === RequestStatus.ERROR) {
            val error = resultData.error
            model.onLoadError(error?.errCode, error?.errorMsg)
            model.followError.postValue(error?.errorMsg)
        }
    }
}
