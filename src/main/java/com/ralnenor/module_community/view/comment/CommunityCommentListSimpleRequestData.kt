/*
 * Loads one page of comments into a CommunityCommentListView, first from a cache hook and
 * otherwise over the network, and updates the view's loading indicator, load-more footer, empty
 * state and adapter from the outcome. Each outcome becomes a ResultData with a RequestStatus and
 * goes through the local applyStatus handler, which the cache path and the network path share. On
 * the network path the order is START, then SUCCESS or ERROR, then COMPLETE. A cache hit reports
 * only SUCCESS and returns early.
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
import com.ralnenor.module_community.net.communityCommentPageCovert
import com.ralnenor.module_community.net.entiy.CommunityCommentPageEntity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.ktx.gone
import me.shouheng.utils.stability.L

private suspend fun CommunityCommentListView.simpleRequestData(action: RequestAction<AppResult<*>, AppResult<*>>){


    fun applyStatus(data: ResultData<*>){
        when(data.requestStatus){
            RequestStatus.START ->{
                this.mInterface?.showCommentLoading()
            }
            RequestStatus.COMPLETE ->{
                this.mInterface?.hiddenCommentLoading()
            }
            RequestStatus.SUCCESS ->{
                this.refreshLayout.finishLoadMore()

                val mSize = (data.data as CommunityCommentPageEntity?)?.content?.size ?: 0

                // A page shorter than size is treated as the last page. For example, with size 10
                // and 7 items returned, load-more is closed and disabled.
                if (mSize < size){
                    this.refreshLayout.finishLoadMoreWithNoMoreData()
                    this.refreshLayout.isEnabled = false
                    this.mCommentRecycle.setOverScrollMode(View.OVER_SCROLL_NEVER)
                }

                // The old count is read before appending, so only new rows are announced. For
                // example, 10 existing rows plus 7 appended gives notifyItemRangeInserted(10, 7).
                val oldSize = dataList.size

                // A success whose data is null appends nothing, as the size check above treats
                // null as zero.
                data.data?.let { dataList.addAll(communityCommentPageCovert(it)) }
                // The empty view is shown only when no comments have been loaded at all. A
                // non-empty list leaves visibility as it is.
                if (dataList.size == 0){
                    this.mCommentRecycle.gone()
                    this.noCommentRl.visible()
                }else{
                    this.mAdapter.notifyItemRangeInserted(oldSize,dataList.size - oldSize)
                }

            }
            RequestStatus.ERROR ->{
                this.refreshLayout.finishLoadMore()
                // After an error, rows already loaded stay visible. The empty view appears only
                // when nothing has been loaded.
                if (dataList.size > 0){
                    this.mCommentRecycle.visible()
                    this.noCommentRl.gone()
                }else{
                    this.mCommentRecycle.gone()
                    this.noCommentRl.visible()
                }

            }
            else ->{
            }
        }
    }

    fun handleResultCode(result: AppResult<*>?){
        when{
            result != null && result.code == 0 ->{
                applyStatus(ResultData.success(result.resultData, false))
            }
            // Codes -1 and 488888888 both become an error with code -1. A null result, or any
            // other code, falls to the branch below.
            result?.code == -1 || result?.code == 488888888 ->{
                applyStatus(ResultData.error<Any>(AppException(-1,result?.resultMessage)))
            }
            else ->{

                // Uses resultCode, or -100 when the result is null.
                applyStatus(ResultData.error<Any>(AppException(result?.resultCode?:-100,result?.resultMessage)))
            }
        }
    }

    /**
     * 优先检查缓存
     */
    action.mLoadCache?.invoke()?.let { cacheData ->
        val resultData = (cacheData.value as AppResult<*>).resultData
        // A cache hit applies SUCCESS with the cache flag set and returns. No START, COMPLETE or
        // network call follows.
        MutableLiveData(ResultData.success(resultData, true)).let { soucred ->
            if (soucred.value!=null){
                applyStatus(soucred.value as ResultData<*>)
                return
            }
        }
    }
    applyStatus(ResultData.start<Any>()) //从网络请求
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops. Any other throwable is converted into a
        // response.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
   var  result: AppResult<*>? =null
    when (response) {
        is ApiEmptyResponse ->{
            handleResultCode(null)
        }
        is ApiSuccessResponse -> {

            // A missing transformer leaves result null, which handleResultCode reports as an error
            // with code -100.
            result = action.transformer?.invoke(response.body)
            if (result != null) {
                result.let { action.mSaveCache?.let { cache ->
                    withContext(Dispatchers.IO) { //需要放到IO线程处理，出口需要主线程
                        cache.invoke(result)
                    }
                } }
            }
            handleResultCode(result)
            applyStatus(ResultData.complete(result?.resultData))
            // Returning here keeps the COMPLETE at the end from being applied a second time.
            return
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            applyStatus(ResultData.error<Any>(response.exception))
        }
    }
    // Reached only after empty or error responses. Here result is still null, so COMPLETE carries
    // no data.
    applyStatus(ResultData.complete(result?.resultData))
}
