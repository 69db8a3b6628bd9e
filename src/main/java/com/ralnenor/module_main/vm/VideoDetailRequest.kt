/*
 * Runs one video-detail load for VideoDetailViewModel. It first tries the cache supplier in the
 * RequestAction. Otherwise it calls the action's api, turns the reply into a ResultData and sends
 * each state to applySuccess or applyError. Those two helpers share the view model's detailList
 * and pageNumber, so each SUCCESS dispatch raises pageNumber by one and each ERROR dispatch lowers
 * it by one. A network run always ends with a complete state built from the transformed result,
 * after any success or error step.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_network.base.AppListResult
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
 *@Description:视频详情请求数据
 */
suspend fun VideoDetailViewModel.requestDetailData(
    action: RequestAction,
    onErrorResult: ((errCode: Int?, errorMsg: String) -> Unit)?
) {
    // mLoadCache is optional; when it is absent or returns null, the code goes straight to the
    // network path.
    val cacheLiveData = action.mLoadCache?.invoke()

    if (cacheLiveData != null) {
        //取到缓存数据
        val cacheLiveResult = cacheLiveData.value!!.resultData
        val sourceLiveData = Transformations.map(MutableLiveData(cacheLiveResult)) {
            ResultData.success(it, true)
        }
        if (sourceLiveData.value != null) {
            val cacheData = sourceLiveData.value!!
            when (cacheData.requestStatus) {
                RequestStatus.SUCCESS -> applySuccess(cacheData)
                RequestStatus.ERROR -> applyError(cacheData, onErrorResult)
                else -> {
                }
            }
            // Cached data was delivered, so no network request is made
            return
        }
    }

    // The start state passes through the same status dispatch as every later step, so the status
    // that ResultData.start() carries decides whether a helper runs.
    var tempData: ResultData = ResultData.start()
    when (tempData.requestStatus) {
        RequestStatus.SUCCESS -> {
            applySuccess(tempData)
        }

        RequestStatus.ERROR -> {
            applyError(tempData, onErrorResult)
        }

        else -> {
        }
    }
    // Any exception from the api call other than cancellation is turned into an error response, so
    // a failed call still ends with the complete step below.
    val apiResponse = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var responseRes: AppResult? = null
    when (apiResponse) {
        is ApiSuccessResponse -> {
            // The transformer's output is cast to AppResult?; a null transformer or a null output
            // leaves responseRes null.
            responseRes = action.transformer?.invoke(apiResponse.body) as AppResult?
            if (responseRes != null) {
                // The cache is written before the code is checked, so replies with a non-zero code
                // are saved too. The write runs on the IO dispatcher, and this function waits for
                // it to finish.
                val saveCache = action.mSaveCache
                if (saveCache != null) {
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(responseRes)
                    }
                }
            }
            // With a null responseRes none of the code checks match, so the last branch reports
            // errCode -100 with a null message.
            if (responseRes?.code == 0) {
                tempData = ResultData.success(responseRes.resultData, false)
                when (tempData.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        applySuccess(tempData)
                    }

                    RequestStatus.ERROR -> {
                        applyError(tempData, onErrorResult)
                    }

                    else -> {
                    }
                }
            } else if (responseRes?.code == -1 || responseRes?.code == 488888888) {
                tempData = ResultData.error(
                    AppException(
                        -1,
                        responseRes
                            ?.resultMessage
                    )
                )
                when (tempData.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        applySuccess(tempData)
                    }

                    RequestStatus.ERROR -> {
                        applyError(tempData, onErrorResult)
                    }

                    else -> {
                    }
                }
            } else {
                // Any other code reports its resultCode, e.g. resultCode 500 gives errCode 500;
                // -100 is used only when responseRes or its resultCode is null.
                tempData = ResultData.error(
                    AppException(
                        responseRes?.resultCode ?: -100, responseRes?.resultMessage
                    )
                )
                when (tempData.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        applySuccess(tempData)
                    }

                    RequestStatus.ERROR -> {
                        applyError(tempData, onErrorResult)
                    }

                    else -> {
                    }
                }
            }
        }

        is ApiEmptyResponse -> {}
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            // The exception carried by the error response is passed on unchanged, so its errCode
            // and errorMsg reach onErrorResult.
            tempData = ResultData.error(apiResponse.exception)
            when (tempData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    applySuccess(tempData)
                }

                RequestStatus.ERROR -> {
                    applyError(tempData, onErrorResult)
                }

                else -> {
                }
            }
        }
    }
    // For empty and error responses responseRes is still null, so the complete state carries null
    // data.
    tempData = ResultData.complete(responseRes?.resultData)
    when (tempData.requestStatus) {
        RequestStatus.SUCCESS -> applySuccess(tempData)
        RequestStatus.ERROR -> applyError(tempData, onErrorResult)
        else -> {
        }
    }
}

/**
 * The cast is unchecked because of type erasure; T is inferred where the list is used, here
 * detailList's element type.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> ArrayList<Any?>.asTypedList(): ArrayList<T> = this as ArrayList<T>

private fun VideoDetailViewModel.applySuccess(data: ResultData) {
    // The first success builds a new list. Later ones clear and refill the list already held and
    // post that same instance, so earlier items are replaced, not appended.
    if (this.detailList.value == null) {
        val list = ArrayList<Any?>()
        // data.data must be an AppListResult or null; any other type throws ClassCastException
        // here.
        val responseData = (data.data as AppListResult<Any>?)
        if (responseData != null
            && responseData.returnData != null
        ) {
            list.addAll(
                responseData.returnData!!
            )
        }
        detailList.postValue(list.asTypedList())
    } else {
        val list = detailList.value!!
        list.clear()
        val responseData = (data.data as AppListResult<Any>?)
        if (responseData != null
            && responseData.returnData != null
        ) {
            list.addAll(
                responseData.returnData!!
            )
        }
        detailList.postValue(list)
    }
    // E.g. pageNumber 1 becomes 2 after one successful dispatch, even though the list holds only
    // the latest returnData.
    pageNumber++
}

private fun VideoDetailViewModel.applyError(
    data: ResultData,
    onErrorResult: ((errCode: Int?, errorMsg: String) -> Unit)?
) {
    // This mirrors the increment in applySuccess. A missing errCode or errorMsg falls back to -1
    // and the default message.
    pageNumber--
    onErrorResult?.invoke(data.error?.errCode ?: -1, data.error?.errorMsg ?: "网络出错")
}
