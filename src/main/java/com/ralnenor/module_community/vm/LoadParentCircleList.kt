/*
 * Loads the parent circle list and pushes each request stage into AllCommunityViewModel through
 * handleResult. If the action provides a cache, the cached data is dispatched as a success and the
 * network is skipped. Otherwise a start state is dispatched, the api call runs, and its response
 * becomes a success or error ResultData. A non-null transformed result is saved through the
 * action's cache callback before it is dispatched. The network path ends with a complete state
 * that hides the list loading indicator.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.LogUtils
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.model.CommunityParentListModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 获取圈子列表
 * cache策略：有缓存数据时直接使用缓存，否则请求接口
 */
suspend fun loadParentCircleList(action: RequestAction<AppResult<*>, AppResult<*>>,
                                 viewModel: AllCommunityViewModel,
                                 addMyCircle: Boolean) {
    /**
     * 获取缓存的圈子数据
     */
    action.mLoadCache?.invoke()?.apply {
        // Cached data is rewrapped as a success with the flag true, unlike the false flag given to
        // network successes below.
        val cacheResult = MutableLiveData(ResultData.success(this.value!!.resultData, true))
        if (cacheResult.value != null) {
            handleResult(cacheResult.value!!, viewModel, addMyCircle)
            // Returning here skips the start, network and complete dispatches, so the loading
            // indicator cleared on COMPLETE is left untouched on a cache hit.
            return
        }
    }
    // A start state falls into the else branch of handleResult, so no LiveData is posted for it.
    handleResult(
            ResultData.start<Any>(), viewModel, addMyCircle
    )

    val result = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it propagates through the coroutine instead of being turned
        // into an error response.
        throw e
    } catch (e: Throwable) {
        /** 异常处理 **/
        ApiResponse.create(ExceptionHandle.handleException(e))
    }.let {
        when (it) {
            is ApiSuccessResponse -> {
                /** result （网络返回的结果，比如 服务器返回  Result<T> ，T是业务的结果）**/
                val appResult = action.transformer?.invoke(it.body)

                // The cache write runs on the IO dispatcher and finishes before the view model
                // hears of the result.
                appResult?.let {
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) {
                            saveCache(it)
                        }
                    }
                }
                // Code 0 means success, and codes -1 and 488888888 both become an error with code
                // -1. Any other code uses resultCode, so a null transformed result gives
                // AppException(-100, null).
                when (appResult?.code) {
                    0 -> {
                        ResultData.success(appResult!!.resultData, false)
                    }
                    -1, 488888888 -> {
                        ResultData.error<Any>(AppException(-1, appResult?.resultMessage))
                    }

                    else -> {
                        ResultData.error<Any>(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage))
                    }
                }.let { data ->
                    handleResult(data, viewModel, addMyCircle)
                }
                // The transformed result is returned from the branch, so its data also goes out
                // with the complete state below.
                appResult
            }

            is ApiErrorResponse -> {
                /** error （错误的结果，比如网络出错 ）**/
                L.e("出错数据", "" + it.toString())
                // Network and exception failures reach handleResult as ERROR, which posts the
                // error view status.
                handleResult(
                        ResultData.error<Any>(it.exception),
                        viewModel,
                        addMyCircle
                )
                null
            }

            is ApiEmptyResponse -> { //这个我返回null的。
                /** SUCCESS NULL(Success ， 空结果)**/
                null
            }
        }
    }

    // Complete carries the transformed data, or null after an error or empty response.
    val data = ResultData.complete(result?.resultData)
    handleResult(data, viewModel, addMyCircle)
}


//根据请求状态分发结果
private fun handleResult(it: ResultData<*>,
                         viewModel: AllCommunityViewModel,
                         addMyCircle: Boolean) {
    when (it.requestStatus) {
        RequestStatus.SUCCESS -> {
            LogUtils.d("请求成功")


            //如果需要添加自己关注的圈子
            if (addMyCircle) {
                // The joined-circles entry is inserted at index 0 of the same list that is posted
                // next, so it appears as the first item.
                if (it.data != null) {
                    (it.data as MutableList<CommunityParentListModel>?)?.add(
                            0, CommunityParentListModel(
                            "MY_FOLLOE_CIRCLE",
                            "我加入的", "", false
                    )
                    )
                }
            }
            // A null success payload posts no list but still reports load success.
            if (it.data != null) {
                viewModel.allCircleListLD.postValue(it.data as MutableList<CommunityParentListModel>?)
            }
            viewModel.onLoadSuccess()

        }

        RequestStatus.ERROR -> {
            LogUtils.d("请求失败")
            // The error view status is posted before the callback receives the code and message,
            // either of which may be null.
            viewModel.allCViewStatus.postValue(Constant.RefreshStatus.ERROR)
            viewModel.onLoadError(it.error?.errCode, it.error?.errorMsg)
        }

        RequestStatus.COMPLETE -> {
            LogUtils.d("请求COMPLETE")
            // Only COMPLETE hides the list loading indicator; SUCCESS and ERROR leave it
            // unchanged.
            viewModel.showListViewLoading.postValue(false)
        }

        else -> {}
    }

}
