/*
 * Runs the request described by a RequestAction for one uuid and reports the outcome through this
 * view model. The steps run in a fixed order: an optional cache short-circuit, a start stage, the
 * api call wrapped as an ApiResponse, a mapping from code to success or error, and a complete
 * stage. Any stage with SUCCESS posts FollowStatus(uuid, false) to followResult. Any stage with
 * ERROR passes the error code and message to onLoadError and posts the message to followError.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.LiveData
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
import com.ralnenor.module_community.model.FollowStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * This is an inline suspend extension, so it must run in a coroutine. uuid only labels the posted
 * FollowStatus.
 */
suspend inline fun AllCommunityViewModel.delCircleFollowRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>,
    uuid: String
) {
    // Holds the transformed result and stays null on empty and error responses, so the complete
    // stage then gets null.
    var data: AppResult<*>? = null
    val cacheData: AppResult<*>?
    val ca = action.mLoadCache?.invoke()
    if (ca != null) {
        cacheData = ca.value
        // The !! throws when the loaded LiveData holds no value, which ends the call before any
        // stage is reported.
        val cacheResult = cacheData!!.resultData
        val cacheLiveData = MutableLiveData<Any>(cacheResult)
        val cachedResult: ResultData<Any>? =
            Transformations.map(cacheLiveData) { ResultData.success(it, true) }.value
        // Without a mapped cache value the request continues normally
        if (cachedResult != null) {
            if (cachedResult.requestStatus == RequestStatus.SUCCESS) {
                followResult.postValue(FollowStatus(uuid, false))
            } else if (cachedResult.requestStatus == RequestStatus.ERROR) {
                onLoadError(cachedResult.error?.errCode, cachedResult.error?.errorMsg)
                followError.postValue(cachedResult.error?.errorMsg)
            }
            return
        }
    }

    // Reported through the same SUCCESS/ERROR checks as the later stages, before the api call.
    val result = ResultData.start<AppResult<*>>()
    if (result.requestStatus == RequestStatus.SUCCESS) {
        followResult.postValue(FollowStatus(uuid, false))
    } else if (result.requestStatus == RequestStatus.ERROR) {
        onLoadError(result.error?.errCode, result.error?.errorMsg)
        followError.postValue(result.error?.errorMsg)
    }


    // Any throwable from the api call other than cancellation becomes an error response, so
    // failures reach the ApiErrorResponse branch instead of propagating.
    val apiResponse = try {
        val response = action.api?.invoke()
        ApiResponse.create(response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    when (apiResponse) {
        is ApiEmptyResponse -> {
            //EMPTY
        }
        is ApiSuccessResponse -> {
            // A missing transformer leaves data null. That skips the save, and the null code then
            // selects the else branch with code -100.
            data = action.transformer?.invoke(apiResponse.body)
            data?.let {
                action.mSaveCache?.let {
                    // Here it is the save callback, which shadows the outer let's value. The save
                    // completes on Dispatchers.IO before the code check runs.
                    withContext(Dispatchers.IO) {
                        it(data)
                    }
                }
            }
            // 0 is success; -1 and 488888888 are both reported as code -1
            when (data?.code) {
                0 -> {
                    val result = ResultData.success(data!!.resultData, false)
                    if (result.requestStatus == RequestStatus.SUCCESS) {
                        followResult.postValue(FollowStatus(uuid, false))
                    } else if (result.requestStatus == RequestStatus.ERROR) {
                        onLoadError(result.error?.errCode, result.error?.errorMsg)
                        followError.postValue(result.error?.errorMsg)
                    }
                }
                -1,
                488888888 -> {
                    val result = ResultData.error<AppResult<*>>(
                        AppException(
                            -1,
                            data?.resultMessage
                        )
                    )
                    if (result.requestStatus == RequestStatus.SUCCESS) {
                        followResult.postValue(FollowStatus(uuid, false))
                    } else if (result.requestStatus == RequestStatus.ERROR) {
                        onLoadError(result.error?.errCode, result.error?.errorMsg)
                        followError.postValue(result.error?.errorMsg)
                    }
                }
                else -> {
                    // resultCode becomes the error code here, not code. For example, code 7 with
                    // resultCode 4001 reports errCode 4001, and a null data reports -100 with a
                    // null message.
                    val code = data?.resultCode ?: -100
                    val errorMsg = data?.resultMessage
                    val result = ResultData.error<AppResult<*>>(AppException(code, errorMsg))
                    if (result.requestStatus == RequestStatus.SUCCESS) {
                        followResult.postValue(FollowStatus(uuid, false))
                    } else if (result.requestStatus == RequestStatus.ERROR) {
                        onLoadError(result.error?.errCode, result.error?.errorMsg)
                        followError.postValue(result.error?.errorMsg)
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            // The carried exception, from the api or from ExceptionHandle, is reported after
            // logging.
            L.e("出错数据", apiResponse.toString())
            val result = ResultData.error<AppResult<*>>(apiResponse.exception)
            if (result.requestStatus == RequestStatus.SUCCESS) {
                followResult.postValue(FollowStatus(uuid, false))
            } else if (result.requestStatus == RequestStatus.ERROR) {
                onLoadError(result.error?.errCode, result.error?.errorMsg)
                followError.postValue(result.error?.errorMsg)
            }
        }
    }

    // Runs after every path that did not return from the cache, errors included.
    val completeResult = ResultData.complete(data?.resultData)
    if (completeResult.requestStatus == RequestStatus.SUCCESS) {
        followResult.postValue(FollowStatus(uuid, false))
    } else if (completeResult.requestStatus == RequestStatus.ERROR) {
        onLoadError(completeResult.error?.errCode, completeResult.error?.errorMsg)
        followError.postValue(completeResult.error?.errorMsg)
    }

}
