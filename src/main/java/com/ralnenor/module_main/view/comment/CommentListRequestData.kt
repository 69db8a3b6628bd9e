/*
 * Loads a page of comments, or the replies under one comment, for a CommentListView and updates
 * the view from the result. requestCommentListData either replays a cached result or calls the
 * api. It then converts the response, may save it, and reports statuses in order (START, then
 * SUCCESS or ERROR, then COMPLETE) through handleRequestStatus. handleResultCode turns the
 * business code of the converted result into SUCCESS or an error. handleRequestStatus changes
 * shared view state (mList, mShowList, currentPage, refreshLayout), with isReply choosing between
 * top-level pages and replies under the comment cId.
 */
package com.ralnenor.module_main.view.comment

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.model.CommentModel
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
 * On a cache hit only a single SUCCESS flagged true is reported and the method returns, so START
 * and COMPLETE never run and a reply item's isMoreLoading is never toggled.
 */
private suspend fun CommentListView.requestCommentListData(
    reuquestAction: RequestAction<AppResult<MutableList<CommentModel>>, AppResult<MutableList<CommentModel>>>,
    isReply: Boolean,
    cId: String?,
    isFirst: Boolean,
    cPId: String?
) {
    reuquestAction.mLoadCache?.invoke()?.run {
        //有缓存数据 则先回调缓存数据转换结果，不再请求网络
        ResultData.success(value!!.resultData, true).let {
            handleRequestStatus(it, isReply, cId,  isFirst, cPId)
            return
        }
    }
    //开始请求网络数据
    handleRequestStatus(ResultData.start<Any>(), isReply, cId,  isFirst, cPId)
    //请求网络数据
    var result: AppResult<*>? = null
    val response =  try {
        ApiResponse.create(reuquestAction.api?.invoke())
    } catch (throwable: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of reporting it as an error
        // status.
        throw throwable
    } catch (throwable: Throwable) {
        // Other exceptions from the api call are turned into an error response instead of
        // escaping, so the COMPLETE status below still runs.
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    // An empty response reports nothing of its own, so only COMPLETE with null data follows.
    when (response) {
        is ApiEmptyResponse -> {

        }
        is ApiSuccessResponse -> {
            // Without a transformer, result stays null and handleResultCode falls to its else
            // branch, giving AppException(-100, null).
            result = reuquestAction.transformer?.invoke(response.body)
            result?.let { appResult ->
                reuquestAction.mSaveCache?.let {
                    //网络数据成功 则更新本地缓存
                    withContext(Dispatchers.IO) {
                        // The cache is written on the IO dispatcher and finishes before the view
                        // hears about the result.
                        it(appResult)
                    }
                }
            }
            handleResultCode(result, isReply,cId,isFirst,cPId)
        }
        is ApiErrorResponse -> {
            L.e("出错数据", "$response")
            //网络请求失败
           handleRequestStatus(ResultData.error<Any>(response.exception), isReply, cId,  isFirst, cPId)
        }
    }
    //请求完成
    handleRequestStatus(ResultData.complete(result?.resultData), isReply, cId, isFirst, cPId)
}

private fun CommentListView.handleResultCode(
    result: AppResult<*>?,
    isReply: Boolean,
    cId: String?,
    isFirst: Boolean,
    cPId: String?
) {
    // Example: code 488888888 is reported as AppException(-1, resultMessage). Any code other than
    // 0, -1 and 488888888 reports resultCode instead.
    when (result?.code) {
        0 -> {
            //code为0表示业务执行成功
            handleRequestStatus(ResultData.success(result.resultData, false), isReply, cId,  isFirst, cPId)
        }
        -1,488888888 -> {
            //这两种错误码统一以-1上报
            handleRequestStatus(
                ResultData.error<Any>(
                    AppException(
                        -1,
                        result?.resultMessage
                    )
                ),isReply, cId,  isFirst, cPId
            )
        }
        else -> {
            //错误发起错误信息
            handleRequestStatus(
                ResultData.error<Any>(
                    AppException(
                        result?.resultCode ?: -100,
                        result?.resultMessage
                    )
                ),isReply, cId, isFirst, cPId
            )
        }
    }
}

/**
 * Reply requests only toggle the isMoreLoading flag of the item whose id is cId (on START and
 * COMPLETE) and insert replies. Top-level requests append to mList, page through currentPage and
 * switch between the list and the empty view.
 */
fun CommentListView.handleRequestStatus(
    data: ResultData<*>,
    isReply: Boolean,
    cId: String?,
    isFirst: Boolean,
    cPId: String?
){
    when (data.requestStatus) {
        RequestStatus.START -> {
             if (isReply) {
                 if (cId != null) {
                     // A lookup of -1 means no shown item has this id, and then nothing is changed
                     // or notified.
                     if (findItemPositionById(cId)!=-1){
                         val position = findItemPositionById(cId)
                         mShowList[position].isMoreLoading=true
                         mAdapter.notifyItemChanged(position)
                     }
                 }

             }
        }
        RequestStatus.COMPLETE -> {
            if (isReply){
                if (cId!=null){
                    if (findItemPositionById(cId)!=-1){
                       val position= findItemPositionById(cId)
                        mShowList[position].isMoreLoading=false
                        mAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
        RequestStatus.SUCCESS -> {
            if (isFirst) {
                // mList is cleared whenever isFirst is true, before the isReply check, so reply
                // requests clear it too.
                mList.clear()
            }
            if (isReply) {
                if (cId!=null){
                    if (findItemPositionById(cId)!=-1){
                        mShowList[findItemPositionById(cId)].isShowMore=false
                    }
                }
                // Replies go in at the section found for cPId, and a null cPId is searched as an
                // empty id.
                insetComments(data.data as List<CommentModel>?,findSectionPositionById(cPId ?: ""))
            } else {
                refreshLayout.finishLoadMore()
                // Null data counts as size 0. An empty page neither adds items nor advances
                // currentPage.
                val size = (data.data as List<CommentModel>?)?.size ?: 0
                if (size > 0) {
                    mList.addAll(data.data as List<CommentModel>)
                    currentPage++
                }
                if (mList.size > 0) {
                    mCommentRecycle.visible()
                    noCommentRl.gone()
                } else {
                    mCommentRecycle.gone()
                    noCommentRl.visible()
                }
                handleData(mList)
                // A page shorter than 10 items counts as the last one. For example, 7 items stops
                // further load-more, disables the refresh layout and turns off overscroll.
                if ((data.data?.size ?: 0) < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    refreshLayout.setEnabled(false)
                    mCommentRecycle.overScrollMode = View.OVER_SCROLL_NEVER
                }
            }

        }
        RequestStatus.ERROR -> {
            if (!isReply) {
                refreshLayout.finishLoadMore()
                // Each top-level error lowers currentPage by one, and the list or empty view is
                // shown from the items already held.
                currentPage--
                if (mList.size > 0) {
                    mCommentRecycle.visible()
                    noCommentRl.gone()
                } else {
                    mCommentRecycle.gone()
                    noCommentRl.visible()
                }
            } else {
                // Reply errors only show a toast, and the list is left as it was.
                ToastUtils.showShort(data.error?.errorMsg)
            }
        }
    }
}
