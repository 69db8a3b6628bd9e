/*
 * Loads a page of comments, or the replies under one comment, into a CommentListView and moves the
 * view through each request state. requestCommentListData either delivers a cached result and
 * stops, or reports START, calls the api, turns the response into SUCCESS or ERROR, and ends with
 * COMPLETE. handleStatus is the single place that changes the view: it works on the view's mList,
 * mShowList, adapter, refresh layout and empty-state view, splitting each state by whether the
 * request was for replies.
 */
package com.ralnenor.lib_common.view.comment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.base.BaseAppResult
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
 * isFirst clears the list before adding, as for a first load or a refresh; cId names the comment
 * whose load-more row shows progress, and cPId the section the replies go into.
 */
suspend fun CommentListView.requestCommentListData(
    requestAction: RequestAction<AppResult<MutableList<CommentModel>>, AppResult<MutableList<CommentModel>>>,
    isReply: Boolean = false,
    cId: String? = null,
    isFirst: Boolean,
    cPId: String? = null
) {
    // A loadCache whose LiveData already holds a value short-circuits the request; the cached body
    // is wrapped as a success marked as from cache.
    val cache = requestAction.mLoadCache?.invoke()?.value?.let {
        ResultData.success(it.resultData as List<CommentModel>?, true)
    }

    // A cached result is delivered instead of requesting the server
    if (cache != null) {
        handleStatus(cache, isReply, isFirst, cId, cPId)
        return
    }

    handleStatus(ResultData.start(), isReply, isFirst, cId, cPId)
    // Cancellation is rethrown so the coroutine stops; any other throwable becomes an error
    // response through ExceptionHandle, so a failed call still reaches the COMPLETE step.
    val apiResponse = try {
        ApiResponse.create(requestAction.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var baseAppResult: BaseAppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {
            // an empty main list is delivered as an empty result
            if (!isReply) {
                handleStatus(ResultData.success(emptyList<CommentModel>(), false), isReply, isFirst, cId, cPId)
            }
        }
        is ApiSuccessResponse -> {
            // The transformed result is written through saveCache on the IO dispatcher, and this
            // call resumes once the write returns.
            baseAppResult = requestAction.transformer?.invoke(apiResponse.body)
            baseAppResult?.let { appResult ->
                requestAction.mSaveCache?.let { cache ->
                    withContext(Dispatchers.IO) {
                        cache(appResult)
                    }
                }
            }

            // A null transformed result and an unsuccessful code both become an error; a null
            // result gives code -100 and a null message.
            if (baseAppResult != null && baseAppResult.isResultSuccess()) {
                handleStatus(
                    ResultData.success(baseAppResult.resultData as List<CommentModel>?, false),
                    isReply, isFirst, cId, cPId
                )
            } else {
                handleStatus(
                    ResultData.error(
                        AppException(
                            baseAppResult?.resultCode ?: -100,
                            baseAppResult?.resultMessage
                        )
                    ),
                    isReply, isFirst, cId, cPId
                )
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            handleStatus(ResultData.error(apiResponse.exception), isReply, isFirst, cId, cPId)
        }
    }

    // Sent on every path but the cached one, so a reply's loading marker set at START is cleared
    // again.
    handleStatus(
        ResultData.complete(baseAppResult?.resultData as List<CommentModel>?),
        isReply, isFirst, cId, cPId
    )
}

private fun CommentListView.handleStatus(
    result: ResultData<List<CommentModel>>,
    isReply: Boolean,
    isFirst: Boolean,
    cId: String?,
    cPId: String?
) {
    when (result.requestStatus) {
        RequestStatus.SUCCESS -> {
            if (isFirst) {//首次或者刷新
                mList.clear()
            }
            //这个是回复列表数据
            if (isReply) {
                //取消点击更多
                if (cId != null) {
                    // findItemPositionById returns -1 when the comment is not shown; the load-more
                    // flag is turned off before the replies are inserted.
                    if (findItemPositionById(cId) != -1) {
                        mShowList[findItemPositionById(cId)].isShowMore = false
                    }
                }

                insetComments(result.data, findSectionPositionById(cPId ?: ""))

            } else {

                refreshLayout.finishLoadMore()
                val size = result.data?.size ?: 0
                if (size > 0) {
                    mList.addAll(result.data!!)
                }

                if (mList.size > 0) {
                    mCommentRecycle.visible()
                    noCommentRl.gone()
                } else {
                    mCommentRecycle.gone()
                    noCommentRl.visible()
                }
                handleData(mList)

                // Fewer than 10 items means this was the last page: e.g. 7 items end loading more
                // and disable the refresh layout, and a null page counts as 0.
                if ((result.data?.size ?: 0) < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    refreshLayout.isEnabled = false
                    mCommentRecycle.overScrollMode = View.OVER_SCROLL_NEVER
                }
            }
        }
        RequestStatus.ERROR -> {
            if (!isReply) {
                refreshLayout.finishLoadMore()
                if (mList.size > 0) {
                    mCommentRecycle.visible()
                    noCommentRl.gone()
                } else {
                    mCommentRecycle.gone()
                    noCommentRl.visible()
                }
            } else {
                // Reply errors are only toasted; the list layout is left as it is.
                ToastUtils.showShort(result.error?.errorMsg)
            }
        }
        RequestStatus.START -> {
            if (isReply) {
                cId?.let {
                    if (findItemPositionById(it) != -1) {
                        // Marks the comment's row as loading more and rebinds just that row.
                        mShowList[findItemPositionById(it)].isMoreLoading = true
                        mAdapter.notifyItemChanged(findItemPositionById(it))
                    }
                }
            }
        }
        RequestStatus.COMPLETE -> {
            if (isReply) {
                cId?.let {
                    if (findItemPositionById(it) != -1) {
                        mShowList[findItemPositionById(it)].isMoreLoading = false
                        mAdapter.notifyItemChanged(findItemPositionById(it))
                    }
                }
            }
        }
    }
}
