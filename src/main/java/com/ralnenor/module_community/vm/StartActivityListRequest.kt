/*
 * Loads the "my activities" list from an optional cache or from the network, and reports every
 * result through onLoadListSuccess or onLoadError. A cache hit is reported and ends the call.
 * Otherwise the action's api lambda is called, the response is transformed and optionally saved,
 * and the outcome is mapped to a ResultData. Each ResultData (start, cached, success, error or
 * complete) passes through the same check. SUCCESS turns the page's content into ActivityItem
 * entries via getActivityItem, and ERROR forwards the error code and message.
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
import com.ralnenor.module_community.net.entiy.ActivityItem
import com.ralnenor.module_community.net.entiy.ActivityPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Must run inside a coroutine. Only the cache save switches to Dispatchers.IO, so both callbacks
 * run on the caller's dispatcher.
 */
suspend fun ActivityViewModel.startActivityListRequest(action: RequestAction) {
    // A non-null LiveData from mLoadCache counts as a cache hit, and its value must already be set
    // because value!! is read immediately.
    action.mLoadCache?.invoke()?.let { mediatorLiveData ->
        val data = MutableLiveData(ResultData.success(mediatorLiveData.value!!.resultData, true))
        // The cached result is wrapped directly, so its value is available here without an
        // observer.
        if (data.value != null) {
            // The return at the end of this block runs whatever the cached status is, so the
            // network request below happens only when mLoadCache is null or returns null.
            data.value!!.let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    //数据
                    val dataList = ArrayList<ActivityItem>()
                    (it.data as ActivityPage?)?.let { page ->
                        if (!page.content.isNullOrEmpty()) {
                            for (item in page.content!!) {
                                // Only items whose topicActivity.activity is non-null reach
                                // getActivityItem. For example, a page of three items where one
                                // has no topicActivity gives two calls.
                                item.topicActivity?.activity?.let { activity ->
                                    getActivityItem(dataList, item, activity)
                                }
                            }

                        }
                    }
                    // A null page or empty content still calls onLoadListSuccess, with an empty
                    // list.
                    onLoadListSuccess(dataList)
                } else if (it.requestStatus == RequestStatus.ERROR) {
                    onLoadError(it.error?.errCode, it.error?.errorMsg)
                }
                //命中缓存时直接结束，不再请求接口
                return@startActivityListRequest
            }

        }
    }

    // The start state goes through the same status check, and a status that is neither SUCCESS nor
    // ERROR reaches no callback.
    ResultData.start<ActivityPage>().let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            //数据
            val dataList = ArrayList<ActivityItem>()
            (it.data as ActivityPage?)?.let { page ->
                if (!page.content.isNullOrEmpty()) {
                    for (item in page.content!!) {
                        item.topicActivity?.activity?.let { activity ->
                            getActivityItem(dataList, item, activity)
                        }
                    }

                }
            }
            onLoadListSuccess(dataList)
        } else if (it.requestStatus == RequestStatus.ERROR) {
            onLoadError(it.error?.errCode, it.error?.errorMsg)
        }
    }

    //请求
    val apiResponse = try {
        // Throwables from the api lambda are caught and passed through
        // ExceptionHandle.handleException into ApiResponse.create rather than propagating out of
        // this function.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    //转换
    var transResult: AppResult<ActivityPage?>? = null
    when (apiResponse) {
        is ApiSuccessResponse -> {
            // A null transformer leaves transResult null. That skips saving and falls to the else
            // branch below, with code -100 and a null message.
            transResult = action.transformer?.invoke(apiResponse.body)
            //自动缓存
            transResult?.let { result ->
                action.mSaveCache?.let {
                    // The save completes before any callback fires, and it receives the
                    // transformed result whatever its code, failure codes included.
                    withContext(Dispatchers.IO) { it(result) }
                }
            }

            // Only code 0 is treated as success. A null transResult has a null code and lands in
            // the else branch.
            when (transResult?.code) {
                0 -> {
                    // false here, against true on the cache path, separates fresh network data
                    // from cached data in the ResultData.
                    ResultData.success(transResult!!.resultData, false).let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            //数据
                            val dataList = ArrayList<ActivityItem>()
                            (it.data as ActivityPage?)?.let { page ->
                                if (!page.content.isNullOrEmpty()) {
                                    for (item in page.content!!) {
                                        item.topicActivity?.activity?.let { activity ->
                                            getActivityItem(dataList, item, activity)
                                        }
                                    }

                                }
                            }
                            onLoadListSuccess(dataList)
                        } else if (it.requestStatus == RequestStatus.ERROR) {
                            onLoadError(it.error?.errCode, it.error?.errorMsg)
                        }
                    }
                }
                -1,
                488888888 -> {
                    // Both codes are reported with errCode -1, whichever one arrived, while the
                    // message from the result is kept.
                    ResultData.error<ActivityPage>(AppException(-1, transResult?.resultMessage)).let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            //数据
                            val dataList = ArrayList<ActivityItem>()
                            (it.data as ActivityPage?)?.let { page ->
                                if (!page.content.isNullOrEmpty()) {
                                    for (item in page.content!!) {
                                        item.topicActivity?.activity?.let { activity ->
                                            getActivityItem(dataList, item, activity)
                                        }
                                    }

                                }
                            }
                            onLoadListSuccess(dataList)
                        } else if (it.requestStatus == RequestStatus.ERROR) {
                            onLoadError(it.error?.errCode, it.error?.errorMsg)
                        }
                    }
                }
                else -> {
                    // Other codes keep their own resultCode, and -100 is used only when resultCode
                    // is null.
                    ResultData.error<ActivityPage>(AppException(transResult?.resultCode ?: -100, transResult?.resultMessage)).let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            //数据
                            val dataList = ArrayList<ActivityItem>()
                            (it.data as ActivityPage?)?.let { page ->
                                if (!page.content.isNullOrEmpty()) {
                                    for (item in page.content!!) {
                                        item.topicActivity?.activity?.let { activity ->
                                            getActivityItem(dataList, item, activity)
                                        }
                                    }

                                }
                            }
                            onLoadListSuccess(dataList)
                        } else if (it.requestStatus == RequestStatus.ERROR) {
                            onLoadError(it.error?.errCode, it.error?.errorMsg)
                        }
                    }
                }
            }
        }
        is ApiEmptyResponse -> {
        }
        is ApiErrorResponse -> {
            // ApiEmptyResponse above reports nothing and leaves transResult null. Here the
            // response is logged and its exception is forwarded to onLoadError.
            L.e("出错数据", apiResponse.toString())
            ResultData.error<ActivityPage>(apiResponse.exception).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    //数据
                    val dataList = ArrayList<ActivityItem>()
                    (it.data as ActivityPage?)?.let { page ->
                        if (!page.content.isNullOrEmpty()) {
                            for (item in page.content!!) {
                                item.topicActivity?.activity?.let { activity ->
                                    getActivityItem(dataList, item, activity)
                                }
                            }

                        }
                    }
                    onLoadListSuccess(dataList)
                } else if (it.requestStatus == RequestStatus.ERROR) {
                    onLoadError(it.error?.errCode, it.error?.errorMsg)
                }
            }
        }
    }
    //转换之后
    ResultData.complete(transResult?.resultData).let {
        // The complete state carries the transformed data, or null after an empty or error
        // response. It is built after every non-cached request, so whether it triggers a callback
        // again depends only on the status it holds.
        if (it.requestStatus == RequestStatus.SUCCESS) {
            //数据
            val dataList = ArrayList<ActivityItem>()
            (it.data as ActivityPage?)?.let { page ->
                if (!page.content.isNullOrEmpty()) {
                    for (item in page.content!!) {
                        item.topicActivity?.activity?.let { activity ->
                            getActivityItem(dataList, item, activity)
                        }
                    }

                }
            }
            onLoadListSuccess(dataList)
        } else if (it.requestStatus == RequestStatus.ERROR) {
            onLoadError(it.error?.errCode, it.error?.errorMsg)
        }
    }

}
