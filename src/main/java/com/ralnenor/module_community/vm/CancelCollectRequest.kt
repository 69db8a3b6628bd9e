/*
 * Runs the cancel-collect request for a post inside CommunityPostViewModel and updates its state
 * from the outcome. If the action's cache loader yields a value whose mapped data is non-null,
 * that value is applied and the call ends early. Otherwise the action's api is invoked and wrapped
 * in an ApiResponse, and its transformed result may be saved to cache. Each handled status either
 * sets postModel.collected to 0 and posts false on collectEvent, or shows the error message as a
 * long toast. A final complete status, built from the result's data, is handled the same way.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.blankj.utilcode.util.ToastUtils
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
import com.ralnenor.module_community.net.communityApiService

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * This is a suspend function, so it must run in a coroutine; the cache save moves itself onto
 * Dispatchers.IO.
 */
internal suspend fun CommunityPostViewModel.cancelCollectRequest(action: RequestAction<AppResult<*>?, AppResult<*>?>) {

    action.mLoadCache?.invoke()?.let {

        // The cached result's resultData goes through CancelCollectSuccessMapper, which wraps it
        // as a success with the flag true.
        val resultData = Transformations.map<Any?, ResultData<Any?>>(
            MutableLiveData<Any?>(it.value!!.resultData),
            CancelCollectSuccessMapper
        )

        if (resultData.value != null) {

            // 成功了
            if (resultData.value!!.requestStatus == RequestStatus.SUCCESS) {
                //取消收藏
                postModel.collected = 0
                collectEvent.postValue(false)
            } else if (resultData.value!!.requestStatus == RequestStatus.ERROR) {
                //失败
                ToastUtils.showLong(resultData.value?.error?.errorMsg)
            }
            // Returning here skips the network call whenever the mapped cache value was present.
            return
        }
    }

    var resultData = ResultData.start<Any?>()

    // 成功了
    if (resultData.requestStatus == RequestStatus.SUCCESS) {
        //取消收藏
        postModel.collected = 0
        collectEvent.postValue(false)
    } else if (resultData.requestStatus == RequestStatus.ERROR) {
        //失败
        ToastUtils.showLong(resultData.error?.errorMsg)
    }

    // Any exception from the api call other than cancellation is turned into an error response, so
    // the when below covers every outcome.
    val response = kotlin.runCatching {
        ApiResponse.create(action.api?.invoke())
    }.getOrElse {
        if (it is CancellationException) throw it
        ApiResponse.create(ExceptionHandle.handleException(it))
    }

    val appResult: AppResult<*>? = when (response) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> {
            // The Ref holds the transformed result, so the IO block reads the same value that this
            // branch returns.
            var result = Ref.ObjectRef<AppResult<*>>()
            result.element = action.transformer?.invoke(response.body)
            action.mSaveCache?.let { saveCache ->
                if (result.element != null) {
                    // Saving happens only when mSaveCache is set and the transformer produced a
                    // non-null result.
                    withContext(Dispatchers.IO) { saveCancelCollectCache(saveCache, result) }
                }
            }

            result.element
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            // The error built from the response exception goes through the same status branches
            // below, and appResult is null in this case.
            resultData = ResultData.error(response.exception)

            // 成功了
            if (resultData.requestStatus == RequestStatus.SUCCESS) {
                //取消收藏
                postModel.collected = 0
                collectEvent.postValue(false)
            } else if (resultData.requestStatus == RequestStatus.ERROR) {
                //失败
                ToastUtils.showLong(resultData.error?.errorMsg)
            }

            null
        }
    }

    // Result codes are only evaluated for a successful response, even when it carries no result
    if (response is ApiSuccessResponse) {
        // appResult can be null here, for example when the transformer returned null; the when
        // then sees a null code and takes the else branch.
        appResult.run {
            when (this?.code) {
                //成功
                0 -> {
                    resultData = ResultData.success(this!!.resultData, false)
                }

                -1, 488888888 -> resultData = ResultData.error(AppException(-1, this?.resultMessage))

                else -> {
                    // Any other code keeps the result's resultCode, falling back to -100 when it
                    // is null. For example, a null appResult gives code -100 with a null message.
                    resultData = ResultData.error(
                        AppException(
                            this?.resultCode ?: -100,
                            this?.resultMessage
                        )
                    )
                }
            }

            resultData.run {

                when (resultData.requestStatus) {

                    RequestStatus.START -> {
                    }
                    // 成功
                    RequestStatus.SUCCESS -> {
                        //取消收藏
                        postModel.collected = 0
                        collectEvent.postValue(false)
                    }

                    // 失败
                    RequestStatus.ERROR -> {
                        //失败
                        ToastUtils.showLong(resultData.error?.errorMsg)

                    }
                    else -> {
                    }
                }
            }
        }
    }

    // The complete status uses the result's data, or null when there was no result, and is handled
    // whatever the earlier outcome was.
    resultData = ResultData.complete(appResult?.resultData)
    resultData.run {

        when (resultData.requestStatus) {

            RequestStatus.START -> {
            }
            // 成功
            RequestStatus.SUCCESS -> {
                //取消收藏
                postModel.collected = 0
                collectEvent.postValue(false)
            }

            // 失败
            RequestStatus.ERROR -> {
                //失败
                ToastUtils.showLong(resultData.error?.errorMsg)

            }

            else -> {
            }
        }
    }
}

/**
 * Calls delCollectPost on the community service with postModel.postId and returns its AppResult.
 */
internal suspend fun CommunityPostViewModel.cancelCollectApi(): AppResult<*> {
    return communityApiService().delCollectPost(postModel.postId)
}
