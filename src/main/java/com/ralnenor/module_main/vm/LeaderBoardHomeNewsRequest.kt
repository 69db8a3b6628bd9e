/*
 * Loads the leaderboard news list for LeaderBoardVM. It serves a cached copy when the action
 * supplies one and otherwise calls the action's API. Every outcome is wrapped in a ResultData and
 * passed through the same handler. On SUCCESS the handler checks each item with
 * checkLeaderBoardNewsImageType and hands the list to onSuccess; on ERROR it toasts the message.
 * Both branches write the shared observableResult flags, setting LEADER_BOARD_RESULT_REPORT to
 * true and LEADER_BOARD_RESULT_REPORT_SUCCESS to the outcome, so a later dispatch in the same call
 * overwrites an earlier one. On the network path the order is start, then one outcome, then
 * complete.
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
import com.ralnenor.module_main.model.HotReportModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

/**
 * Must be called from a coroutine. The only dispatcher switch is for the cache write, so onSuccess
 * and the toasts run on the caller's context.
 */
suspend fun LeaderBoardVM.requestLeaderBoardHomeNews(
    action: RequestAction,
    onSuccess: (ArrayList<HotReportModel>?) -> Unit
) {
    // a present cache is delivered as the result and the network is skipped
    action.mLoadCache?.invoke()?.let { cache ->
        val cacheResultLiveData = MutableLiveData(cache.value!!.resultData.let {
            ResultData.success(it, true)
        })
        // A MutableLiveData built with a value already holds it, so this block runs, and the
        // return below ends the call, whenever mLoadCache yields a non-null result.
        cacheResultLiveData.value?.run {
            if (requestStatus == RequestStatus.SUCCESS) {
                data?.returnData?.forEach { item ->
                    checkLeaderBoardNewsImageType(item)
                }
                onSuccess(data?.returnData)
                observableResult[LEADER_BOARD_RESULT_REPORT] = true
                observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = true
            }
            if (requestStatus == RequestStatus.ERROR) {
                error?.errorMsg?.toast()

                observableResult[LEADER_BOARD_RESULT_REPORT] = true
                observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = false
            }
            // Returning here means a cache hit never triggers start, the network call, the cache
            // write or complete.
            return
        }
    }
    //start
    ResultData.start<AppListResult<ArrayList<HotReportModel>>>().run {
        if (requestStatus == RequestStatus.SUCCESS) {
            data?.returnData?.forEach { item ->
                checkLeaderBoardNewsImageType(item)
            }
            onSuccess(data?.returnData)
            observableResult[LEADER_BOARD_RESULT_REPORT] = true
            observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = true
        }
        if (requestStatus == RequestStatus.ERROR) {
            error?.errorMsg?.toast()

            observableResult[LEADER_BOARD_RESULT_REPORT] = true
            observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = false
        }
    }

    var result: AppResult<AppListResult<ArrayList<HotReportModel>>>? = null
    val response = try {
        // Exceptions from the API call other than cancellation, including a null api that gives a
        // null argument, are turned into a response by ExceptionHandle rather than thrown out of
        // this function.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Rethrowing cancellation lets the coroutine stop instead of the cancel being reported as
        // a failed request.
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // An empty response dispatches nothing, so only start and complete reach the handler and
    // result stays null.
    when (response) {
        is ApiEmptyResponse -> {
            //do nothing
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())

            // The error response's exception, including one built by ExceptionHandle in the catch
            // above, becomes the error ResultData.
            response.exception.run {
                ResultData
                    .error<AppListResult<ArrayList<HotReportModel>>>(this)
                    .run {
                        if (requestStatus == RequestStatus.SUCCESS) {
                            data?.returnData?.forEach { item ->
                                checkLeaderBoardNewsImageType(item)
                            }
                            onSuccess(data?.returnData)
                            observableResult[LEADER_BOARD_RESULT_REPORT] = true
                            observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = true
                        }
                        if (requestStatus == RequestStatus.ERROR) {
                            error?.errorMsg?.toast()

                            observableResult[LEADER_BOARD_RESULT_REPORT] = true
                            observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = false
                        }
                    }
            }
        }
        is ApiSuccessResponse -> {
            // The transformer turns the raw body into an AppResult. If the transformer is null or
            // returns null, result stays null, which later lands in the else branch with code
            // -100.
            result = action.transformer?.invoke(response.body)
            // The save runs before the code is checked, so a reply carrying an error code is
            // cached too. The IO write finishes before any handler below runs.
            result?.let { resultData ->
                action.mSaveCache?.let { saveCache ->
                    //缓存数据本地
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(resultData)
                    }
                }
            }
            // Code 0 gives a success. Code -1 or 488888888 gives an error whose code is always -1.
            // Any other code, or a null result, gives an error carrying resultCode, or -100 when
            // resultCode or result is null.
            when (result?.code) {
                //请求成功
                0 -> {
                    ResultData
                        .success(result!!.resultData, false)
                        .run {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                data?.returnData?.forEach { item ->
                                    checkLeaderBoardNewsImageType(item)
                                }
                                onSuccess(data?.returnData)
                                observableResult[LEADER_BOARD_RESULT_REPORT] = true
                                observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = true
                            }
                            if (requestStatus == RequestStatus.ERROR) {
                                error?.errorMsg?.toast()

                                observableResult[LEADER_BOARD_RESULT_REPORT] = true
                                observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = false
                            }
                        }
                }
                //请求失败
                -1, 488888888 -> {
                    ResultData
                        .error<AppListResult<ArrayList<HotReportModel>>>(
                            AppException(
                                -1,
                                result?.resultMessage
                            )
                        )
                        .run {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                data?.returnData?.forEach { item ->
                                    checkLeaderBoardNewsImageType(item)
                                }
                                onSuccess(data?.returnData)
                                observableResult[LEADER_BOARD_RESULT_REPORT] = true
                                observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = true
                            }
                            if (requestStatus == RequestStatus.ERROR) {
                                error?.errorMsg?.toast()

                                observableResult[LEADER_BOARD_RESULT_REPORT] = true
                                observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = false
                            }
                        }
                }
                //返回数据异常
                else -> {
                    ResultData
                        .error<AppListResult<ArrayList<HotReportModel>>>(
                            AppException(
                                result?.resultCode ?: -100,
                                result?.resultMessage
                            )
                        )
                        .run {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                data?.returnData?.forEach { item ->
                                    checkLeaderBoardNewsImageType(item)
                                }
                                onSuccess(data?.returnData)
                                observableResult[LEADER_BOARD_RESULT_REPORT] = true
                                observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = true
                            }
                            if (requestStatus == RequestStatus.ERROR) {
                                error?.errorMsg?.toast()

                                observableResult[LEADER_BOARD_RESULT_REPORT] = true
                                observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = false
                            }
                        }
                }
            }
        }
    }
    // Complete carries the transformed data from a success response, or null after an empty or
    // error response. If it reports SUCCESS or ERROR, it overwrites the flags set by the earlier
    // dispatch.
    result?.resultData
        .run {
            //complete
            ResultData
                .complete(this)
                .run {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        data?.returnData?.forEach { item ->
                            checkLeaderBoardNewsImageType(item)
                        }
                        onSuccess(data?.returnData)
                        observableResult[LEADER_BOARD_RESULT_REPORT] = true
                        observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = true
                    }
                    if (requestStatus == RequestStatus.ERROR) {
                        error?.errorMsg?.toast()

                        observableResult[LEADER_BOARD_RESULT_REPORT] = true
                        observableResult[LEADER_BOARD_RESULT_REPORT_SUCCESS] = false
                    }
                }
        }
}
