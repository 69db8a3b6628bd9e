/*
 * Loads circle members for CommunityMemberViewModel. loadMembers either replays a cached result or
 * calls the api, turns the response into ResultData states and passes each to dispatchResult.
 * dispatchResult sends success content to onLoadListSuccess and errors to onLoadError. On the
 * network path a start state is dispatched first and a complete state last.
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
import com.ralnenor.module_community.model.PageCircleMemberEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * The action supplies the optional cache loader, api call, transformer and cache saver. A null api
 * or transformer leaves result null, which falls to the generic error branch below with code -100.
 */
private suspend fun CommunityMemberViewModel.loadMembers(action: RequestAction<AppResult<*>, AppResult<*>>) {
    val cacheData = action.mLoadCache?.invoke()
    if (cacheData != null){
        // Cached data is wrapped as a success result flagged as coming from the cache
        val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
            ResultData.success(it, true)
        }
        val cacheResultData = cacheResult.value
        if (cacheResultData != null){
            dispatchResult(cacheResultData)
            return
        }
    }
    var result: AppResult<*>? = null
    dispatchResult(ResultData.start<Any>())

    // Any throw from the api call other than cancellation is turned into an error response, so
    // every path below still reaches the final complete dispatch.
    when (val apiResponse: ApiResponse<AppResult<*>> = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            // The cache is written only when the transformer returns a non-null result, and the
            // write finishes on the IO dispatcher before any state is dispatched.
            action.transformer?.invoke(apiResponse.body)?.let {
                result = it
                action.mSaveCache?.let { call ->

                    withContext(Dispatchers.IO) {
                        call.invoke(result!!)
                    }
                }
            }

            // Only code 0 counts as success. Codes -1 and 488888888 both become an error with code
            // -1. Any other code uses resultCode, so code 5 with a null resultCode gives
            // AppException(-100, resultMessage).
            if (result?.code == 0) {
                dispatchResult(
                    ResultData.success(
                        result!!.resultData,
                        false
                    )
                )
            }
            else if (result?.code == -1 || result?.code == 488888888){
                dispatchResult(
                    ResultData.error<Any>(
                        AppException(-1, result?.resultMessage)
                    )
                )
            }
            else {
                dispatchResult(
                    ResultData.error<Any>(
                        AppException(result?.resultCode?:-100, result?.resultMessage)
                    )
                )
            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            dispatchResult(
                ResultData.error<Any>(
                    apiResponse.exception
                )
            )
        }
    }

    // Dispatched on every path that is not cancelled, including an empty response, which
    // dispatches nothing else; dispatchResult ignores it.
    dispatchResult(ResultData.complete(result?.resultData))
}

private fun CommunityMemberViewModel.dispatchResult(result: ResultData<*>){
    result.run {
        // START and COMPLETE are accepted but trigger no callback.
        when (requestStatus) {
            RequestStatus.START -> { }
            // Both cached and network successes arrive here, so their data must be a
            // PageCircleMemberEntity or the cast throws.
            RequestStatus.SUCCESS ->
                onLoadListSuccess((data as PageCircleMemberEntity).content)
            RequestStatus.COMPLETE -> { }
            RequestStatus.ERROR -> onLoadError(error?.errCode, error?.errorMsg)
        }
    }
}
