/*
 * Runs a hot-search request set up by a caller-configured RequestAction and posts only successful
 * results to hotSearchEvent, converted by communitySearchWordToModel. The block supplies the
 * optional cache loader, api call, transformer and cache saver. A cached value skips the network.
 * Otherwise the api response is wrapped, transformed, saved to the cache and mapped by result code
 * into a success or error ResultData. Each stage checks for SUCCESS status before posting.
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
import com.ralnenor.module_community.net.communitySearchWordToModel
import com.ralnenor.module_community.net.entiy.CommunityHotSearchKeyEntity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

suspend fun CommunityViewModel.requestHotSearch(block: RequestAction<AppResult<*>, AppResult<*>>.() -> Unit) {
    RequestAction<AppResult<*>, AppResult<*>>().apply {
        // The block must run first so that mLoadCache, api, transformer and mSaveCache are set
        // before they are read below.
        block()
        // A cached value, when present, is delivered instead of requesting the network
        mLoadCache?.invoke().apply {
            this?.let {
                // The cached LiveData must already hold a value here, since its value is read with
                // a non-null assertion.
                Transformations.map(MutableLiveData(it.value!!.resultData)) {
                    ResultData.success(it, true)
                }.apply {
                    if (value != null) {
                        if (value!!.requestStatus == RequestStatus.SUCCESS) {
                            hotSearchEvent.postValue(communitySearchWordToModel(value!!.data!! as CommunityHotSearchKeyEntity))
                        }
                        // Once the mapped value is non-null, the method returns whether or not it
                        // succeeded, so no network request is made.
                        return
                    }
                }
            }
        }
        ResultData.start<Any>().apply {
            if (requestStatus == RequestStatus.SUCCESS) {
                hotSearchEvent.postValue(communitySearchWordToModel(this.data!! as CommunityHotSearchKeyEntity))
            }
        }
        // Any exception from api other than cancellation is turned into an error response, so a
        // failed request does not throw from here.
        val response = try {
            ApiResponse.create(api?.invoke())
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being reported as a
            // request error.
            throw e
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        var result: AppResult<*>? = null
        when (response) {
            is ApiSuccessResponse -> {
                result = transformer?.invoke(response.body)
                result?.let { data ->
                    mSaveCache?.let {
                        // The request suspends until the cache save finishes on the IO dispatcher,
                        // before the result code is mapped.
                        withContext(Dispatchers.IO) {
                            it(data)
                        }
                    }
                }
                // Code 0 gives a non-cached success. For example, code 5 with a null resultCode
                // becomes AppException(-100, message), while -1 and 488888888 both become
                // exception code -1.
                when (result?.code) {
                    0 ->
                        ResultData.success(result!!.resultData, false)
                    -1, 488888888 -> ResultData.error<Any>(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    )
                    else -> ResultData.error<Any>(
                        AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                    )
                }.apply {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        hotSearchEvent.postValue(communitySearchWordToModel(this.data!! as CommunityHotSearchKeyEntity))
                    }
                }
            }
            is ApiEmptyResponse -> {
            }
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                ResultData.error<Any>(response.exception).apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        hotSearchEvent.postValue(communitySearchWordToModel(this.data!! as CommunityHotSearchKeyEntity))
                    }
                }
            }
        }
        // This completion step runs after every branch, with the transformed data or with null
        // when there was no success response.
        ResultData.complete(
            result?.resultData
        ).apply {
            if (this.requestStatus == RequestStatus.SUCCESS) {
                hotSearchEvent.postValue(communitySearchWordToModel(this.data!! as CommunityHotSearchKeyEntity))
            }
        }
    }
}
