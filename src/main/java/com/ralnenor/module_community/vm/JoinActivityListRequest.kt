/*
 * Runs one request for the joined-activity list and feeds the results to ActivityViewModel. invoke
 * first tries the cache loader of the RequestAction. A cached value is delivered as a success
 * marked as cached, and the call ends there. Otherwise invoke sends a start signal and calls the
 * api. It maps a success through the transformer and saves the result to cache on the IO
 * dispatcher. It then delivers a success or an error, followed by a completion signal. deliver
 * turns a page into models through viewModel.getActivityItem and passes errors to onLoadError.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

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
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.net.entiy.ActivityPage

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 *
 * @Description: 加入的活动列表 Request 表示一次请求
 */
class JoinActivityListRequest(
    // 请求抽象 RequestAction 表示一个请求执行必要要素，如 api 方法，保存到缓存时如何转换数据格式等
    private val action: RequestAction<AppResult<ActivityPage>, AppResult<ActivityPage>>,
    private val viewModel: ActivityViewModel
) {
    /**
     * 处理执行结果 将处理结果交给业务主类 viewModel
     */
    private fun deliver(data: ResultData<ActivityPage>) {
        if (data.requestStatus == RequestStatus.SUCCESS) {
            // -------------加入的活动部分开始-------------
            val modelList = mutableListOf<CommunityActivityModel>()
            // Entries lacking topicActivity or activity are skipped silently, so the list can be
            // shorter than page.content.
            data.data?.let { page ->
                if (!page.content.isNullOrEmpty()) {
                    page.content!!.forEach { joinActivityRank ->
                        joinActivityRank.topicActivity?.let { topicActivity ->
                            topicActivity.activity?.let { activity ->
                                // 获取活动通知信息的模型 activityItem
                                viewModel.getActivityItem(modelList, joinActivityRank, activity)
                            }
                        }
                    }
                }
            }

            // Reached even for null or empty content, giving the viewModel an empty list.
            viewModel.onLoadListSuccess(modelList)

        } else if (data.requestStatus == RequestStatus.ERROR) {
            viewModel.onLoadError(data.error?.errCode, data.error?.errorMsg)
        }
    }

    /**
     * 执行请求
     */
    suspend operator fun invoke() {
        // 先加载缓存
        action.mLoadCache?.invoke()?.let {
            // A non-null cache value makes this early return skip the network request entirely.
            val raw = it.value!!.resultData
            // The cached data is wrapped as a cache result and delivered right away.
            val cacheResult = ResultData.success(raw, true)
            cacheResult.let {
                deliver(it)
                return
            }
        }

        // 如果没有缓存， 执行网络请求
        deliver(ResultData.start())
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine cancels normally instead of being reported
            // as a request error.
            throw e
        } catch (e: Throwable) {
            // Exceptions other than cancellation are turned into a response object, so a failed
            // call is delivered as an error and the method does not throw.
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        // Stays null for empty and error responses, so the final completion carries null data.
        var result: AppResult<ActivityPage>? = null
        when (response) {
            is ApiEmptyResponse -> {}
            is ApiSuccessResponse -> {
                result = action.transformer?.invoke(response.body)
                // 保存到缓存
                if (result != null && action.mSaveCache != null)
                    // Saving runs before success is delivered, and it happens for any non-null
                    // result, even one whose code is an error.
                    withContext(Dispatchers.IO) {
                        action.mSaveCache?.invoke(result)
                    }

                val code = result?.code
                // For example, code 0 gives success with the cache flag false. A null result has a
                // null code, so it falls to the last branch with errCode -100.
                if (code == 0) {
                    deliver(ResultData.success(result?.resultData, false))
                } else if (code == -1 || code == 488888888) {
                    // Codes -1 and 488888888 are both reported with errCode -1 and the server
                    // message.
                    deliver(ResultData.error(AppException(-1, result?.resultMessage)))
                } else {
                    deliver(
                        ResultData.error(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        )
                    )
                }
            }
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                deliver(ResultData.error(response.exception))
            }
        }

        // Sent on every path that does not throw, including an empty response.
        deliver(ResultData.complete(result?.resultData))
    }
}
