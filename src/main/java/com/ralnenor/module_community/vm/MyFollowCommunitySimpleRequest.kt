/*
 * Loads the followed-community list for a MyFollowCommunityViewModel, using cached data if there
 * is any and otherwise calling the API. Each stage of the request goes through handleResult. The
 * request function reads the cache first and returns early when it gets data. If there is no
 * cached data, it signals a start, wraps the API result or any thrown error in an ApiResponse, and
 * converts the body with the action's transformer. It then saves the converted result to the cache
 * on the IO dispatcher and reports success or error, followed by a final complete. handleResult
 * turns these statuses into LiveData updates and load callbacks.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.LogUtils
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
import com.ralnenor.module_community.Constant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

internal suspend fun MyFollowCommunityViewModel.simpleRequestMyFollowCommunityData(
    action: RequestAction<AppResult<*>, AppResult<*>>,
) {

// 第一步：尝试读取缓存

    action.mLoadCache?.invoke()?.let { source ->
        // 将缓存中的 resultData 转换为成功的 ResultData
        val mediatorLiveData = MutableLiveData<ResultData<Any?>>(
            ResultData.success<Any?>(source.value!!.resultData, true)
        )
        // The wrapped cache result is set directly, so this read has a value whenever the cache
        // source does.
        mediatorLiveData.value?.let { cacheResultData ->
            //如果缓存存在，直接使用缓存数据更新UI层
            handleResult(cacheResultData)
            // Returning here skips the start and complete results, so showListViewLoading is not
            // set to false on the cache path.
            return // 缓存已使用，则结束函数
        }
    }
    // 第二步：从API读取数据
    // 如果缓存没有被使用，则通知UI层开始加载
    handleResult(ResultData.start<Any>())
    var rep = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so coroutine cancellation keeps propagating instead of being
        // reported as a request error.
        if (e is CancellationException) throw e
        // Any other thrown error is handled here and never rethrown, so it reaches the when branch
        // below.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    //result==null：ApiEmptyResponse、ApiErrorResponse 或转换结果为空
    var result: AppResult<*>? = null
    when (rep) {
        is ApiSuccessResponse -> {
            result = rep.body.let {
                // If there is no transformer, result stays null and the else branch below reports
                // code -100 with a null message.
                action.transformer?.invoke(it)
            }
            // 转换数据，并将结果保存到缓存
            val saveCache = action.mSaveCache
            if (null != result && null != saveCache) {
                withContext(Dispatchers.IO) {
                    saveCache.invoke(result!!)
                }
            }
            // Codes 0, -1 and 488888888 are matched against code. Any other value takes its error
            // code from resultCode instead.
            if (result?.code == 0) {
                //正常
                handleResult(ResultData.success<Any?>(result!!.resultData, false))
            }else if(result?.code == -1||result?.code == 488888888){
                //错误
                handleResult(ResultData.error<Any?>( AppException(-1, result?.resultMessage)))
            }else{
                //错误
                handleResult(ResultData.error<Any?>( AppException(result?.resultCode?:-100, result?.resultMessage)))
            }

        }
        is ApiErrorResponse -> {
            //错误
            L.e("出错数据", rep.toString())
            handleResult(ResultData.error<AppResult<*>>(rep.exception))
        }
        is ApiEmptyResponse -> {
        }
    }
    // This runs after every API response, empty ones included, and carries null data when result
    // is null.
    handleResult(ResultData.complete<Any>(result?.resultData))

}

//处理结果
private fun <T> MyFollowCommunityViewModel.handleResult(data: ResultData<T>) {
    //成功时将数据发送到 communityListChilidModelLD
    if (data.requestStatus == RequestStatus.SUCCESS) {
        LogUtils.d("请求成功")
        // Null data skips the post, but onLoadSuccess still runs.
        data.data?.apply {
            (communityListChilidModelLD as MutableLiveData<T>).postValue(data.data)
        }
        onLoadSuccess()
    } else if (data.requestStatus == RequestStatus.ERROR) {
        LogUtils.d("请求失败")
        // The ERROR status is posted before onLoadError receives the code and message.
        allCViewStatus.postValue(Constant.RefreshStatus.ERROR)
        onLoadError(data.error?.errCode, data.error?.errorMsg)
    } else if (data.requestStatus == RequestStatus.COMPLETE) {
        LogUtils.d("请求COMPLETE")
        showListViewLoading.postValue(false)
    }
}
