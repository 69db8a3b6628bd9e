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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * Drives one follow request through start, success or error, and complete, routing each stage to
 * handleResult. Only a SUCCESS stage posts a followEvent for position and calls onSuccess once.
 */
suspend fun followUserRequest(
    action: RequestAction<AppResult<Boolean>?, AppResult<Boolean>?>,
    model: CommunityBaseListViewModel<*>,
    position: Int,
    onSuccess: (() -> Unit)? = null,
) {
    var res: ApiResponse<AppResult<Boolean>>
    var result: AppResult<Boolean>? = null
    // A cached result, if present, is used instead of a request
    action.mLoadCache?.invoke()?.let { cache ->
        val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
            ResultData.success(it, true)
        }
        // A cached value short-circuits the call: the success is reported and the function returns
        // before any start or complete stage.
        if (cacheResult.value != null) {
            handleResult(cacheResult.value!!, model, position, onSuccess)
            return
        }
    }
    //开始
    handleResult(ResultData.start<Any>(), model, position, onSuccess)
    // Any throwable from the api call is turned into an error response, so failures arrive as
    // ApiErrorResponse instead of escaping.
    res = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    when (res) {
        is ApiEmptyResponse -> {

        }
        is ApiSuccessResponse -> {
            // With no transformer, result stays null and falls to the else branch, reporting an
            // error with code -100.
            result = action.transformer?.invoke(res.body)
            result?.let {
                // The cache is written before the code check, so a non-zero code is also saved.
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(result)
                    }
                }
            }
            //统一处理服务器返回码
            when (result?.code) {
                0 -> {
                    handleResult(ResultData.success(result.resultData, false), model, position, onSuccess)
                }

                -1,
                488888888 -> {
                    // Both codes are reported as -1 with the server message.
                    handleResult(ResultData.error<Any>(AppException(-1, result?.resultMessage)), model, position, onSuccess)
                }
                else -> handleResult(ResultData.error<Any>(AppException(result?.resultCode ?: -100, result?.resultMessage)), model, position, onSuccess)
            }

        }
        is ApiErrorResponse -> {
            L.e("出错数据", res.toString())
            handleResult(ResultData.error<Any>(res.exception), model, position, onSuccess)
        }
    }

    //结束一次请求
    handleResult(ResultData.complete(result?.resultData), model, position, onSuccess)
}

private fun handleResult(data: ResultData<*>, model: CommunityBaseListViewModel<*>, position: Int, onSuccess: (() -> Unit)?) {
    if (data.requestStatus == RequestStatus.SUCCESS) {
        model.followEvent.postValue(BaseItemLiveData().apply {
            this.position = position
            this.status = true
        })
        onSuccess?.invoke()
    } else if (data.requestStatus == RequestStatus.ERROR) {
        ToastUtils.showLong(data.error?.errorMsg)
    }
}
