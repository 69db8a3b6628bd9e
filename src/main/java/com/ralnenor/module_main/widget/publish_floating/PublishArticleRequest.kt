/*
 * Runs one article-publish request described by a RequestAction and turns its outcome into
 * UI-thread callbacks. When the cache loader yields a value, it is reported as success and the
 * network request is skipped. Otherwise the API body goes through the action's transformer, is
 * saved to cache, and handleResultCode sorts it by result code. Every outcome passes through
 * dispatchResult, which acts only on success or error.
 */
package com.ralnenor.module_main.widget.publish_floating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.ralnenor.lib_base.utils.runOnUiThread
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
import com.ralnenor.module_main.model.ArticleBean

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

internal suspend fun publishArticleRequest(action: RequestAction<AppResult<*>, AppResult<*>>,model: ArticleBean, onSuccess: () -> Unit, onFail: (AppException?) -> Unit) {

    //查看缓存
    var cacheData = action.mLoadCache?.invoke()
    if (cacheData != null) {
        val data = cacheData.value!!.resultData
        val cacheResult = Transformations.map(MutableLiveData(data)) { ResultData.success<Any>(it, true) }
        // Cache hits are marked fromCache true. If the mapped value is null, the code falls
        // through to the network request.
        cacheResult.value?.let { dispatchResult(it ,model,onSuccess, onFail);return }
    }

    //发起请求
    dispatchResult(ResultData.start<Any>(),model,onSuccess, onFail)

    // Any exception from the API call but cancellation becomes an error response, so a failed
    // request never throws out of this function.
    val apiResponse: ApiResponse<AppResult<*>> = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(e))
    }
    var data: AppResult<*>? = null
    // An empty response dispatches nothing between start and complete, so neither onSuccess nor
    // onFail runs.
    when (apiResponse) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            // A null transformer result skips the cache save but still reaches handleResultCode,
            // which treats it as an error.
            val appResult = action.transformer?.invoke(apiResponse.body)
            if (appResult != null) {
                action.mSaveCache?.let {
                    withContext(Dispatchers.IO) {
                        it.invoke(appResult)
                    }
                }
            }
            data = appResult
            handleResultCode(data,model,onSuccess, onFail)
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            val resultData: ResultData<*> = ResultData.error<Any>(apiResponse.exception)
            dispatchResult(resultData,model,onSuccess, onFail)
        }
    }
    // Sent on every non-cached path, but dispatchResult ignores COMPLETE, so it fires no callback.
    val finalResult = ResultData.complete<Any>(data?.resultData)
    dispatchResult(finalResult,model,onSuccess, onFail)
}

/**
 * Code 0 is success, and -1 or 488888888 becomes an AppException with code -1.
 */
private fun handleResultCode(data: AppResult<*>?,model: ArticleBean, onSuccess: () -> Unit, onFail: (AppException?) -> Unit) {
    when (data?.code) {
        0 -> {
            val result: ResultData<*> = ResultData.success<Any>(data!!.resultData, false)
            dispatchResult(result,model,onSuccess, onFail)
        }
        -1, 488888888 -> {
            val resultData: ResultData<*> = ResultData.error<Any>(AppException(-1, data?.resultMessage))
            dispatchResult(resultData,model,onSuccess, onFail)
        }
        else -> {
            // Other codes keep resultCode. A null result lands here as AppException(-100, null).
            val appException = AppException(data?.resultCode ?: -100, data?.resultMessage)
            val resultData: ResultData<*> = ResultData.error<Any>(appException)
            dispatchResult(resultData,model,onSuccess, onFail)
        }
    }
}

/**
 * START and COMPLETE are no-ops. SUCCESS and ERROR are switched to the UI thread.
 */
private fun dispatchResult(data: ResultData<*>,model: ArticleBean, onSuccess: () -> Unit, onFail: (AppException?) -> Unit) {
    when (data.requestStatus) {
        RequestStatus.START -> {
        }
        RequestStatus.SUCCESS -> {
            // A returned id other than "0" is bound to the model's talks before onSuccess runs.
            // For example, id "42" with a non-empty talkLists calls bindingTalkId("42",
            // getTalkSplitStr()).
            if (data.data != null && data.data as String != "0") {
                if(!model.talkLists.isNullOrEmpty())
                    PublishRequest.bindingTalkId(data.data,model.getTalkSplitStr())
            }
            runOnUiThread { onSuccess() }
        }
        RequestStatus.ERROR -> {
            runOnUiThread { onFail(data.error) }
        }
        RequestStatus.COMPLETE -> {
        }
    }
}
