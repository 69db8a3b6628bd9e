/*
 * Deletes a reply under a comment and reflects the outcome in a CommunityCommentListView. A
 * non-null value from the request's mLoadCache is handled first and ends the call. Otherwise the
 * api lambda runs, its response is wrapped by ApiResponse.create, turned into an AppResult by the
 * transformer, optionally saved through mSaveCache, and mapped to a ResultData by its code. Each
 * ResultData built along the way, including the start and complete markers, goes through the same
 * status dispatch: SUCCESS edits the list, updates visibility, notifies the listener and shows a
 * toast, while ERROR shows the error message. type selects whether one nested reply or the whole
 * row at position is removed, so position must be a valid index into listView.dataList.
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
 * Must run inside a coroutine whose context may touch views, since the adapter and views are
 * changed directly; only the cache write is moved to Dispatchers.IO.
 */
private suspend fun delReplyRequest(
    request: RequestAction<AppResult<*>, AppResult<*>>,
    listView: CommunityCommentListView,
    type: Int,
    position: Int
) {
    // A cached result, when present, is handled instead of the network request
    request.mLoadCache?.invoke()?.also { cacheData ->
        val cacheLiveData = MutableLiveData(ResultData.success(cacheData.value!!.resultData, true))
        if (cacheLiveData.value != null) {
            when (cacheLiveData.value!!.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // With type 0 the reply sits inside the comment at position: for example
                    // replyCount 3 becomes 2, the first element of its replies list is removed,
                    // and only that row is rebound. Any other type removes the whole row through
                    // the adapter.
                    if (type == 0) {
                        listView.dataList[position].replyCount--
                        listView.dataList[position].replies!!.remove(listView.dataList[position].replies!![0])
                        listView.mAdapter.notifyItemChanged(position)
                    } else {
                        listView.mAdapter.removeAt(position)
                    }
                    // Picks the list or the empty placeholder from the size after removal; for
                    // example, deleting the only row leaves size 0, which hides mCommentRecycle
                    // and shows noCommentRl.
                    if (listView.dataList.size > 0) {
                        listView.mCommentRecycle.visible()
                        listView.noCommentRl.gone()
                    } else {
                        listView.mCommentRecycle.gone()
                        listView.noCommentRl.visible()
                    }
                    // The listener is optional; when it is set, it is told the count changed by
                    // -1.
                    if (listView.mInterface != null) {
                        listView.mInterface!!.onNumChanged(-1)
                    }
                    ToastUtils.showLong("删除成功")
                }
                RequestStatus.ERROR -> {
                    ToastUtils.showLong(cacheLiveData.value!!.error?.errorMsg)
                }
                else -> {}
            }
            // Returning here keeps a cached result from also triggering the network call.
            return
        }
    }

    // The start marker is dispatched like any other result, so it edits the list or toasts only if
    // ResultData.start carries SUCCESS or ERROR; any other status falls through to the empty
    // branch.
    val startResult = ResultData.start<Any>()
    when (startResult.requestStatus) {
        RequestStatus.SUCCESS -> {
            if (type == 0) {
                listView.dataList[position].replyCount--
                listView.dataList[position].replies!!.remove(listView.dataList[position].replies!![0])
                listView.mAdapter.notifyItemChanged(position)
            } else {
                listView.mAdapter.removeAt(position)
            }
            // In this branch an empty list leaves the visibility of mCommentRecycle and
            // noCommentRl unchanged.
            if (listView.dataList.size > 0) {
                listView.mCommentRecycle.visible()
                listView.noCommentRl.gone()
            }
            if (listView.mInterface != null) {
                listView.mInterface!!.onNumChanged(-1)
            }
            ToastUtils.showLong("删除成功")
        }
        RequestStatus.ERROR -> {
            ToastUtils.showLong(startResult.error?.errorMsg)
        }
        else -> {}
    }

    // Any failure of the api lambda, except cancellation, is converted by ExceptionHandle and
    // wrapped as an ApiResponse, so the when below always receives a response object.
    val netResult = try {
        ApiResponse.create(request.api?.invoke())
    } catch (e: Throwable) {
        // Rethrowing cancellation lets the enclosing coroutine stop instead of reporting the
        // cancel as a failed delete.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // Stays null for an empty response, a failed call or a missing transformer; the final complete
    // step reads it.
    var mResult: AppResult<*>? = null
    when (netResult) {
        is ApiEmptyResponse -> {}
        is ApiSuccessResponse -> {
            // A missing transformer yields null, which later falls into the else branch with
            // errCode -100.
            mResult = request.transformer?.invoke(netResult.body)
            mResult?.let { result ->
                request.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(result)
                    }
                }
            }

            // Code 0 is handled as success. -1 and 488888888 become an AppException with errCode
            // -1. Any other code, or a null result, keeps its own resultCode, or -100 when none is
            // present.
            when (mResult?.code) {
                0 -> {
                    val successResult = ResultData.success(mResult!!.resultData, false)
                    when (successResult.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            if (type == 0) {
                                listView.dataList[position].replyCount--
                                listView.dataList[position].replies!!.remove(listView.dataList[position].replies!![0])
                                listView.mAdapter.notifyItemChanged(position)
                            } else {
                                listView.mAdapter.removeAt(position)
                            }
                            if (listView.dataList.size > 0) {
                                listView.mCommentRecycle.visible()
                                listView.noCommentRl.gone()
                            } else {
                                listView.mCommentRecycle.gone()
                                listView.noCommentRl.visible()
                            }
                            if (listView.mInterface != null) {
                                listView.mInterface!!.onNumChanged(-1)
                            }
                            ToastUtils.showLong("删除成功")
                        }
                        RequestStatus.ERROR -> {
                            ToastUtils.showLong(successResult.error?.errorMsg)
                        }
                        else -> {}
                    }
                }

                -1, 488888888 -> {
                    val errorResult = ResultData.error<Any>(
                        AppException(
                            errCode = -1,
                            errorMsg = mResult?.resultMessage
                        )
                    )
                    // This is dispatched with the same branches as success; if the error result
                    // carries ERROR, the toast shows the server's resultMessage.
                    when (errorResult.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            if (type == 0) {
                                listView.dataList[position].replyCount--
                                listView.dataList[position].replies!!.remove(listView.dataList[position].replies!![0])
                                listView.mAdapter.notifyItemChanged(position)
                            } else {
                                listView.mAdapter.removeAt(position)
                            }
                            if (listView.dataList.size > 0) {
                                listView.mCommentRecycle.visible()
                                listView.noCommentRl.gone()
                            }
                            if (listView.mInterface != null) {
                                listView.mInterface!!.onNumChanged(-1)
                            }
                            ToastUtils.showLong("删除成功")
                        }
                        RequestStatus.ERROR -> {
                            ToastUtils.showLong(errorResult.error?.errorMsg)
                        }
                        else -> {}
                    }
                }

                else -> {
                    // For example, resultCode 5 with message m gives AppException(5, m), while a
                    // null mResult gives errCode -100 and a null message.
                    val errorResult = ResultData.error<Any>(
                        AppException(
                            errCode = mResult?.resultCode ?: -100,
                            errorMsg = mResult?.resultMessage
                        )
                    )
                    when (errorResult.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            if (type == 0) {
                                listView.dataList[position].replyCount--
                                listView.dataList[position].replies!!.remove(listView.dataList[position].replies!![0])
                                listView.mAdapter.notifyItemChanged(position)
                            } else {
                                listView.mAdapter.removeAt(position)
                            }
                            if (listView.dataList.size > 0) {
                                listView.mCommentRecycle.visible()
                                listView.noCommentRl.gone()
                            }
                            if (listView.mInterface != null) {
                                listView.mInterface!!.onNumChanged(-1)
                            }
                            ToastUtils.showLong("删除成功")
                        }
                        RequestStatus.ERROR -> {
                            ToastUtils.showLong(errorResult.error?.errorMsg)
                        }
                        else -> {}
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            // Logs the whole error response before its exception is wrapped into an error result.
            L.e("出错数据", netResult.toString())
            val errorResult = ResultData.error<Any>(
                netResult.exception
            )
            when (errorResult.requestStatus) {
                RequestStatus.SUCCESS -> {
                    if (type == 0) {
                        listView.dataList[position].replyCount--
                        listView.dataList[position].replies!!.remove(listView.dataList[position].replies!![0])
                        listView.mAdapter.notifyItemChanged(position)
                    } else {
                        listView.mAdapter.removeAt(position)
                    }
                    if (listView.dataList.size > 0) {
                        listView.mCommentRecycle.visible()
                        listView.noCommentRl.gone()
                    }
                    if (listView.mInterface != null) {
                        listView.mInterface!!.onNumChanged(-1)
                    }
                    ToastUtils.showLong("删除成功")
                }
                RequestStatus.ERROR -> {
                    ToastUtils.showLong(errorResult.error?.errorMsg)
                }
                else -> {}
            }
        }
    }

    // Runs after every network outcome, whether empty, success or error, carrying mResult's
    // resultData, which is null when mResult is null. It repeats the same dispatch, so a SUCCESS
    // status here runs the list edit, listener call and toast a further time.
    ResultData.complete(mResult?.resultData).let { mResultData ->
        when (mResultData.requestStatus) {
            RequestStatus.SUCCESS -> {
                if (type == 0) {
                    listView.dataList[position].replyCount--
                    listView.dataList[position].replies!!.remove(listView.dataList[position].replies!![0])
                    listView.mAdapter.notifyItemChanged(position)
                } else {
                    listView.mAdapter.removeAt(position)
                }
                if (listView.dataList.size > 0) {
                    listView.mCommentRecycle.visible()
                    listView.noCommentRl.gone()
                }
                if (listView.mInterface != null) {
                    listView.mInterface!!.onNumChanged(-1)
                }
                ToastUtils.showLong("删除成功")
            }
            RequestStatus.ERROR -> {
                ToastUtils.showLong(mResultData.error?.errorMsg)
            }
            else -> {}
        }
    }
}
