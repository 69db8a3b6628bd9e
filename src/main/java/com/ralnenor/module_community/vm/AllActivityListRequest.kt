/*
 * Runs one activity-list request and reports each stage to an ActivityViewModel through dispatch.
 * If the load-cache hook yields a value, that value is dispatched as a success and the function
 * returns before any network call. Otherwise start, then either a success or an error, then
 * complete are dispatched in that order. dispatch acts only on SUCCESS and ERROR statuses, so any
 * other status reaches no model callback.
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
import com.ralnenor.module_community.model.CommunityActivityModel
import com.ralnenor.module_community.net.entiy.ActivityPage

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

internal suspend fun allActivityListRequest(
    requestAction: RequestAction<AppResult<ActivityPage>, AppResult<ActivityPage>>,
    model: ActivityViewModel
) {
    requestAction.mLoadCache?.invoke()?.let {
        // The cached holder's value is force-unwrapped, so a cache holder with no value throws
        // here.
        it.value!!.let { value ->
            val liveData = MutableLiveData(ResultData.success(value.resultData, true))
            //要去拿具体的内容
            liveData.value?.let {
                dispatch(model, it)
                // A cache hit skips the api call and the complete dispatch. Cached data is marked
                // true in its success result, while fresh data is marked false.
                return
            }
        }
    }
    dispatch(model, ResultData.start())

    /** 准备请求数据的 Provider ; 提供 Server 端 api */
    val apiResponse = try {
        // Any throwable from the api call other than cancellation becomes an error response, so the
        // flow still reaches the final complete dispatch.
        ApiResponse.create(requestAction.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working instead of turning it into an error
        // response.
        throw e
    } catch (e: Throwable) {
        /** 处理异常 */
        val exception = ExceptionHandle.handleException(e)
        ApiResponse.create(exception)
    }
    // result stays null on the empty and error paths, so complete then carries null data.
    var result: AppResult<ActivityPage>? = null
    // An empty response is handled as a null result, and result stays null.
    when (apiResponse) {
        is ApiEmptyResponse -> handleResult(model, null)
        is ApiSuccessResponse -> {
            /** 是否需要对请求结果进行预处理 */
            result = requestAction.transformer?.invoke(apiResponse.body)


            /** 拿到 Data ; 并写入缓存 */
            if (result != null && requestAction.mSaveCache != null) {
                // The cache write runs on the IO dispatcher and finishes before handleResult runs.
                withContext(Dispatchers.IO) {
                    requestAction.mSaveCache?.invoke(result)
                }
            }
            // A missing transformer or a null transformed value reaches handleResult as null and
            // is reported as an error with code -100.
            handleResult(model, result)
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            // Errors go straight to dispatch and skip the code checks in handleResult.
            dispatch(model, ResultData.error(apiResponse.exception))
        }
    }
    val data = result?.resultData
    dispatch(model, ResultData.complete(data))
}

/**
 * Codes 0, -1 and 488888888 are checked first. Any other code, including a null result, becomes an
 * error with resultCode or -100, so a null appResult gives AppException(-100, null).
 */
private fun handleResult(
    model: ActivityViewModel,
    appResult: AppResult<ActivityPage>?
) {
    val code = appResult?.code
    if (code != null && code == 0) {
        // Only code 0 dispatches a success.
        dispatch(model, ResultData.success(appResult!!.resultData, false))
    } else if (code != null && code == -1) {
        dispatch(model, ResultData.error(AppException(-1, appResult?.resultMessage)))
    } else if (code != null && code == 488888888) {
        dispatch(model, ResultData.error(AppException(-1, appResult?.resultMessage)))
    } else {
        dispatch(
            model,
            ResultData.error(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage))
        )
    }
}

private fun dispatch(
    model: ActivityViewModel,
    resultData: ResultData<ActivityPage>
) {
    if (resultData.requestStatus==RequestStatus.SUCCESS) {
        // A fresh list is built on each success, so an empty or null page still calls
        // onLoadListSuccess with an empty list.
        val activities: MutableList<CommunityActivityModel> = ArrayList()
        val page = resultData.data
        if (page != null && !page.content.isNullOrEmpty()) {
            for (baseActivity in page.content!!) {
                // Entries without a topicActivity or activity are skipped.
                baseActivity.topicActivity?.activity?.let {
                    model.getActivityItem(activities, baseActivity, it)
                }
            }
        }
        model.onLoadListSuccess(activities)
    } else if (resultData.requestStatus==RequestStatus.ERROR) {
        // errCode and errorMsg are null when the result carries no error.
        model.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
    }
}
