/*
 * Loads one page of replies to a comment and pushes each stage of the request into a
 * CommunityCommentListView. run() first asks the action's cache loader; when that returns a
 * LiveData, the cached page is dispatched and no network request follows. Otherwise it dispatches
 * START, calls the api, sorts the response into empty, success or error, and ends each of those
 * branches by dispatching COMPLETE. handleResult turns a transformed AppResult into success or
 * error by its code, and dispatch is the one place that changes the list, adapter, refresh layout
 * and empty view.
 */
package com.ralnenor.module_community.view.comment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
import com.ralnenor.module_community.net.communityReplyPageCovert
import com.ralnenor.module_community.net.entiy.CommunityCommentPageEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.gone
import me.shouheng.utils.stability.L

/**
 * action supplies the optional cache loader, api call, transformer and cache saver; commentId goes
 * to the converter so each reply row is tied to this comment.
 */
class ReplyListRequest(
    private val action: RequestAction<AppResult<*>, AppResult<*>>,
    private val listView: CommunityCommentListView,
    private val commentId: String
) {

    suspend fun run() {
        // The cached page is marked with the cache flag true, while a network success in
        // handleResult passes false.
        action.mLoadCache?.invoke()?.let { liveData ->
            val cacheResult = MutableLiveData(ResultData.success(liveData.value!!.resultData, true))
            //有缓存数据时直接使用缓存,不再请求网络
            if (cacheResult.value != null) {
                dispatch(cacheResult.value!!)
                return
            }
        }
        dispatch(ResultData.start())

        // Any throw from the api call other than cancellation is turned into an ApiResponse, so the
        // when below runs and COMPLETE is dispatched after START.
        val ads = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        when (ads) {
            is ApiEmptyResponse -> {
                dispatch(ResultData.complete(null))
            }
            is ApiSuccessResponse -> {
                // A null transform result is not cached and reaches handleResult's else branch,
                // where it becomes an error with code -100.
                val result: AppResult<*>? = action.transformer?.invoke(ads.body)
                if (result != null) {
                    action.mSaveCache?.let { cache ->
                        withContext(Dispatchers.IO) {
                            // The cache write runs on the IO dispatcher and finishes before the
                            // page is dispatched to the list.
                            cache.invoke(result)
                        }
                    }
                }
                handleResult(result)
                dispatch(ResultData.complete(result?.resultData))
            }
            is ApiErrorResponse -> {
                L.e("出错数据",ads.toString())
                dispatch(ResultData.error(ads.exception))
                dispatch(ResultData.complete(null))
            }
        }

    }

    private fun handleResult(result: AppResult<*>?) {
        // The branch is chosen by code, but the else branch reports resultCode; a missing result
        // maps both to -100.
        when (result?.code ?: -100) {
            0 -> {
                dispatch(ResultData.success(result!!.resultData, false))
            }
            -1 -> {
                dispatch(
                    ResultData.error(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    )
                )
            }
            // Handled like -1: an error carrying -1 and the result's message.
            488888888 ->{
                dispatch(
                    ResultData.error(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    )
                )
            }

            else -> dispatch(
                ResultData.error(
                    AppException(
                        result?.resultCode ?: -100,
                        result?.resultMessage
                    )
                )
            )
        }
    }


    private fun dispatch(data: ResultData<Any>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> {
                listView.refreshLayout.finishLoadMore()
                // A null page counts as zero items, e.g. with listView.size 10 a page of 4 replies
                // gives 4 < 10, so load-more is closed and pulling is disabled.
                val size = (data.data as CommunityCommentPageEntity?)?.content?.size ?: 0
                if (size < listView.size) {//分页中没有数据时没有更多
                    listView.refreshLayout.finishLoadMoreWithNoMoreData()
                    listView.refreshLayout.isEnabled = false
                    //设置显示rv到底的样式
                    listView.mCommentRecycle.overScrollMode = View.OVER_SCROLL_NEVER
                }
                val lastSize = listView.dataList.size
                // Converted replies are appended after earlier pages, so previously loaded rows
                // stay in place.
                listView.dataList.addAll(communityReplyPageCovert(data.data!!,commentId))
                // The list can only be empty here when no earlier page loaded rows and this page
                // converted to nothing, so the empty-state view replaces the list.
                if (listView.dataList.size == 0) {
                    listView.mCommentRecycle.gone()
                    listView.noCommentRl.visible()
                } else {
                    // Only the new range is notified, e.g. 20 existing rows plus 4 new gives
                    // notifyItemRangeInserted(20, 4).
                    listView.mAdapter.notifyItemRangeInserted(lastSize, listView.dataList.size - lastSize)
                }
            }
            RequestStatus.ERROR -> {
                listView.refreshLayout.finishLoadMore()
                // An error keeps rows from earlier pages visible and shows the empty view only
                // when nothing has loaded.
                if (listView.dataList.size > 0) {
                    listView.mCommentRecycle.visible()
                    listView.noCommentRl.gone()
                } else {
                    listView.mCommentRecycle.gone()
                    listView.noCommentRl.visible()
                }

            }
            // The loading indicator is shown on START and hidden on COMPLETE through the optional
            // interface, so neither happens when it is null.
            RequestStatus.START -> {
                listView.mInterface?.showCommentLoading()

            }
            RequestStatus.COMPLETE -> {
                listView.mInterface?.hiddenCommentLoading()
            }
            else -> {
            }

        }

    }

}
