/*
 * Runs a request described by a RequestAction and reports the outcome only through the onSuccess
 * and onFail callbacks; no value is returned. A cached result, if one is mapped, is reported and
 * ends the call early. Otherwise the start, network and complete stages each build a ResultData
 * whose status picks the callback. A successful response is first transformed, then saved to the
 * cache on the IO dispatcher, then its code is mapped to a success or an error.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 更新视频动态
 */
suspend fun executePublicPostVideoRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    onSuccess: ()->Unit,
    onFail: (AppException)->Unit
) {
    /**加载缓存*/
    action.mLoadCache?.let {
        // The cache loader's result must hold a non-null value, because the `!!` on the next line
        // throws otherwise.
        it()?.let { data ->
            data.value!!.let { res ->
                Transformations.map(MutableLiveData(res.resultData)) { ResultData.success(it, true) }?.let { result ->
                    result.value?.let {
                        when (it.requestStatus) {
                            RequestStatus.SUCCESS -> it.data?.let { data->
                                onSuccess()
                            }
                            RequestStatus.ERROR -> it.error?.let { error ->
                                onFail(error)
                            }
                            else -> {}
                        }
                        // Returns from the whole function, so the network call and the complete
                        // stage are skipped whenever a mapped cache value exists.
                        return@executePublicPostVideoRequest
                    }
                }

            }
        }
    }


    /**请求开始*/
    ResultData.start<Any>().apply {
        // A callback fires here only for a SUCCESS with data or an ERROR with an error; any other
        // status does nothing.
        when (this.requestStatus) {
            RequestStatus.SUCCESS -> data?.let {
                onSuccess()
            }
            RequestStatus.ERROR -> error?.let {
                onFail(it)
            }
            else -> {}
        }
    }


    /**请求网络*/
    val response = try {
        ApiResponse.create(action.api?.invoke() as AppResult<Any>?)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that cancelling the coroutine still stops the request.
        throw e
    } catch (e: Throwable) {
        // Exceptions from the api call other than cancellation are not rethrown; they are turned
        // into an error response handled below.
        ApiResponse.create<AppResult<Any>>(ExceptionHandle.handleException(e))
    }


    // Holds the transformed AppResult on success and null otherwise; it is passed on to the
    // complete stage.
    val result = when (response) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiSuccessResponse -> {
            /**转换*/
            val resultData =
                action.transformer?.invoke(response.body)
            // The cache is written only when the transformer returned a non-null result. The call
            // waits for the write to finish before it runs any callback.
            resultData?.let {
                action.mSaveCache?.let { mSaveCache ->
                    withContext(Dispatchers.IO) {
                        mSaveCache(resultData)
                    }
                }
            }

            /**请求状态回调*/
            when (resultData?.code ?: -100) {
                0 -> {
                    // `!!` cannot fail here, because a null result maps to -100 and never reaches
                    // this branch.
                    ResultData.success(resultData!!.resultData, false)
                }
                -1-> {
                    ResultData.error(AppException(-1, resultData?.resultMessage))
                }
                // This code is reported as an error with code -1, not with its own value.
                488888888 -> {
                    ResultData.error(AppException(-1, resultData?.resultMessage))
                }
                else -> {
                    // Uses resultCode rather than code. For example, a null transformer result
                    // gives AppException(-100, null).
                    ResultData.error(AppException(resultData?.resultCode ?: -100, resultData?.resultMessage))
                }
            }.apply {
                when (this.requestStatus) {
                    RequestStatus.SUCCESS -> data?.let {
                        onSuccess()
                    }
                    RequestStatus.ERROR -> error?.let {
                        onFail(it)
                    }
                    else -> {}
                }
            }

            resultData
        }
        is ApiErrorResponse -> {
            L.e("出错数据",response.toString())
            ResultData.error<Any>(response.exception).apply {
                when (this.requestStatus) {
                    RequestStatus.SUCCESS -> data?.let {
                        onSuccess()
                    }
                    RequestStatus.ERROR -> error?.let {
                        onFail(it)
                    }
                    else -> {}
                }
            }
            null
        }
    }

    // This stage is reached after every network outcome. Whether it calls a callback a second time
    // depends on the status that ResultData.complete sets.
    ResultData.complete(result?.resultData).apply {
        when (this.requestStatus) {
            RequestStatus.SUCCESS -> data?.let {
                onSuccess()
            }
            RequestStatus.ERROR -> error?.let {
                onFail(it)
            }
            else -> {}
        }
    }
}
