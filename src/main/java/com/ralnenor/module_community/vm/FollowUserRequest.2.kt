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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 关注请求结果处理
 */
suspend fun followUserRequest(action: RequestAction<AppResult<*>, AppResult<*>>,model:CommunityPostViewModel) {
    //1、获取本地缓存
    val cache = action.mLoadCache?.invoke()
    // A non-null cache only short-circuits the request when the mapped value is non-null;
    // otherwise execution falls through to the network call below.
    if (cache != null) {
        val liveData = cache.value!!.resultData
        val map = Transformations.map(MutableLiveData(liveData)) {
            ResultData.success(it, true)
        }
        if (map.value != null) {

            if (map.value!!.requestStatus === RequestStatus.SUCCESS){

                // A cached success is applied exactly as a network success is in
                // handleFollowResult.
                model.postModel.author.attention = true
                model.followEvent.postValue(true)

            } else if (map.value!!.requestStatus === RequestStatus.ERROR){
                ToastUtils.showLong(map.value!!.error?.errorMsg)
            }
            return
        }
    }

    // 2、请求网络
    //start
    val resultStart = ResultData.start<Any>()
    // The START status is ignored by handleFollowResult, so this call changes no state.
    handleFollowResult(model,resultStart)
    val apiResponse = try {
        //request方法调用
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        // Thrown errors are wrapped into an ApiResponse instead of propagating, so the complete
        // event below is still sent.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // This stays null for empty or error responses, which makes the complete event carry null
    // data.
    var result: AppResult<*>? = null
    when (apiResponse) {
        is ApiEmptyResponse -> {
        }
        is ApiSuccessResponse -> {
            result = action.transformer?.invoke(apiResponse.body) as AppResult<*>?

            //保存缓存
            if (result != null && action.mSaveCache != null) {
                // Cache writing runs on the IO dispatcher and must finish before the result is
                // dispatched.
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
            // Error responses only show a toast; the author's follow flag is left unchanged.
            handleFollowResult(model,error)
        }
    }

    //成功失败事件的返回（仅成功响应）
    if (apiResponse is ApiSuccessResponse) {
        val resultListResult =
            when (result?.code) {

                // Code 0 is the only success; false marks the data as not coming from cache.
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

                // This code is reported exactly like -1, with the error code -1 and the server
                // message.
                488888888 -> {
                    ResultData.error<Any>(
                        AppException(
                            -1,
                            result?.resultMessage
                        )
                    )
                }

                else -> {
                    // A null result or null resultCode reaches this branch and is reported with
                    // the code -100.
                    ResultData.error<Any>(
                        AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                    )
                }
            }

        // This call applies only on success or error; a ResultData in any other status is ignored.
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
 * Only SUCCESS and ERROR act; SUCCESS marks the author as followed and notifies observers with
 * postValue, so it may be called off the main thread.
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
