package com.ralnenor.lib_network.request

import android.util.Log
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Emits, in order: cached data (if any), start, then success or error, then complete. Complete
 * always comes last, even after a failure; a cancelled request emits nothing more.
 */
internal suspend fun <R, T> LiveDataScope<ResultData<T>>.requestLiveDataBlock(action: RequestAction<R, AppResult<T>>) {
    /* 加载缓存数据 */
    action.mLoadCache?.invoke()?.let {
        // The cache LiveData must already hold a value, or this throws. Its result is marked as
        // coming from cache.
        val cacheResult = Transformations.map(MutableLiveData(it.value!!.resultData)) { data ->
            ResultData.success(data, true)
        }
        emitSource(cacheResult)
    }

    /* 发送请求开始事件 */
    emit(ResultData.start())

    // 执行请求、异常处理、以及转化
    val apiResp = try {
        // Exceptions from the api call, other than cancellation, are turned into an error response
        // here, so later steps never throw from the request itself.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    val response: AppResult<T>? = when (apiResp) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> try {
            val result = action.transformer?.invoke(apiResp.body)
                ?.also { transfer ->
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) { saveCache(transfer) }
                    }
                }
            // A null transform result or a failed result code both become an error. A missing code
            // defaults to -100.
            if (result != null && result.isResultSuccess()) {
                emit(ResultData.success(result.resultData, false))
            } else {
                emit(ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage)))
            }
            result
        } catch (e: Exception) {
            emit(ResultData.error(AppException(-100, e.message)))
            null
        }
        is ApiErrorResponse -> {
            Log.e("出错数据", apiResp.toString())
            //发出错误事件
            emit(ResultData.error(apiResp.exception))
            null
        }
    }

    /* 发送请求结束事件 */
    emit(ResultData.complete(response?.resultData))
}
