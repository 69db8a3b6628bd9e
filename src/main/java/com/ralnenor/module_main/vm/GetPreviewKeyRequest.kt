/*
 * Runs one preview-key request through a RequestAction and reports the outcome as a URL string to
 * onSuccess or as a message to onError. run first tries the action's cache loader and, if it
 * yields a value, answers from it and stops. Otherwise it calls the api, turns the reply or any
 * non-cancellation exception into an ApiResponse, maps a success body through the transformer, and
 * saves it through mSaveCache on the IO dispatcher. It then branches on the result code. Each
 * stage wraps its outcome in a ResultData and feeds it to the same status check, so whether a
 * stage reaches a callback depends on the status ResultData assigns.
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
import com.ralnenor.module_main.model.PreviewResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 获取预览秘钥的请求类
 */
internal class GetPreviewKeyRequest(
        private val action: RequestAction<AppResult<PreviewResult?>, AppResult<PreviewResult?>>,
        private val onSuccess: (String) -> Unit,
        private val onError: (String) -> Unit
) {
    /**
     * Callbacks get an empty string when the data or its url is null, and the fixed fallback text
     * when the error or its message is null.
     */
    suspend fun run() {


        // 先请求缓存
        action.mLoadCache?.invoke()?.let { cache ->
            cache.value!!.let { cacheResult ->
                ResultData.success(cacheResult.resultData, true)
                        .let { resultObj ->
                            if (resultObj.requestStatus == RequestStatus.SUCCESS) {
                                // Cached data is passed to ResultData.success with the flag true,
                                // while the network path passes false.
                                val result = resultObj.data
                                onSuccess(result?.url ?: "")
                            } else if (resultObj.requestStatus == RequestStatus.ERROR) {
                                onError(resultObj.error?.errorMsg ?: "预览失败")
                            }
                            // When the loader returns a value, this return skips the start,
                            // network and complete stages entirely.
                            return
                        }
            }

        }

        // 初始化
        ResultData.start<PreviewResult?>().let { resultObj ->
            if (resultObj.requestStatus == RequestStatus.SUCCESS) {
                // Neither branch may match here; only the status set by ResultData.start decides
                // whether a callback fires.
                val result = resultObj.data
                onSuccess(result?.url ?: "")
            } else if (resultObj.requestStatus == RequestStatus.ERROR) {
                onError(resultObj.error?.errorMsg ?: "预览失败")
            }
        }

        // Stays null unless the response is a success and the transformer returns a value, so
        // complete may receive null data.
        var result: AppResult<PreviewResult?>? = null

        // 请求网络，异常转换为错误响应
        val response = try {
            // Any exception other than cancellation thrown by the api call is turned into an error
            // response instead of escaping run().
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine can still be cancelled instead of having
            // it reported through onError.
            throw e
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        // An ApiEmptyResponse reports nothing and leaves result null, so only the complete stage
        // follows.
        when (response) {
            is ApiEmptyResponse -> {
            }
            is ApiErrorResponse ->{
                L.e("出错数据",response.toString())
                response.exception.let { exception ->
                    ResultData.error<PreviewResult?>(exception).let { resultObj ->
                        if (resultObj.requestStatus == RequestStatus.SUCCESS) {
                            val result = resultObj.data
                            onSuccess(result?.url ?: "")
                        } else if (resultObj.requestStatus == RequestStatus.ERROR) {
                            onError(resultObj.error?.errorMsg ?: "预览失败")
                        }
                    }
                }
            }
            is ApiSuccessResponse -> {
                // Saving happens before the code check, so results with non-zero codes are cached
                // too. A null action.transformer, or a null return from it, skips saving.
                result = action.transformer?.invoke(response.body)?.also {
                    action.mSaveCache?.let { fn ->
                        withContext(Dispatchers.IO) {
                            // withContext suspends run until the save on Dispatchers.IO finishes,
                            // so the callbacks below run after the write.
                            fn.invoke(it)
                        }
                    }
                }
                // Codes -1 and 488888888 both become AppException(-1, resultMessage), ignoring
                // resultCode. A null result falls to the else branch. For example, a null
                // transformer output gives AppException(-100, null).
                when (result?.code) {
                    // Code 0 is the only success case, and its data goes to ResultData.success
                    // with the cache flag false.
                    0 -> result.resultData.let {

                        ResultData.success(it, false)
                    }.let { resultObj ->
                        if (resultObj.requestStatus == RequestStatus.SUCCESS) {
                            val result = resultObj.data
                            onSuccess(result?.url ?: "")
                        } else if (resultObj.requestStatus == RequestStatus.ERROR) {
                            onError(resultObj.error?.errorMsg ?: "预览失败")
                        }

                    }
                    -1, 488888888 -> result?.resultMessage.let { msg ->
                        ResultData.error<PreviewResult?>(AppException(-1, msg)).let { resultObj ->
                            if (resultObj.requestStatus == RequestStatus.SUCCESS) {
                                val result = resultObj.data
                                onSuccess(result?.url ?: "")
                            } else if (resultObj.requestStatus == RequestStatus.ERROR) {
                                onError(resultObj.error?.errorMsg ?: "预览失败")
                            }

                        }
                    }
                    else -> {
                        (result?.resultCode
                                ?: -100).let { code ->
                            ResultData.error<PreviewResult?>(AppException(code, result?.resultMessage)).let { resultObj ->

                                if (resultObj.requestStatus == RequestStatus.SUCCESS) {
                                    // The exception carries resultCode, not code, so the reported
                                    // number can differ from the value that chose this branch.
                                    val result = resultObj.data
                                    onSuccess(result?.url ?: "")
                                } else if (resultObj.requestStatus == RequestStatus.ERROR) {
                                    onError(resultObj.error?.errorMsg ?: "预览失败")
                                }


                            }
                        }
                    }
                }
            }
        }


        // 请求完成
        ResultData.complete<PreviewResult?>(result?.resultData)
                .also { resultObj ->
                    if (resultObj.requestStatus == RequestStatus.SUCCESS) {
                        // complete runs after every network outcome, carrying result's data when
                        // one exists. After a cache hit it is never reached.
                        val result = resultObj.data
                        onSuccess(result?.url ?: "")
                    } else if (resultObj.requestStatus == RequestStatus.ERROR) {
                        onError(resultObj.error?.errorMsg ?: "预览失败")
                    }
                }
    }
}
