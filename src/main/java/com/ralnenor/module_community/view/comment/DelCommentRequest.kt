/*
 * Deletes a comment through a RequestAction and reflects each stage of the request on the comment
 * list. A value from mLoadCache, when present, is handled in place of the request and ends the
 * call. Otherwise a start marker, the API outcome and a complete marker each pass through the same
 * status handler, in that order. That handler does one of two things. On SUCCESS it removes the
 * row at position, swaps the list and empty-state views according to dataList, reports a -1 count
 * change and shows a toast. On ERROR it toasts the error message.
 */
package com.ralnenor.module_community.view.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.ext.visible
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
import me.shouheng.utils.ktx.gone
import me.shouheng.utils.stability.L

/**
 * position must index an existing row in mAdapter whenever a SUCCESS status is handled, because
 * removeAt is called with it directly. The only thread switch is to Dispatchers.IO while saving
 * the cache.
 */
suspend fun CommunityCommentListView.delCommentRequest(action: RequestAction<AppResult<Any>, AppResult<Any>>, position: Int) {
    // mLoadCache is optional. If it is null, or it returns null, execution falls through to the
    // start marker and network path below.
    action.mLoadCache?.invoke()
            ?.let { liveCache ->
                val cacheValue = liveCache.value!!
                // The cached resultData is rewrapped with true as the second argument, whereas a
                // fresh server success with code 0 passes false.
                MutableLiveData(ResultData.success(cacheValue.resultData, true))
                        .apply {
                            // a cached result short-circuits the request
                            if (this.value != null) {
                                this.value?.apply {
                                    when (requestStatus) {
                                        RequestStatus.SUCCESS -> {
                                            mAdapter.removeAt(position)
                                            // This is checked after the removal. For example, a
                                            // dataList size of 0 hides mCommentRecycle and shows
                                            // noCommentRl, while a size of 2 does the reverse.
                                            if (dataList.size > 0) {
                                                mCommentRecycle.visible()
                                                noCommentRl.gone()
                                            } else {
                                                mCommentRecycle.gone()
                                                noCommentRl.visible()
                                            }
                                            // Reports a change of -1; nothing is notified when
                                            // mInterface is null.
                                            mInterface?.onNumChanged(-1)
                                            ToastUtils.showLong("删除成功")
                                        }
                                        // A null errorMsg is passed to the toast unchanged.
                                        RequestStatus.ERROR -> ToastUtils.showLong(error?.errorMsg)
                                        else -> {
                                        }
                                    }
                                }
                                // Returning here skips the start marker, the API call, the cache
                                // save and the complete marker.
                                return
                            }
                        }
            }
    // The start marker goes through the same handler. Its effect depends on the status that
    // ResultData.start sets, and only SUCCESS or ERROR change the UI.
    ResultData.start<Any>().apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                mAdapter.removeAt(position)
                if (dataList.size > 0) {
                    mCommentRecycle.visible()
                    noCommentRl.gone()
                } else {
                    mCommentRecycle.gone()
                    noCommentRl.visible()
                }
                mInterface?.onNumChanged(-1)
                ToastUtils.showLong("删除成功")
            }
            RequestStatus.ERROR -> ToastUtils.showLong(error?.errorMsg)
            else -> {
            }
        }

    }
    // Holds the transformed success body so that the complete marker can carry its resultData. It
    // stays null for empty or error responses.
    var result: AppResult<Any>? = null

    // Any Throwable other than cancellation from building or running the call is turned into an
    // ApiResponse through ExceptionHandle, so errors reach the when below instead of leaving this function.
    val response = try {
        // If action.api is null, ApiResponse.create receives null.
        val creator = action.api?.invoke()
        ApiResponse.create(creator)
    } catch (e: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine stops here instead of being
        // reported as an error.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // An empty response shows nothing at this stage and goes straight on to the complete marker.
    when (response) {
        is ApiEmptyResponse -> {
        }

        is ApiSuccessResponse -> {
            // The transformer is optional. Without one, transResult is null, nothing is cached,
            // and the else branch below builds an error with code -100.
            val transResult = action.transformer?.invoke(response.body)
            if (transResult != null) {
                action.mSaveCache?.run {
                    // The save runs on Dispatchers.IO and is awaited, so the UI handling below
                    // starts only after invoke returns.
                    withContext(Dispatchers.IO) {
                        invoke(transResult)
                    }
                }
            }
            result = transResult
            // Code 0 becomes a success, while -1 and 488888888 both become errors with code -1.
            // Any other value, including a null transResult, becomes an error built from
            // resultCode.
            when (transResult?.code) {
                0 -> {
                    //成功
                    ResultData.success(transResult.resultData, false).apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                mAdapter.removeAt(position)
                                if (dataList.size > 0) {
                                    mCommentRecycle.visible()
                                    noCommentRl.gone()
                                } else {
                                    mCommentRecycle.gone()
                                    noCommentRl.visible()
                                }
                                mInterface?.onNumChanged(-1)
                                ToastUtils.showLong("删除成功")
                            }
                            RequestStatus.ERROR -> ToastUtils.showLong(error?.errorMsg)
                            else -> {
                            }
                        }
                    }
                }
                -1 -> {
                    ResultData.error<Any>(AppException(-1, transResult.resultMessage)).apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                mAdapter.removeAt(position)
                                if (dataList.size > 0) {
                                    mCommentRecycle.visible()
                                    noCommentRl.gone()
                                } else {
                                    mCommentRecycle.gone()
                                    noCommentRl.visible()
                                }
                                mInterface?.onNumChanged(-1)
                                ToastUtils.showLong("删除成功")
                            }
                            RequestStatus.ERROR -> ToastUtils.showLong(error?.errorMsg)
                            else -> {
                            }
                        }
                    }
                }
                488888888 -> {
                    ResultData.error<Any>(AppException(-1, transResult.resultMessage)).apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                mAdapter.removeAt(position)
                                if (dataList.size > 0) {
                                    mCommentRecycle.visible()
                                    noCommentRl.gone()
                                } else {
                                    mCommentRecycle.gone()
                                    noCommentRl.visible()
                                }
                                mInterface?.onNumChanged(-1)
                                ToastUtils.showLong("删除成功")
                            }
                            RequestStatus.ERROR -> ToastUtils.showLong(error?.errorMsg)
                            else -> {
                            }
                        }
                    }
                }
                else -> {
                    // Reads resultCode rather than code, and falls back to -100 when transResult
                    // is null.
                    ResultData.error<Any>(
                            AppException(
                                    transResult?.resultCode
                                            ?: -100, transResult?.resultMessage
                            )
                    ).apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                mAdapter.removeAt(position)
                                if (dataList.size > 0) {
                                    mCommentRecycle.visible()
                                    noCommentRl.gone()
                                } else {
                                    mCommentRecycle.gone()
                                    noCommentRl.visible()
                                }
                                mInterface?.onNumChanged(-1)
                                ToastUtils.showLong("删除成功")
                            }
                            RequestStatus.ERROR -> ToastUtils.showLong(error?.errorMsg)
                            else -> {
                            }
                        }
                    }
                }
            }
        }

        is ApiErrorResponse -> {
            // Logs the whole error response before its exception is wrapped for the handler.
            L.e("出错数据", response.toString())
            ResultData.error<Any>(response.exception).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        mAdapter.removeAt(position)
                        if (dataList.size > 0) {
                            mCommentRecycle.visible()
                            noCommentRl.gone()
                        } else {
                            mCommentRecycle.gone()
                            noCommentRl.visible()
                        }
                        mInterface?.onNumChanged(-1)
                        ToastUtils.showLong("删除成功")
                    }
                    RequestStatus.ERROR -> ToastUtils.showLong(error?.errorMsg)
                    else -> {
                    }
                }
            }
        }
    }
    // Runs last on the network path, carrying result?.resultData, which is null unless a success
    // body was transformed.
    ResultData.complete(result?.resultData).apply {
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                mAdapter.removeAt(position)
                if (dataList.size > 0) {
                    mCommentRecycle.visible()
                    noCommentRl.gone()
                } else {
                    mCommentRecycle.gone()
                    noCommentRl.visible()
                }
                mInterface?.onNumChanged(-1)
                ToastUtils.showLong("删除成功")
            }
            RequestStatus.ERROR -> ToastUtils.showLong(error?.errorMsg)
            else -> {
            }
        }
    }
}
