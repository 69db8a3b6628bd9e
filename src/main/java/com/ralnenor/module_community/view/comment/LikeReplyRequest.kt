/*
 * Likes a reply or comment from the comment list view and applies the outcome to its data. A
 * non-null cache lookup is reported as success and skips the network; otherwise start, then
 * success or error, then complete are fed to handleResult in that order. Only success and error
 * statuses act: success marks the item liked and refreshes its row, error shows a toast.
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

internal suspend fun CommunityCommentListView.likeReplyRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    type: Int,
    position: Int
) {
    //查询缓存
    action.mLoadCache?.invoke()?.run {
        // value must be non-null here; cached results pass true where network results pass false.
        val cacheResult = ResultData.success(value!!.resultData, true)
        return handleResult(cacheResult, type, position)
    }

    //执行网络请求
    handleResult(ResultData.start<Any>(), type, position)

    // Any exception from the API call other than cancellation is converted into a response
    // rather than thrown, so the status flow reaches its completion step.
    val apiResponse = try {
        val response = action.api?.invoke()
        ApiResponse.create(response)
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) throw throwable
        ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(throwable))
    }

    var requestResult: AppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {
            //这里什么都不用做，结果就是null
        }
        is ApiSuccessResponse -> {
            // The cache is saved on the IO dispatcher before the result is classified, and only
            // when the transformer returns non-null.
            requestResult = action.transformer?.invoke(apiResponse.body)?.apply {
                //存储缓存数据
                action.mSaveCache?.let {
                    withContext(context = Dispatchers.IO) {
                        it(this@apply)
                    }
                }
            }
            val data = requestResult.let {
                // Code 0 succeeds; -1 and 488888888 both map to error code -1; anything else uses
                // resultCode, so a null transformer result gives AppException(-100, null).
                when (it?.code) {
                    0 -> ResultData.success(it!!.resultData, false)
                    -1, 488888888 -> ResultData.error(AppException(-1, it?.resultMessage))
                    else -> ResultData.error(AppException(it?.resultCode ?: -100, it?.resultMessage))
                }
            }
            handleResult(data, type, position)
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            handleResult(ResultData.error<Any>(apiResponse.exception), type, position)
        }
    }

    // Complete is sent for empty, success and error responses alike, carrying resultData or null;
    // the cache path returned earlier without it.
    requestResult.let {
        ResultData.complete(it?.resultData)
    }.run { handleResult(this, type, position) }
}


private fun CommunityCommentListView.handleResult(data: ResultData<*>, type: Int, position: Int) {
    when (data.requestStatus) {
        RequestStatus.SUCCESS -> markLiked(type, position)
        RequestStatus.ERROR -> ToastUtils.showLong(data.error?.errorMsg)
        else -> {
        }
    }
}

private fun CommunityCommentListView.markLiked(type: Int, position: Int) {
    // Type 0 targets the item's first reply, which must exist; other types target the item itself.
    // Either way likeCnt goes up by one.
    if (0 == type) {
        dataList[position].run {
            replies!![0].run {
                liked = true
                likeCnt += 1
            }
        }
        mAdapter.notifyItemChanged(position)
    } else {
        dataList[position].run {
            liked = true
            likeCnt += 1
        }
        mAdapter.notifyItemChanged(position)
    }
}
