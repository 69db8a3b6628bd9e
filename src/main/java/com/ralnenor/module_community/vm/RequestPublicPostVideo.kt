/*
 * Runs one request described by a RequestAction and reports the outcome only through onSuccess,
 * which carries no data, and onFail, which carries an AppException. Control goes through a cache
 * short-circuit, a start ResultData, the api call wrapped as an ApiResponse, the transformer with
 * an optional cache save, and a mapping of the result code to success or error. It ends with a
 * complete ResultData. Every ResultData goes through the same status check, which picks the
 * callback.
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
 * The callbacks carry no result data: onSuccess takes nothing, and onFail takes only the
 * AppException.
 */
@Suppress("UNCHECKED_CAST")
suspend fun requestPublicPostVideo(
    action: RequestAction<AppResult<*>?, AppResult<*>?>, onSuccess: () -> Unit, onFail: (appException: AppException) -> Unit
) {
    // A cached result, when present, is delivered instead of making the request
    if (action.mLoadCache != null) {
        // Stays null when mLoadCache returns null, so the request below goes ahead as if there
        // were no cache.
        var resultData: ResultData<Any>? = null
        action.mLoadCache?.invoke()?.let {
            // The cached result is wrapped directly as a successful cached ResultData.
            resultData = ResultData.success(it.value!!.resultData, true)
        }

        resultData?.apply {
            when {
                requestStatus == RequestStatus.SUCCESS && data != null -> {
                    onSuccess()
                }
                requestStatus == RequestStatus.ERROR && error != null -> {
                    onFail(error!!)
                }
                else -> {

                }
            }
            // Returns whenever a cached ResultData was built, whatever its status, so the request
            // is skipped.
            return
        }
    }

    (ResultData.start<Any>()
        .apply {
            // Every ResultData here uses this dispatch: SUCCESS needs non-null data to call
            // onSuccess, ERROR needs a non-null error to call onFail, and any other combination
            // calls neither.
            when {
                requestStatus == RequestStatus.SUCCESS && data != null -> {
                    onSuccess()
                }
                requestStatus == RequestStatus.ERROR && error != null -> {
                    onFail(error!!)
                }
                else -> {

                }
            }
        })

    val response: ApiResponse<AppResult<*>> = try {
        // A null api or a thrown exception other than cancellation still yields a response, so the
        // code after this never sees such an exception.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so that the coroutine's cancellation is not reported through
        // onFail.
        if (e is CancellationException) throw e
        // Any other Throwable becomes an error response routed to onFail below.
        ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(e))
    }
    // result is null for an empty or error response, and only a successful response goes on to the
    // code mapping.
    val result = when (response) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiSuccessResponse -> {
            // With no transformer the result is null. A non-null transformed result is saved
            // through mSaveCache on the IO dispatcher and is still returned, because apply yields
            // the result itself.
            action.transformer?.invoke((response as? ApiSuccessResponse)?.body)?.apply {
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(this@apply)
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            // Logs the error response, then reports its exception through the dispatch below.
            L.e("出错数据", response.toString())

            (ResultData.error<Any>(response.exception)
                .apply {
                    when {
                        requestStatus == RequestStatus.SUCCESS && data != null -> {
                            onSuccess()
                        }
                        requestStatus == RequestStatus.ERROR && error != null -> {
                            onFail(error!!)
                        }
                        else -> {

                        }
                    }
                })

            null
        }
    }

    // 返回结果异常
    if (response is ApiSuccessResponse) {
        // When result is null, none of the code tests match, so the last branch raises
        // AppException(-100, null). For any other code, that branch takes its exception code from
        // resultCode, not from code.
        when {
            // Code 0 is a success with fresh, non-cached data. A null resultData calls neither
            // callback.
            result?.code == 0 -> {
                (ResultData.success(result?.resultData, false).apply {
                    when {
                        requestStatus == RequestStatus.SUCCESS && data != null -> {
                            onSuccess()
                        }
                        requestStatus == RequestStatus.ERROR && error != null -> {
                            onFail(error!!)
                        }
                        else -> {

                        }
                    }
                })
            }
            // Code -1 becomes an AppException with code -1 that carries the server's
            // resultMessage.
            result?.code == -1 -> {
                (ResultData.error<Any>(
                    AppException(-1, result?.resultMessage)
                ).apply {
                    when {
                        requestStatus == RequestStatus.SUCCESS && data != null -> {
                            onSuccess()
                        }
                        requestStatus == RequestStatus.ERROR && error != null -> {
                            onFail(error!!)
                        }
                        else -> {

                        }
                    }
                })
            }
            // Handled exactly like -1.
            result?.code == 488888888 -> {
                (ResultData.error<Any>(
                    AppException(-1, result?.resultMessage)
                ).apply {
                    when {
                        requestStatus == RequestStatus.SUCCESS && data != null -> {
                            onSuccess()
                        }
                        requestStatus == RequestStatus.ERROR && error != null -> {
                            onFail(error!!)
                        }
                        else -> {

                        }
                    }
                })
            }
            else -> {
                (ResultData.error<Any>(
                    AppException(
                        result?.resultCode ?: -100, result?.resultMessage
                    )
                ).apply {
                    when {
                        requestStatus == RequestStatus.SUCCESS && data != null -> {
                            onSuccess()
                        }
                        requestStatus == RequestStatus.ERROR && error != null -> {
                            onFail(error!!)
                        }
                        else -> {

                        }
                    }
                })
            }
        }
    }

    (ResultData.complete(result?.resultData)
        .apply {
            when {
                requestStatus == RequestStatus.SUCCESS && data != null -> {
                    onSuccess()
                }
                requestStatus == RequestStatus.ERROR && error != null -> {
                    onFail(error!!)
                }
                else -> {

                }
            }
        })
}
