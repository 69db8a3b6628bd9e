/*
 * Runs a circle search request for one of two view models, and both overloads follow the same
 * order. If a cached result maps to a value, that value is used and the call is skipped. Otherwise
 * a START state is sent and the API is called. A transformed success body is saved to cache on the
 * IO dispatcher and then sorted by its code into success or error. A COMPLETE state is always sent
 * last. Each overload passes every state to its own private handler, which turns the ResultData
 * status into view-model LiveData posts or callbacks.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.LogUtils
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
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.model.CommunityListChildModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L
import androidx.lifecycle.LiveData
import com.ralnenor.module_community.net.communitySearchSearchCircle
import com.ralnenor.module_community.net.entiy.CommunitySearchCircleEntity

/**
 * Sends START, then success or error, then COMPLETE to handleResultData. The only exception is the
 * cached path, which sends one cached success and returns.
 */
suspend fun searchCircleRequest(action: RequestAction<AppResult<CommunityListChildModel>, AppResult<CommunityListChildModel>>, viewModel: AllCommunityViewModel) {
    val cacheLiveData = action.mLoadCache?.invoke()
    cacheLiveData?.let {
        // Any LiveData returned from mLoadCache must already hold a value, or this force-unwrap
        // throws.
        val value = it.value!!
        val requestStatus = value.resultData
        val liveData = Transformations.map(
            MutableLiveData(requestStatus)
        ) { data -> ResultData.success(data, true) }
        // The early return happens only when the mapped value is already present. If the value is
        // null, execution falls through to the network request.
        liveData.value?.apply {
            handleResultData(this, viewModel)
            return
        }
    }

    // handleResultData has no branch for START, so this state does not change the view model.
    handleResultData(ResultData.start(), viewModel)
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops instead of being turned into an
        // error response.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    var result: AppResult<CommunityListChildModel>? = null
    when (response) {
        is ApiSuccessResponse -> {
            val transformer = action.transformer
            val appResult = transformer?.invoke(response.body)

            // 保存缓存
            appResult?.apply {
                // The cache is written only when the transformer produced a non-null result.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(appResult)
                    }
                }
            }

            // 更新你的状态变量
            result = appResult

            // The error code comes from resultCode, not code. For example, code 3 with a null
            // resultCode reports AppException(-100, message), while code 488888888 reports -1.
            if (appResult?.code == 0) {
                handleResultData(ResultData.success(appResult.resultData, false), viewModel)
            } else if (appResult?.code == -1 || appResult?.code == 488888888) {
                // 特殊错误码统一按 -1 上报
                handleResultData(ResultData.error(AppException(-1, appResult?.resultMessage)), viewModel)
            } else {
                // 请求异常失败
                handleResultData(ResultData.error(AppException(
                    appResult?.resultCode ?: -100,
                    appResult?.resultMessage
                )), viewModel)
            }
        }

        is ApiEmptyResponse -> {
            // An empty response sends neither success nor error, only the COMPLETE state with null
            // data.
            result = null
        }

        is ApiErrorResponse -> {
            // 请求异常失败
            L.e("出错数据", response.toString())
            handleResultData(ResultData.error(response.exception), viewModel)
        }
    }

    // 更新最终状态
    val finalData = ResultData.complete(result?.resultData)
    // COMPLETE carries the successful result's data, or null after an empty or error response.
    handleResultData(finalData, viewModel)
}

/**
 * Maps each request state onto AllCommunityViewModel. START is ignored, and COMPLETE only hides
 * the list loading indicator.
 */
private fun handleResultData(resultData: ResultData<CommunityListChildModel>, viewModel: AllCommunityViewModel) {
    if (resultData.requestStatus == RequestStatus.SUCCESS) {
        LogUtils.d( "请求成功")
        if (resultData.data != null){
            // Null data is not posted, so the list keeps its previous value, but onLoadSuccess
            // still runs.
            viewModel.communityChildListLiveData.postValue(resultData.data!!)
        }
        viewModel.onLoadSuccess()
        // Elvis binds tighter than ==, so a null or empty content list both count as zero and post
        // NO_MORE_DATA.
        if (resultData.data?.content?.size
            ?: 0 == 0) {
            viewModel.allCViewStatus.postValue(Constant.RefreshStatus.NO_MORE_DATA)

            LogUtils.d("请求成功数量：" + resultData.data?.content?.size ?: 0)
        }
    } else if (resultData.requestStatus == RequestStatus.ERROR) {
        LogUtils.d( "请求失败")

        // Error codes and messages pass through as nullable values when the ResultData has no
        // error.
        viewModel.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
        viewModel.allCViewStatus.postValue(Constant.RefreshStatus.ERROR)
    } else if (resultData.requestStatus == RequestStatus.COMPLETE) {
        LogUtils.d( "请求COMPLETE")
        viewModel.showListViewLoading.postValue(false)

    }

}

/**
 * Same flow as the overload above, but its states go to handleResult, which ignores START and
 * COMPLETE.
 */
suspend fun searchCircleRequest(
    action: RequestAction<AppResult<CommunitySearchCircleEntity?>?, AppResult<CommunitySearchCircleEntity?>?>,
    model: CommunitySearchViewModel,
    isShowFollowButton: Boolean
) {
    //先缓存数据处理
    (action.mLoadCache?.invoke() as LiveData<AppResult<CommunitySearchCircleEntity?>>?)?.let { liveData ->
        val resultData =
            liveData.value!!.resultData
        // The cache's resultData is mapped through SearchCircleSuccessMapper, and a present mapped
        // value ends the request with no network call.
        val mData =
            Transformations.map(MutableLiveData(resultData), SearchCircleSuccessMapper)
        val cacheResult = mData.value
        //对数据进行处理
        cacheResult?.let {
            handleResult(model, cacheResult, isShowFollowButton)
            return
        }
    }
    // The explicit type argument is needed because START carries no data from which to infer it.
    handleResult(model, ResultData.start<CommunitySearchCircleEntity>(), isShowFollowButton)
    val response = try {
        // Any throwable from the api call other than cancellation becomes an error response, so
        // failures reach the model as onLoadError instead of escaping.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // This stays null for empty and error responses, so the final COMPLETE carries null.
    var result: AppResult<CommunitySearchCircleEntity?>? = null
    when (response) {
        is ApiEmptyResponse -> {
        }

        is ApiSuccessResponse -> {
            result =
                (action.transformer as ((AppResult<CommunitySearchCircleEntity?>) -> AppResult<CommunitySearchCircleEntity?>?)?)?.invoke(
                    response.body
                )
            result?.let {
                // Inside this lambda, it refers to mSaveCache, which is passed with the result to
                // saveSearchCircleCache.
                action.mSaveCache?.let {
                    withContext(Dispatchers.IO) {
                        saveSearchCircleCache(it, result)
                    }
                }
            }
            // The codes are classified the same way as in the first overload: 0 succeeds, -1 and
            // 488888888 report -1, and any other code reports resultCode, or -100 when that is
            // null.
            val data =   when (result?.code) {
                    0 -> {
                        ResultData.success(result.resultData, false)
                    }
                    -1, 488888888 -> {
                        ResultData.error(
                            AppException(
                                -1,
                                result?.resultMessage
                            )
                        )
                    }
                    else -> {
                        ResultData.error(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        )
                    }
                }

            data.let {
                handleResult(model,it,isShowFollowButton)
            }
        }

        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            response.exception.let {
                val data = ResultData.error<CommunitySearchCircleEntity>(it)
                handleResult(model,data,isShowFollowButton)
            }
        }

    }
    // handleResult ignores COMPLETE, so this call does not change CommunitySearchViewModel.
    handleResult(model,ResultData.complete(result?.resultData),isShowFollowButton)
}

/**
 * Forwards only SUCCESS and ERROR to the model, and a SUCCESS with null data is dropped.
 */
private fun handleResult(model: CommunitySearchViewModel,resultData: ResultData<CommunitySearchCircleEntity>,isShowFollowButton: Boolean){
    when(resultData.requestStatus){
        RequestStatus.SUCCESS ->{
            resultData.data?.let {
                // The entity is converted with communitySearchSearchCircle using the follow-button
                // flag before it reaches the model.
                model.onLoadListSuccess(communitySearchSearchCircle(it,isShowFollowButton))
            }
        }
        RequestStatus.ERROR ->{
            model.onLoadError(resultData.error?.errCode,resultData.error?.errorMsg)
        }
        else ->{
        }
    }
}
