/*
 * Runs the request that removes a like from a comment and shows the outcome in the list view.
 * invoke tries the cache first, then calls the API, turns the response into ResultData and passes
 * each status to applyStatus. A SUCCESS status either notifies the view's interface or clears the
 * like on one list row, chosen by position, while ERROR shows a toast.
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 取消点赞评论 网络请求
 */
internal class UnlikeCommentRequest(
    private val action: RequestAction<AppResult<*>, AppResult<*>>,
    private val view: CommunityCommentListView, private val position: Int
) {
    /**
     * Maps the code: 0 is success, -1 and 488888888 become an error with code -1, and anything
     * else, including a null result, becomes an error with resultCode or -100.
     */
    private fun handleResult(result: AppResult<*>?) {
        val data: ResultData<*>
        when (result?.code) {
            0 ->
                data = ResultData.success(result.resultData, false)
            -1,
            488888888 -> data =
                    ResultData.error<Any>(AppException(-1, result.resultMessage))
            else -> data = ResultData.error<Any>(AppException(result?.resultCode
                    ?: -100, result?.resultMessage))
        }
        applyStatus(data)
    }

    /**
     * applyStatus takes no action for the complete status.
     */
    private fun complete(result: AppResult<*>?) {
        val data = ResultData.complete(result?.resultData)
        applyStatus(data)
    }

    private fun applyStatus(data: ResultData<*>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> {
                // Position -1 means no list row, so the view's interface is told instead of the
                // adapter.
                if (position == -1) {
                    view.mInterface?.likeComment(false)
                } else {
                    unlikeAt(position)
                }
            }
            RequestStatus.ERROR -> {
                ToastUtils.showLong(data.error?.errorMsg)
            }
            else -> {
            }
        }
    }

    /**
     * pos must be a valid index into dataList, or the indexing throws.
     */
    private fun unlikeAt(pos: Int) {
        view.dataList[pos].liked = false
        // No lower bound is applied: a count of 3 becomes 2, and 0 would become -1.
        view.dataList[pos].likeCnt =
            view.dataList[pos].likeCnt - 1
        // Only this row is rebound, not the whole list.
        view.mAdapter.notifyItemChanged(pos)
    }

    suspend operator fun invoke() {
        // The cache hit is treated as success and returns early, so no start status or network
        // call happens; a null cached value falls through to the network request.
        action.mLoadCache?.invoke()?.value?.let {
            // 先从缓存中取，如果取到，直接结束
            val mcacheldata = MutableLiveData(ResultData.success(it.resultData, true))
            if (mcacheldata.value != null) {
                // A cache hit takes the SUCCESS path, so the row is unliked without any network
                // request.
                applyStatus(mcacheldata.value!!)
                return
            }
        }
        // 网络请求
        applyStatus(ResultData.start<Any>())
        // Any exception other than cancellation becomes an error response here, so the when below
        // gets one of the three response kinds.
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine still stops when its scope is cancelled.
            if (throwable is CancellationException) throw throwable
            ApiResponse.create(ExceptionHandle.handleException(throwable))
        }
        when (response) {
            is ApiEmptyResponse -> {//空数据
                complete(null)
            }
            is ApiSuccessResponse -> {//正常返回
                // If transformer is absent or returns null, the element stays null and
                // handleResult reports an error with code -100.
                val result = Ref.ObjectRef<AppResult<*>>().apply {
                    element = action.transformer?.invoke(response.body)
                }
                if (result.element != null) {
                    val function = action.mSaveCache
                    if (function != null) {
                        // withContext suspends until the save returns, so the cache is written
                        // before any status reaches the view.
                        withContext(Dispatchers.IO) {
                            function(result.element)
                        }
                    }
                }
                // handleResult drives the UI; the complete call after it does nothing further in
                // applyStatus.
                handleResult(result.element)
                complete(result.element)
            }
            is ApiErrorResponse -> {//出错
                L.e("出错数据", response.toString())
                // The exception's message is shown as a toast, and complete follows as on the
                // success path.
                applyStatus(ResultData.error<Any>(response.exception))
                complete(null)
            }
        }
    }

}
