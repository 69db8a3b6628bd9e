/*
 * Loads the community message list for CommunityMessageVM, first from an optional cache, then from
 * the network, using the callbacks carried by a RequestAction. Each outcome becomes a ResultData
 * and goes to a local dispatcher. On success, the dispatcher rewrites each message's created time
 * into display text and then calls onLoadListSuccess. Errors go to onLoadError. A cache value that
 * can be used ends the call at once; otherwise START, the network result and COMPLETE are
 * dispatched in that order.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_base.utils.formatTime
import com.ralnenor.lib_base.utils.getTimeStamp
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
import com.ralnenor.module_community.model.CommunityMessage
import com.ralnenor.module_community.model.CommunityMessageItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L
import java.util.Date
import kotlin.NoWhenBranchMatchedException

internal suspend fun CommunityMessageVM.messageListRequest(action: RequestAction<AppResult<*>, AppResult<*>>) {
    // Only SUCCESS and ERROR reach the view model; START and COMPLETE are ignored
    fun dispatchResult(r: ResultData<Any>) {
        when (r.requestStatus) {
            RequestStatus.SUCCESS -> {
                // The items are changed in place, so onLoadListSuccess receives created strings
                // that are already formatted.
                val data = r.data as CommunityMessage?
                data?.content?.let { formatCreatedTimes(it) }
                onLoadListSuccess(data?.content)
            }
            RequestStatus.ERROR -> onLoadError(r.error?.errCode, r.error?.errorMsg)
            else -> Unit
        }
    }
    // 先请求是否有缓存
    val loadCache: LiveData<AppResult<Any>>? =
        action.mLoadCache?.invoke() as LiveData<AppResult<Any>>?
    var resultData: AppResult<Any>? = null
    // Once mLoadCache returns a LiveData, cache.value must not be null. The early return happens
    // only when the mapped LiveData already holds a value, and it skips START, the network call
    // and COMPLETE.
    loadCache
        ?.let { cache ->
            Transformations.map(MutableLiveData(cache.value!!.resultData)) { data ->
                ResultData.success(data, true)
            }
        }
        ?.run {
            if (value != null) {
                // 使用缓存
                dispatchResult(value!!)
                return
            }
        }
    // 开始
    dispatchResult(ResultData.start())
    // 然后请求网络
    val apiResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not turned into an error result; any other
        // throwable becomes an error response.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    when (apiResponse) {
        is ApiEmptyResponse -> Unit
        is ApiSuccessResponse -> {
            // The transformed result is saved to the cache on the IO dispatcher whatever its code,
            // before the code is checked.
            resultData = action.transformer?.invoke(apiResponse.body) as AppResult<Any>?
            resultData?.let { result ->
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) { saveCache(result) }
                }
            }
            // A null resultData has a null code and falls to the else branch. Because resultCode
            // is then null too, the error carries code -100.
            val result = when (resultData?.code) {
                0 -> {
                    // 请求完成
                    ResultData.success(resultData?.resultData, false)
                }
                -1, 488888888 -> ResultData.error(AppException(-1, resultData?.resultMessage))
                else -> ResultData.error(AppException(resultData?.resultCode ?: -100, resultData?.resultMessage))
            }
            dispatchResult(result)
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            dispatchResult(ResultData.error(apiResponse.exception))
        }
        else -> throw NoWhenBranchMatchedException()
    }

    // 回传结束
    dispatchResult(ResultData.complete(resultData?.resultData))
}

/**
 * Items whose created value is null, or whose parsed timestamp is null, keep their text unchanged.
 */
private fun formatCreatedTimes(content: List<CommunityMessageItem>) {
    val now = Date(System.currentTimeMillis())
    for (ci in content) {
        val timeInMills = ci.created?.let { getTimeStamp(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ") }
        timeInMills?.let { t ->
            val nowYear = now.year
            // Date.year is offset the same way for both dates, so comparing them still tells
            // whether the item falls in the current year.
            val createYear = Date(t).year
            if (nowYear == createYear) {
                // 月日 时分 时间（年份相同）
                ci.created = formatTime(t, "MM月dd日 HH:mm")
            } else {
                // 年月日 时分秒 时间（年份不同）
                ci.created = formatTime(t, "yyyy-MM-dd HH:mm:ss")
            }
        }
    }
}
