/*
 * Loads one page of circle topics and pushes the outcome of each stage into
 * CommunityDetailListViewModel through onLoadListSuccess or onLoadError. A cached result, when the
 * action supplies one, is dispatched and ends the call. Otherwise a start marker is dispatched,
 * action.api runs inside ApiResponse.create, and action.transformer turns a success body into an
 * AppResult, which is saved through mSaveCache on Dispatchers.IO before its code picks success or
 * error. Every ResultData built along the way goes through the same status switch, which maps
 * entity data to list items with communitySearchTopicToModel.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.net.communitySearchTopicToModel
import com.ralnenor.module_community.net.entiy.CommunitySearchTopicEntity
import com.ralnenor.lib_network.request.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * @description 圈子话题列表请求
 * @param action 请求动作
 * @param model 圈子列表viewModel
 */
internal suspend fun circleTopicRequest(
    action: RequestAction<AppResult<CommunitySearchTopicEntity>, AppResult<CommunitySearchTopicEntity>>,
    model: CommunityDetailListViewModel,
) {
    //获取缓存，读取到缓存数据则直接回调并结束
    val cacheLiveData = action.mLoadCache?.invoke()
    if (cacheLiveData != null) {
        // A non-null cache LiveData must already hold a value, or the !! throws. The wrapped result
        // is set at construction, so it can be read synchronously here with no observer attached.
        val cacheResult = MutableLiveData(
            ResultData.success<CommunitySearchTopicEntity>(cacheLiveData.value!!.resultData, true))
        // When the cached result is null, the cache is treated as absent and loading falls through
        // to the network request.
        val cache: ResultData<CommunitySearchTopicEntity>? = cacheResult.value
        // A cache hit dispatches once and returns, skipping the start marker, the network call and
        // the complete step, so cached data is not refreshed from the network.
        if (cache != null) {
            when (cache.requestStatus) {
                // If the data is null or the mapping yields null, the let chain ends and nothing
                // is dispatched.
                RequestStatus.SUCCESS -> //成功则显示内容布局
                    cache.data?.let { communitySearchTopicToModel("undefined", it) }?.let { model.onLoadListSuccess(
                            it.data) }
                // errCode and errorMsg stay nullable, so an error carrying no exception reports
                // nulls to the view model.
                RequestStatus.ERROR -> model.onLoadError(cache.error?.errCode, cache.error?.errorMsg)//显示错误页
                else -> {}
            }
            return
        }
    }
    //开始加载
    val start = ResultData.start<CommunitySearchTopicEntity>()
    // This is the same switch used for the cache; what it dispatches depends on the status that
    // ResultData.start assigns, and any other status does nothing.
    when (start.requestStatus) {
        RequestStatus.SUCCESS -> //成功则显示内容布局
            start.data?.let { communitySearchTopicToModel("undefined", it) }?.let { model.onLoadListSuccess(
                    it.data) }
        RequestStatus.ERROR -> model.onLoadError(start.error?.errCode, start.error?.errorMsg)//显示错误页
        else -> {}
    }
    // result stays null on an empty or error response, or when transformer is absent or returns
    // null, and the complete step then carries null data.
    var result: AppResult<CommunitySearchTopicEntity>? = null
    // A thrown exception other than cancellation is converted via ExceptionHandle into a response,
    // so failures flow into the ApiErrorResponse branch instead of propagating.
    when (val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch, so a cancelled coroutine stops
        // instead of showing an error page.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }) {
        is ApiEmptyResponse -> result //数据为空，直接结束
        is ApiSuccessResponse -> { //成功获取数据逻辑，对数据进行了通用的处理转化
            // With no transformer, result is null, so nothing is saved and result?.code is null.
            // The when then falls to else, which reports code -100.
            result = action.transformer?.invoke(response.body)
            result?.let {
                // The save runs before the code check, so a response with a failing code is also
                // written to the cache.
                action.mSaveCache?.let { save ->
                    withContext(Dispatchers.IO) {
                        save(it)
                    }
                }
            }
            when (result?.code) {
                // Here result is non-null, because a null result gives a null code, so the !!
                // cannot throw. The false flag contrasts with the true used for cached data.
                0 -> {
                    //请求成功 不对data做处理，通知外层
                    ResultData.success<CommunitySearchTopicEntity>(result!!.resultData, false).also { success ->
                        when (success.requestStatus) {
                            RequestStatus.SUCCESS -> //成功则显示内容布局
                                success.data?.let { communitySearchTopicToModel("undefined", it) }?.let { model.onLoadListSuccess(
                                        it.data) }
                            RequestStatus.ERROR -> model.onLoadError(success.error?.errCode, success.error?.errorMsg)//显示错误页
                            else -> {}
                        }
                    }
                }
                -1, 488888888 -> {
                    //错误码 -1 或 488888888，统一以 -1 通知外层
                    ResultData.error<CommunitySearchTopicEntity>(AppException(-1, result?.resultMessage)).also { error ->
                        when (error.requestStatus) {
                            RequestStatus.SUCCESS -> //成功则显示内容布局
                                error.data?.let { communitySearchTopicToModel("undefined", it) }?.let { model.onLoadListSuccess(
                                        it.data) }
                            RequestStatus.ERROR -> model.onLoadError(error.error?.errCode, error.error?.errorMsg)//显示错误页
                            else -> {}
                        }
                    }
                }
                else -> {
                    //请求失败 不对data做处理，通知外层
                    ResultData.error<CommunitySearchTopicEntity>(AppException(result?.resultCode ?: -100,
                            result?.resultMessage)).also { error ->
                        when (error.requestStatus) {
                            RequestStatus.SUCCESS -> //成功则显示内容布局
                                error.data?.let { communitySearchTopicToModel("undefined", it) }?.let { model.onLoadListSuccess(
                                        it.data) }
                            RequestStatus.ERROR -> model.onLoadError(error.error?.errCode, error.error?.errorMsg)//显示错误页
                            else -> {}
                        }
                    }
                }
            }
        }
        is ApiErrorResponse -> { //失败逻辑
            L.e("出错数据",response.toString())
            // Clearing result makes the later complete step carry null data after a failure.
            result = null
            val error = ResultData.error<CommunitySearchTopicEntity>(response.exception)
            when (error.requestStatus) {
                RequestStatus.SUCCESS -> //成功则显示内容布局
                    error.data?.let { communitySearchTopicToModel("undefined", it) }?.let { model.onLoadListSuccess(
                            it.data) }
                RequestStatus.ERROR -> model.onLoadError(error.error?.errCode, error.error?.errorMsg)//显示错误页
                else -> {}
            }
        }
    }
    // Runs after every non-cached path, including empty and error responses. It carries result's
    // data when result is set and null otherwise, and its dispatch depends on the status that
    // ResultData.complete assigns.
    ResultData.complete<CommunitySearchTopicEntity>(result?.resultData).also { complete ->
        when (complete.requestStatus) {
            RequestStatus.SUCCESS -> //成功则显示内容布局
                complete.data?.let { communitySearchTopicToModel("undefined", it) }?.let { model.onLoadListSuccess(
                        it.data) }
            RequestStatus.ERROR -> model.onLoadError(complete.error?.errCode, complete.error?.errorMsg)//显示错误页
            else -> {}
        }
    }

}
