/*
 * Runs one member-list load for CommunityMemberViewModel and reports each stage through
 * onLoadListSuccess or onLoadError. A cached result from mLoadCache that maps to a value is
 * reported and ends the call before any request. Otherwise a start state is reported and the
 * action's api is invoked. A success body goes through the transformer, an optional cache save,
 * process and finish, while empty and error responses end with finish(null).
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
import me.shouheng.utils.stability.L
import kotlinx.coroutines.CancellationException

suspend fun CommunityMemberViewModel.loadMembers(action: RequestAction<AppResult<PageCircleMemberEntity>, AppResult<PageCircleMemberEntity>>) {
    // 有缓存结果时直接使用缓存并结束
    val loadCache = action.mLoadCache
    if (loadCache != null) {
        val liveData = loadCache.invoke()
        if (liveData != null) {
            // The cached LiveData must already hold a value, since the !! throws otherwise; only
            // its resultData is kept and rewrapped as a success.
            val cacheResult = liveData.value!!.resultData
            val cacheLiveData = Transformations.map(MutableLiveData<Any>(cacheResult)) {
                ResultData.success(it, true)
            }
            // When the mapped LiveData has no value, the cache branch falls through to the network
            // load below.
            if (cacheLiveData.value != null) {
                val result1 = cacheLiveData.value!!
                if (result1.requestStatus == RequestStatus.SUCCESS) {
                    val contentEntity = result1.data as PageCircleMemberEntity
                    onLoadListSuccess(contentEntity.content)
                } else if (result1.requestStatus == RequestStatus.ERROR) {
                    onLoadError(result1.error?.errCode, result1.error?.errorMsg)
                }
                return
            }
        }
    }
    // Turns the mapped result into success or error by its code: 488888888 becomes
    // AppException(-1, message), any other nonzero code takes resultCode, and a null result yields
    // AppException(-100, null).
    suspend fun process(result: AppResult<PageCircleMemberEntity>?) {
        var result1: ResultData<PageCircleMemberEntity>
        // 0 为成功，-1 与 488888888 按 -1 处理，其余使用返回的错误码
        when (result?.code) {
            0 -> result1 = ResultData.success(result!!.resultData, false)
            -1, 488888888 -> result1 =
                ResultData.error<PageCircleMemberEntity>(AppException(-1, result?.resultMessage))
            else -> result1 =
                ResultData.error<PageCircleMemberEntity>(AppException(result?.resultCode ?: -100, result?.resultMessage))
        }
        if (result1.requestStatus == RequestStatus.SUCCESS) {
            val contentEntity = result1.data as PageCircleMemberEntity
            onLoadListSuccess(contentEntity.content)
        } else if (result1.requestStatus == RequestStatus.ERROR) {
            onLoadError(result1.error?.errCode, result1.error?.errorMsg)
        }
    }

    // Reports ResultData.complete for the given data; listeners fire only if its status is SUCCESS
    // or ERROR, and on SUCCESS the data must be a PageCircleMemberEntity.
    suspend fun finish(result: AppResult<PageCircleMemberEntity>?) {
        val result1 = ResultData.complete(result?.resultData)
        if (result1.requestStatus == RequestStatus.SUCCESS) {
            val contentEntity = result1.data as PageCircleMemberEntity
            onLoadListSuccess(contentEntity.content)
        } else if (result1.requestStatus == RequestStatus.ERROR) {
            onLoadError(result1.error?.errCode, result1.error?.errorMsg)
        }
    }

    // The start state goes through the same SUCCESS and ERROR checks as every later stage.
    val start = ResultData.start<PageCircleMemberEntity>()
    if (start.requestStatus == RequestStatus.SUCCESS) {
        val contentEntity = start.data as PageCircleMemberEntity
        onLoadListSuccess(contentEntity.content)
    } else if (start.requestStatus == RequestStatus.ERROR) {
        onLoadError(start.error?.errCode, start.error?.errorMsg)
    }

    // Any Throwable from the api other than a coroutine cancellation is turned into an error
    // response instead of being rethrown.
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrowing cancellation lets the coroutine stop instead of reporting a load error.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    when (response) {
        is ApiEmptyResponse -> {
            finish(null)
        }
        is ApiSuccessResponse -> {
            val resultMapper = action.transformer?.invoke(response.body)
            val saveCacheAction = action.mSaveCache
            // The cache is written only when both the mapped result and mSaveCache are non-null,
            // and before any listener runs.
            if (resultMapper != null && saveCacheAction != null) {
                saveCache(saveCacheAction, resultMapper)
            }
            process(resultMapper)
            // finish always follows process here, with the same mapped result.
            finish(resultMapper)
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            // The response's exception is wrapped as an error ResultData and reported, then finish
            // runs with no data.
            val error = ResultData.error<PageCircleMemberEntity>(response.exception)
            if (error.requestStatus == RequestStatus.SUCCESS) {
                onLoadListSuccess(error.data!!.content)
            } else if (error.requestStatus == RequestStatus.ERROR) {
                onLoadError(error.error?.errCode, error.error?.errorMsg)
            }
            finish(null)
        }
    }
}
