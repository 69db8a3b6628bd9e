/*
 * Runs one cache-then-network load for MyFollowCommunityViewModel's last-viewed circles, with each
 * step supplied by a lambda on the RequestAction: mLoadCache, api, transformer and mSaveCache.
 * Each stage is wrapped in a ResultData. When that ResultData has SUCCESS status and non-null
 * data, it is posted to lastViewsLiveData; an ERROR status only logs. The order is: cache check,
 * start state, network call, optional cache save, result chosen by code, then completion.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.LiveData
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 1.查询缓存
 *       1).如果有缓存, 发射查询到的缓存数据
 * 2.触发请求开始的状态
 * 3.请求网络数据
 *       1).成功
 *            1).有无缓存需要存储并存储
 *            2).判断code == 0
 *                   1).成功 发射结果
 *            1).另外的code 发射失败
 *       2).失败
 *            1).发射本地异常
 * 4.触发请求完成的状态
 */
internal suspend fun MyFollowCommunityViewModel.requestLastestViewCircleData(action: RequestAction<AppResult<Any>, AppResult<Any>>) {
    //查询缓存
    action.mLoadCache?.let {
        // If mLoadCache returns null there is no cache, and the flow goes on to the start state. A
        // non-null LiveData must already hold a value, because value!! reads it directly.
        it.invoke()?.let {
            it.value!!.let {
                // Cached resultData goes through PostCircleFollowMapper, so it is tagged with flag
                // true, while network results use false.
                Transformations.map(MutableLiveData(it.resultData), PostCircleFollowMapper).apply {
                    value?.let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            LogUtils.d("请求成功")
                            it.data?.run {
                                (lastViewsLiveData as MutableLiveData<Any?>).postValue(this)
                            }
                        } else if (it.requestStatus == RequestStatus.ERROR) {
                            LogUtils.d("请求失败")
                        }
                        // When a mapped cached value is present, the function returns here, so no
                        // start state, network request, cache save or completion follows.
                        return
                    }
                }
            }
        }
    }
    //触发开始的状态
    ResultData.start<Any>().apply {
        // The same emit pattern repeats at every stage: only SUCCESS with non-null data reaches
        // lastViewsLiveData, and postValue lets this be called off the main thread; ERROR only
        // logs.
        if (requestStatus == RequestStatus.SUCCESS) {
            LogUtils.d("请求成功")
            data?.run {
                (lastViewsLiveData as MutableLiveData<Any?>).postValue(this)
            }
        } else if (requestStatus == RequestStatus.ERROR) {
            LogUtils.d("请求失败")
        }
    }
    // Any exception from the api call other than cancellation becomes an error response, so
    // failures reach the ApiErrorResponse branch instead of leaving this function.
    val mResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops, rather than being reported as a
        // request error.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // Stays null on error and empty responses, so the completion below then carries null data.
    var mResultData: AppResult<Any>? = null
    when (mResponse) {
        is ApiSuccessResponse -> {
            // With no transformer, mResultData is null and its code matches no case, so the else
            // branch emits an AppException with code -100.
            mResultData = action.transformer?.invoke(mResponse.body)
            //判断有无缓存需要存储
            mResultData?.let {
                // The cache is written on Dispatchers.IO and awaited before any result is emitted.
                // It is saved for every code, including failures.
                action.mSaveCache?.run {
                    withContext(Dispatchers.IO) {
                        this@run.invoke(it)
                    }
                }
            }
            // Branches on code, but the generic error below takes its number from resultCode,
            // falling back to -100 when that is null.
            when (mResultData?.code) {
                //code == 0为请求成功
                0 -> {
                    ResultData.success(mResultData!!.resultData, false).apply {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            LogUtils.d("请求成功")
                            data?.run {
                                (lastViewsLiveData as MutableLiveData<Any?>).postValue(this)
                            }
                        } else if (requestStatus == RequestStatus.ERROR) {
                            LogUtils.d("请求失败")
                        }
                    }
                }
                -1, 488888888 -> {
                    // Both codes become one AppException with code -1 and the server's
                    // resultMessage.
                    ResultData.error<Any>(AppException(-1, mResultData?.resultMessage))
                        .apply {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                LogUtils.d("请求成功")
                                data?.run {
                                    (lastViewsLiveData as MutableLiveData<Any?>).postValue(this)
                                }
                            } else if (requestStatus == RequestStatus.ERROR) {
                                LogUtils.d("请求失败")
                            }
                        }
                }
                else -> {
                    //其他错误发射失败
                    ResultData.error<Any>(
                        AppException(
                            mResultData?.resultCode ?: -100,
                            mResultData?.resultMessage
                        )
                    )
                        .apply {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                LogUtils.d("请求成功")
                                data?.run {
                                    (lastViewsLiveData as MutableLiveData<Any?>).postValue(this)
                                }
                            } else if (requestStatus == RequestStatus.ERROR) {
                                LogUtils.d("请求失败")
                            }
                        }
                }
            }
        }
        is ApiErrorResponse -> {
            // Logs the whole error response before emitting its exception.
            L.e("出错数据", "$mResponse")
            ResultData.error<Any>(mResponse.exception).apply {
                if (requestStatus == RequestStatus.SUCCESS) {
                    LogUtils.d("请求成功")
                    data?.run {
                        (lastViewsLiveData as MutableLiveData<Any?>).postValue(this)
                    }
                } else if (requestStatus == RequestStatus.ERROR) {
                    LogUtils.d("请求失败")
                }
            }
        }
        is ApiEmptyResponse -> {}
    }
    // Runs after every network outcome, including ApiEmptyResponse, which emits nothing else. Its
    // data is the transformed resultData or null.
    ResultData.complete(mResultData?.resultData).apply {
        if (requestStatus == RequestStatus.SUCCESS) {
            LogUtils.d("请求成功")
            data?.run {
                (lastViewsLiveData as MutableLiveData<Any?>).postValue(this)
            }
        } else if (requestStatus == RequestStatus.ERROR) {
            LogUtils.d("请求失败")
        }
    }
}
