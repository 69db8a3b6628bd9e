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
import com.ralnenor.module_community.model.FollowStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Maps a request result onto the view model's follow streams. Only SUCCESS and ERROR post
 * anything, and every success reports the uuid as followed; start and complete states are ignored.
 */
private fun MyFollowCommunityViewModel.postFollowStatus(data: ResultData<*>, uuid: String) {
    when (data.requestStatus) {
        RequestStatus.SUCCESS -> {
            followResult.postValue(
                FollowStatus(
                    uuid,
                    true
                )
            )
        }

        RequestStatus.ERROR -> {
            followError.postValue(data.error?.errorMsg)
        }

        else -> {}
    }
}

suspend fun MyFollowCommunityViewModel.postCircleFollowRequest(
    action: RequestAction,
    uuid: String
) {
    // A cached result, when available, is posted instead of making the request
    action.mLoadCache?.invoke()?.let { liveData ->
        val cacheResult = Transformations.map(MutableLiveData(liveData.value!!.resultData)) {
            ResultData.success(it, true)
        }
        cacheResult.value?.let {
            postFollowStatus(it, uuid)
            return
        }
    }
    // The start state is posted but dropped by postFollowStatus, so this call has no visible
    // effect.
    postFollowStatus(ResultData.start(), uuid)
    val response = try {
        val apiResult = action.api?.invoke()
        // A null api lambda yields a null result, which ApiResponse.create may turn into the
        // empty-response branch.
        ApiResponse.create(apiResult as AppResult<Any>?)
    } catch (throwable: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    // For a success, result is the transformer output, and the cache is saved on the IO dispatcher
    // before any status is posted. With no transformer, result stays null and the error branch
    // below reports code -100.
    val result = when (response) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> {
            (action.transformer?.invoke(response.body) as AppResult<*>?)?.also { transformed ->
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(transformed)
                    }
                }
            }
        }

        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            postFollowStatus(ResultData.error(response.exception), uuid)
            null
        }
    }
    if (response is ApiSuccessResponse) {
        // Code 0 is success. Both -1 and 488888888 are reported as code -1 with the server
        // message, and any other code keeps its own resultCode.
        when (result?.code) {
            0 -> postFollowStatus(
                ResultData.success(
                    result?.resultData,
                    false
                ), uuid
            )

            -1, 488888888 -> {
                postFollowStatus(
                    ResultData.error(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    ), uuid
                )
            }

            else -> {
                postFollowStatus(
                    ResultData.error(
                        AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                    ), uuid
                )
            }
        }
    }
    // Always reached after a network attempt, but the complete state is ignored by
    // postFollowStatus.
    postFollowStatus(ResultData.complete(result?.resultData), uuid)
}
