/*
 * Runs one save-circle request described by a RequestAction and reports it only through onSuccess
 * or onFail. saveCircleRequestData tries the cache loader first. Otherwise it calls the api, wraps
 * the outcome in an ApiResponse, transforms and caches a code-0 body, and feeds each stage as a
 * ResultData to notifySaveCircleResult. That notifier acts only on SUCCESS with data and on ERROR
 * with an exception, so the start and complete stages fire no callback. It suspends on the API
 * call and on the IO cache write, so it must run in a coroutine.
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
import com.ralnenor.module_community.model.PublicCircleItemModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 请求数据的真正实现
 */
private suspend fun saveCircleRequestData(
    action: RequestAction<AppResult<PublicCircleItemModel>, AppResult<PublicCircleItemModel>>,
    onSuccess : (() -> Unit),
    onFail : ((AppException) -> Unit)
) {
    // 1. 先从缓存中获取数据，有缓存结果时直接返回
    action.mLoadCache?.invoke()?.let { loadCache ->
        val cacheData = loadCache.value?.resultData
        // Non-null cached resultData fires onSuccess and returns, skipping the start, network and
        // complete stages.
        if (cacheData != null) {
            ResultData.success(cacheData, true).let { loadData ->
                notifySaveCircleResult(loadData, onSuccess, onFail)
                return
            }
        }
    }
    // 2. 通知用户，UI 处于 中间状态
    notifySaveCircleResult(
        ResultData.start(),
        onSuccess,
        onFail
    )
    // 3. 开始网络请求
    val response = try {
        // A thrown exception other than cancellation is turned into an ApiResponse too, so it
        // reaches the when below instead of escaping.
        ApiResponse.create(action.api?.invoke())
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of being reported
        // through onFail.
        if (throwable is CancellationException) throw throwable
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    // 4. 因为不管是成功还是失败，结果都要通过 result 数据同一返回给客户端
    var result: AppResult<PublicCircleItemModel>? = null
    // An empty response leaves result null, so only the complete stage runs and no callback fires.
    when (response) {
        is ApiEmptyResponse -> {

        }
        is ApiSuccessResponse -> {
            // 1. 转换数据
            result = action.transformer?.invoke(response.body)
            // 2. 缓存数据
            if (result?.code == 0) {
                // The cache is written on the IO dispatcher only after a transform with code 0,
                // before the caller is notified.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        result?.let {
                            saveCache.invoke(it)
                        }
                    }
                }
            }
            // 5. 服务器出现错误（服务器逻辑错误）
            if (result?.code != 0) {
                when {
                    // Both codes map to AppException code -1, so a result with code 488888888 and
                    // message m reaches onFail as AppException(-1, m).
                    result?.code == -1 || result?.code == 488888888 -> {
                        notifySaveCircleResult(
                            ResultData.error(
                                AppException(-1, result?.resultMessage)
                            ),
                            onSuccess,
                            onFail
                        )
                    }
                    else -> {
                        // Uses resultCode rather than code. A null result, such as one from a
                        // missing transformer, lands here because null != 0 and gets code -100.
                        notifySaveCircleResult(
                            ResultData.error(
                                AppException(result?.resultCode ?: -100, result?.resultMessage)
                            ),
                            onSuccess,
                            onFail
                        )
                    }
                }
            } else {
                // Result is non-null with code 0 here, but onSuccess still fires only if
                // resultData is non-null.
                notifySaveCircleResult(
                    ResultData.success(result.resultData, false),
                    onSuccess,
                    onFail
                )
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            // The error response's exception, including one built from a caught throwable, goes to
            // onFail.
            notifySaveCircleResult(
                ResultData.error(response.exception),
                onSuccess,
                onFail
            )
        }
    }
    // 6. 返回已经处理完成
    notifySaveCircleResult(
        ResultData.complete(result?.resultData),
        onSuccess,
        onFail
    )
}

/**
 * Turns a ResultData into at most one callback; any status besides SUCCESS or ERROR, and a success
 * without data, calls nothing.
 */
private fun notifySaveCircleResult(
    result: ResultData<PublicCircleItemModel>,
    onSuccess: () -> Unit,
    onFail: (error: AppException) -> Unit
) {
    when {
        result.requestStatus == RequestStatus.SUCCESS -> {
            result.data?.let {
                onSuccess()
            }
        }
        result.requestStatus == RequestStatus.ERROR -> {
            result.error?.let {
                onFail(it)
            }
        }
    }
}
