/*
 * Sends an unlike request for either a comment or its first reply, and mirrors the outcome into
 * this view's list item and adapter row. The optional cache loader runs first and ends the call
 * early if it yields data. Otherwise a start state is handled, the network call is wrapped as an
 * ApiResponse, and a success body passes through the transformer and is optionally saved to cache.
 * The result code is then mapped to a ResultData, and a final complete state is handled. Every
 * stage runs the same branch on requestStatus: SUCCESS clears liked, decrements likeCnt and
 * refreshes the row, while ERROR shows a toast.
 */
package com.ralnenor.module_community.view.comment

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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

//取消评论回复点赞
suspend fun CommunityCommentListView.requestUnlikeReply(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    type: Int,
    position: Int
) {
    // When mLoadCache is null, or its invoke returns null, nothing here runs and the network path
    // below is taken.
    action.mLoadCache?.apply {
        // data.value!! throws if the cached holder has no value, so a loader that returns a holder
        // must also fill it.
        invoke()?.let { data ->
            ResultData.success(data.value!!.resultData, true).let { value ->
                when (value.requestStatus) {
                    // The cached result is built with the flag true, so this branch handles cached
                    // data exactly as it handles fresh data.
                    RequestStatus.SUCCESS -> {
                        // For type 0, replies must be non-null and non-empty at position, or these
                        // lines throw; any other type edits the comment itself.
                        if (type == 0) {
                            dataList[position].replies!![0].liked = false
                            // The count is decremented in place, so a likeCnt of 3 becomes 2
                            // before the row is redrawn.
                            dataList[position].replies!![0].likeCnt--
                            mAdapter.notifyItemChanged(position)
                        } else {
                            dataList[position].liked = false
                            dataList[position].likeCnt--
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                    RequestStatus.ERROR -> {
                        // Only the message is shown; the list item is left unchanged on error.
                        ToastUtils.showLong(value.error?.errorMsg)
                    }
                    else -> {

                    }
                }
                // Returns whenever the loader produced a cached result; otherwise execution falls
                // through to the network request.
                return@requestUnlikeReply
            }
        }
    }

    // The start state passes through the same status branch before the request is sent.
    ResultData.start<Any>().apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                    if (type == 0) {
                        dataList[position].replies!![0].liked = false
                        dataList[position].replies!![0].likeCnt--
                        mAdapter.notifyItemChanged(position)
                    } else {
                        dataList[position].liked = false
                        dataList[position].likeCnt--
                        mAdapter.notifyItemChanged(position)
                    }
            }
            RequestStatus.ERROR -> {
                ToastUtils.showLong(error?.errorMsg)
            }
            else -> {

            }
        }
    }


    // Exceptions from the API call other than cancellation are converted into an error response,
    // so failures reach the ApiErrorResponse branch instead of propagating.
    val apiResponse = try {
        // ApiResponse.create turns the raw return value into the empty, error or success case
        // handled below.
        ApiResponse.create(action.api?.invoke())
    } catch (throwable: Throwable) {
        // Rethrowing lets coroutine cancellation stop this call instead of turning it into a
        // toast.
        if (throwable is CancellationException) throw throwable
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    // This stays null on empty and error responses, so the complete state below then carries null
    // data.
    var result: AppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {
        }
        is ApiErrorResponse -> {
            // The error response is logged before its exception is wrapped for display.
            L.e("出错数据", apiResponse.toString())
            ResultData.error<Any>(apiResponse.exception).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        if (type == 0) {
                            dataList[position].replies!![0].liked = false
                            dataList[position].replies!![0].likeCnt--
                            mAdapter.notifyItemChanged(position)
                        } else {
                            dataList[position].liked = false
                            dataList[position].likeCnt--
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                    RequestStatus.ERROR -> {
                        ToastUtils.showLong(error?.errorMsg)
                    }
                    else -> {

                    }
                }
            }
        }
        is ApiSuccessResponse -> {
            // If transformer is null or returns null, result is null and nothing is cached.
            result = action.transformer?.invoke(apiResponse.body)?.also {
                action.mSaveCache?.apply {
                    // The cache write suspends on the IO dispatcher and finishes before the result
                    // code is examined.
                    withContext(Dispatchers.IO) { invoke(it) }
                }
            }

            // Code 0 maps to success with the from-cache flag false. A null result reaches the
            // else branch with code -100.
            when (result?.code) {
                0 -> ResultData.success(result!!.resultData, false)
                // Both of these codes are reported as an AppException with code -1 and the
                // server's message.
                488888888, -1 -> {
                    ResultData.error(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    )
                }
                else -> ResultData.error(
                    AppException(
                        result?.resultCode ?: -100,
                        result?.resultMessage
                    )
                )
            }.apply {

                // Only a code-0 result reaches the SUCCESS branch that updates the item here.
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        if (type == 0) {
                            dataList[position].replies!![0].liked = false
                            dataList[position].replies!![0].likeCnt--
                            mAdapter.notifyItemChanged(position)
                        } else {
                            dataList[position].liked = false
                            dataList[position].likeCnt--
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                    RequestStatus.ERROR -> {
                        ToastUtils.showLong(error?.errorMsg)
                    }
                    else -> {

                    }
                }
            }

        }
    }

    // The complete state follows every non-cached path, including empty and error responses, and
    // carries result data when there is any.
    ResultData.complete(result?.resultData).apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                if (type == 0) {
                    dataList[position].replies!![0].liked = false
                    dataList[position].replies!![0].likeCnt--
                    mAdapter.notifyItemChanged(position)
                } else {
                    dataList[position].liked = false
                    dataList[position].likeCnt--
                    mAdapter.notifyItemChanged(position)
                }
            }
            RequestStatus.ERROR -> {
                ToastUtils.showLong(error?.errorMsg)
            }
            else -> {

            }
        }
    }
}
