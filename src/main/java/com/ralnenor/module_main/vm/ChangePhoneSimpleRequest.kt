/*
 * Runs one request described by a RequestAction and reduces its stages to two callbacks. run()
 * first tries the optional cache loader, and if a mapped cache value exists it reports that value
 * and stops. Otherwise it reports a start state, calls the api, wraps the outcome with
 * ApiResponse.create, transforms and caches a successful body, and then reports completion.
 * handleStatus is the only place the callbacks fire: SUCCESS calls onSuccess, ERROR calls onFail,
 * and any other status calls neither.
 */
package com.ralnenor.module_main.vm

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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 换绑手机号请求的执行流程：先读缓存，再请求接口并按需保存缓存，
 * 各阶段的状态通过 onSuccess / onFail 回调。
 */
class ChangePhoneSimpleRequest(
    private val action: RequestAction<AppResult<*>, AppResult<*>>,
    private val onSuccess: () -> Unit,
    private val onFail: (String) -> Unit
) {

    suspend fun run() {
        // 命中缓存：直接喂缓存数据后退出
        val cache = action.mLoadCache?.invoke()
        if (cache != null) {
            // A non-null cache must carry a value here, since value!! throws otherwise.
            val data = cache.value!!
            val cacheLiveData = MutableLiveData(data.resultData)
            val mLiveData = Transformations.map(cacheLiveData, SuccessResultMapper)
            // The early return happens only when the mapped LiveData already holds a value;
            // otherwise the code falls through to the network request.
            if (mLiveData.value != null) {
                handleStatus(mLiveData.value!!)
                return
            }
        }

        // 缓存未命中或不存在，开始正常流程
        handleStatus(ResultData.start<Any>())
        val result = try {
            val transformer = action.api
            // A missing api yields a null response, which is still passed to ApiResponse.create.
            val response = if (transformer == null) null else transformer.invoke()
            ApiResponse.create(response)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation keeps propagating instead of
            // being turned into an error response.
            throw e
        } catch (throwable: Throwable) {
            // Any other failure becomes an error response instead of escaping run.
            ApiResponse.create(ExceptionHandle.handleException(throwable))
        }

        val returnData = when (result) {
            is ApiSuccessResponse -> {
                // 经 transformer 转换后，按需在 IO 线程保存缓存
                val transformerData = action.transformer?.invoke(result.body)
                // Caching is skipped when there is no transformer or it returns null. Saving runs
                // on Dispatchers.IO and finishes before handleTransformed reports the result.
                if (transformerData != null) {
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) { saveCache.invoke(transformerData) }
                    }
                }
                // 将数据的状态转发至下游
                handleTransformed(transformerData)
                transformerData
            }

            is ApiEmptyResponse -> {
                // 返回值为空，不做状态处理
                null
            }

            is ApiErrorResponse -> {
                // 请求异常，记录日志并回调失败
                L.e("出错数据", result.toString())
                handleStatus(ResultData.error<Any>(result.exception))
                null
            }
        }

        // This runs after every network outcome that does not throw. Data is null for empty, error
        // and untransformed results.
        handleStatus(ResultData.complete(returnData?.resultData))
    }

    private fun handleTransformed(appResult: AppResult<*>?) {
        // A null appResult falls to the else branch and becomes AppException(-100, null).
        when (appResult?.code) {
            0 -> {     // 0 为请求成功的返回码
                handleStatus(ResultData.success(appResult!!.resultData, false))
            }

            -1, 488888888 -> { // 这两个返回码按失败处理，错误码统一为 -1
                val cause = AppException(
                    -1, appResult?.resultMessage
                )
                handleStatus(ResultData.error<Any>(cause))
            }

            else -> { // 其余返回码按失败处理，没有结果时错误码为 -100
                // The error code comes from resultCode, not from the code field that was matched
                // above.
                val cause = AppException(
                    appResult?.resultCode ?: -100,
                    appResult?.resultMessage
                )
                handleStatus(ResultData.error<Any>(cause))
            }
        }
    }

    private fun handleStatus(resultData: ResultData<*>) {
        if (resultData.requestStatus == RequestStatus.SUCCESS) {
            onSuccess()
        } else if (resultData.requestStatus == RequestStatus.ERROR) {
            // Falls back to the fixed failure text when there is no error or its message is null.
            onFail(resultData.error?.errorMsg ?: "新手机号绑定失败")
        }
    }
}
