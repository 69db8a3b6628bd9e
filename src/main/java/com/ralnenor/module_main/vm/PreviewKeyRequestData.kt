/*
 * Turns a preview request into calls to two string callbacks. A cached value ends the request at
 * once; otherwise the start state, the outcome of one network call and the completion state are
 * each passed to dispatchPreview. dispatchPreview calls onSuccess only for SUCCESS and onError
 * only for ERROR, so every other state calls neither.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_network.base.BaseAppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.PreviewResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 发送网络请求的具体实现，使用的协程。
 * 执行流程为，判断是否有缓存数据，有的话直接把缓存数据分发出去并结束，否则执行网络请求。
 * 然后对获取的响应，进行分类处理，最后分发完成状态。
 */
internal suspend fun simpleRequestData(
    action: RequestAction<BaseAppResult<*>, BaseAppResult<*>>,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    val loadCache = action.mLoadCache?.invoke()
    if (loadCache != null) {
        // The cached LiveData must already hold a value, because a null value throws here.
        val cacheValue = loadCache.value!!
        val data = MutableLiveData(ResultData.success(cacheValue.resultData, true))
        // The LiveData holds the cached result as its value, so it is dispatched without
        // a network request.
        if (data.value != null) {
            dispatchPreview(data.value!!, onSuccess, onError)
            return
        }
    }
    // The start state calls neither callback, but it keeps the same state order as the network
    // path.
    dispatchPreview(ResultData.start<PreviewResult>(), onSuccess, onError)
    val response: ApiResponse<BaseAppResult<*>>
    response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (throwable: Throwable) {
        // Cancellation is rethrown so that the coroutine stops, instead of the cancellation being
        // reported to onError.
        if (throwable is CancellationException) throw throwable
        // Any other thrown error becomes an error response rather than escaping, so the
        // completion dispatch still runs.
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    var transform: BaseAppResult<*>? = null
    if (response is ApiEmptyResponse) {
        // 空响应不分发结果，只分发最后的完成状态
    } else if (response is ApiSuccessResponse) {
        // If there is no transformer, transform stays null, and this path reports an error.
        transform = action.transformer?.invoke(response.body)
        val saveCache = action.mSaveCache
        if (transform != null && saveCache != null) {
            // The cache is written on the IO dispatcher whenever there is a transformed value,
            // even a failed one, and this happens before any callback runs.
            withContext(Dispatchers.IO) { saveCache.invoke(transform) }
        }
        // If transform is null, the error is AppException(-100, null). If the result failed, the
        // error uses the result's own resultCode and resultMessage.
        val data = if (transform != null && transform.isResultSuccess()) ResultData.success(transform.resultData, false) else ResultData.error<PreviewResult>(AppException(if (transform != null) transform.resultCode else -100, transform?.resultMessage))
        dispatchPreview(data, onSuccess, onError)
    } else if (response is ApiErrorResponse) {
        L.e("出错数据", response.toString())
        dispatchPreview(ResultData.error<PreviewResult>(response.exception), onSuccess, onError)
    } else {
        throw NoWhenBranchMatchedException()
    }
    // After an empty or error response, transform is null, so the completion state carries null
    // data.
    dispatchPreview(ResultData.complete(transform?.resultData), onSuccess, onError)
}

private fun dispatchPreview(
    data: ResultData<*>,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    if (data.requestStatus == RequestStatus.SUCCESS) {
        // The data must be a PreviewResult or null. A missing preview or url gives onSuccess an
        // empty string.
        val preview = data.data as PreviewResult?
        onSuccess(preview?.url ?: "")
    } else if (data.requestStatus == RequestStatus.ERROR) {
        // If the error has no message, the fixed fallback text is sent.
        onError(data.error?.errorMsg ?: "预览失败")
    }
}
