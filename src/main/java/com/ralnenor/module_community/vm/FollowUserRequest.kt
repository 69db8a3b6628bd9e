/*
 * Runs a follow request in two variants: one for list view models that tags the outcome with an
 * item position, one for the post view model. Each variant first asks the action's cache loader
 * and, if the mapped cache value is non-null, reports it and returns before any request. Otherwise
 * it emits a start event, calls the api, saves the transformed result through the save-cache hook
 * on Dispatchers.IO, turns the server code into success or error, and emits a complete event. The
 * handlers act only on SUCCESS, by posting followEvent, and on ERROR, by showing a long toast.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.blankj.utilcode.util.ToastUtils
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
import com.ralnenor.module_community.model.BaseItemLiveData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

suspend fun followUserRequest(
    action: RequestAction<AppResult<Boolean>?, AppResult<Boolean>?>,
    model: CommunityBaseListViewModel<*>,
    position: Int,
    onSuccess: (() -> Unit)? = null,
) {
    // Always assigned by the try below, which either builds a response from the api value or from
    // the handled exception.
    var res: ApiResponse<AppResult<Boolean>>
    // Stays null unless a success response is transformed, so complete carries null data after
    // empty or error responses.
    var result: AppResult<Boolean>? = null
    // A cached result, if present, is used instead of a request
    action.mLoadCache?.invoke()?.let { cache ->
        val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
            ResultData.success(it, true)
        }
        // The cached value is wrapped as a success with true as its second argument, so
        // handleResult posts followEvent and calls onSuccess for it.
        if (cacheResult.value != null) {
            handleResult(cacheResult.value!!, model, position, onSuccess)
            return
        }
    }
    //开始
    handleResult(ResultData.start<Any>(), model, position, onSuccess)
    // Any throwable from the api call other than cancellation is turned into an error response, so
    // failures arrive as ApiErrorResponse instead of escaping.
    res = try {
        // Rethrowing CancellationException keeps coroutine cancellation working, while every other
        // throwable becomes an error response below.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // An empty response only produces the start and complete events, and handleResult ignores
    // both, so nothing visible happens.
    when (res) {
        is ApiEmptyResponse -> {

        }
        is ApiSuccessResponse -> {
            // With no transformer, result stays null, its code is null, and the else branch
            // reports code -100 with a null message.
            result = action.transformer?.invoke(res.body)
            result?.let {
                // The cache is written before the code check, so results with error codes are
                // saved too.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(result)
                    }
                }
            }
            //统一处理服务器返回码
            when (result?.code) {
                // Code 0 is the only success path, leading to a followEvent for this position and
                // the onSuccess callback.
                0 -> {
                    handleResult(ResultData.success(result.resultData, false), model, position, onSuccess)
                }

                -1,
                488888888 -> {
                    // Codes -1 and 488888888 are both reported as error code -1 with the server
                    // message.
                    handleResult(ResultData.error<Any>(AppException(-1, result?.resultMessage)), model, position, onSuccess)
                }
                else -> handleResult(ResultData.error<Any>(AppException(result?.resultCode ?: -100, result?.resultMessage)), model, position, onSuccess)
            }

        }
        is ApiErrorResponse -> {
            // The error is logged before the toast so the raw response stays visible in logs.
            L.e("出错数据", res.toString())
            handleResult(ResultData.error<Any>(res.exception), model, position, onSuccess)
        }
    }

    //结束一次请求
    handleResult(ResultData.complete(result?.resultData), model, position, onSuccess)
}

/**
 * Maps a ResultData status to UI effects: SUCCESS posts the item position with status true, ERROR
 * shows the message; start and complete are ignored.
 */
private fun handleResult(data: ResultData<*>, model: CommunityBaseListViewModel<*>, position: Int, onSuccess: (() -> Unit)?) {
    if (data.requestStatus == RequestStatus.SUCCESS) {
        // postValue lets this run from a coroutine on any thread, since LiveData delivers the
        // value on the main thread.
        model.followEvent.postValue(BaseItemLiveData().apply {
            this.position = position
            this.status = true
        })
        // Runs after the event is posted and only on SUCCESS, never for errors.
        onSuccess?.invoke()
    } else if (data.requestStatus == RequestStatus.ERROR) {
        ToastUtils.showLong(data.error?.errorMsg)
    }
}

/**
 * 关注请求结果处理
 */
suspend fun followUserRequest(action: RequestAction<AppResult<*>, AppResult<*>>,model:CommunityPostViewModel) {
    //1、获取本地缓存
    val cache = action.mLoadCache?.invoke()
    // Same cache path as the list variant, but its outcome is handled inline instead of through
    // handleFollowResult.
    if (cache != null) {
        val liveData = cache.value!!.resultData
        val map = Transformations.map(MutableLiveData(liveData)) {
            ResultData.success(it, true)
        }
        if (map.value != null) {

            if (map.value!!.requestStatus === RequestStatus.SUCCESS){

                // The attention flag is set before posting, so observers of followEvent read the
                // updated author state.
                model.postModel.author.attention = true
                model.followEvent.postValue(true)

            } else if (map.value!!.requestStatus === RequestStatus.ERROR){
                ToastUtils.showLong(map.value!!.error?.errorMsg)
            }
            // Returns whenever a mapped cache value exists, whatever its status, so no network
            // request follows.
            return
        }
    }

    // 2、请求网络
    //start
    val resultStart = ResultData.start<Any>()
    // handleFollowResult ignores the start status; it is passed for symmetry with the complete
    // event.
    handleFollowResult(model,resultStart)
    val apiResponse = try {
        //request方法调用
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Thrown errors other than cancellation are wrapped into an ApiResponse instead of
        // propagating, so the complete event below is still sent.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // Remains null for empty and error responses; the complete event then carries null data.
    var result: AppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            result = action.transformer?.invoke(apiResponse.body)

            //保存缓存
            if (result != null && action.mSaveCache != null) {
                // Saving is skipped when there is no transformer result or no save hook.
                withContext(Dispatchers.IO) {
                    action.mSaveCache?.invoke(result)
                }

            }
        }
        is ApiErrorResponse -> {
            L.e("出错数据",apiResponse.toString())
            val error = ResultData.error<Any>(
                apiResponse.exception
            )
            // Error responses are reported here, because the code mapping below only runs for
            // success responses.
            handleFollowResult(model,error)
        }
    }

    //成功失败事件的返回（仅成功响应）
    if (apiResponse is ApiSuccessResponse) {
        // Example: code 7 with resultCode null reports error -100; code 488888888 reports error -1
        // like code -1.
        val resultListResult =
            when (result?.code) {

                0 -> {
                    ResultData.success<Any>(
                        result!!.resultData,
                        false
                    )
                }

                -1 -> {
                    ResultData.error<Any>(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    )
                }

                488888888 -> {
                    ResultData.error<Any>(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    )
                }

                else -> {
                    ResultData.error<Any>(
                        AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                    )
                }
            }

        // Exactly one success or error event follows for a success response.
        handleFollowResult(model,resultListResult)
    }



    //complete
    handleFollowResult(
        model,
        ResultData.complete<Any>(
            result?.resultData
        )
    )
}

/**
 * Unlike the list handler, it records the follow on the post author and posts true instead of a
 * position item.
 */
fun handleFollowResult(model:CommunityPostViewModel,data:ResultData<*>){
    when(data.requestStatus){
        RequestStatus.SUCCESS->{
            model.postModel.author.attention = true
            model.followEvent.postValue(true)
        }
        RequestStatus.ERROR->{
            ToastUtils.showLong(data.error?.errorMsg)
        }
        else ->{}
    }
}
