package com.ralnenor.module_main.vm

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun subscribeRequestData(action: RequestAction<AppResult<*>, AppResult<*>>, onSuccess: ()->Unit) {
    //是否使用缓存数据
    action.mLoadCache?.let {
        // The cache loader returns null when there is nothing cached, which skips straight to the
        // network request.
        val cacheLiveData = it()
        cacheLiveData?.let {
            // A cached LiveData must already hold a value; a null value here throws instead of
            // falling back to the network.
            val map = Transformations.map(MutableLiveData(it.value!!.resultData)) {
                ResultData.success(it, true)
            }
            if (map.value != null) {
                //有缓存
                when (map.value?.requestStatus) {
                    RequestStatus.SUCCESS -> onSuccess()
                    else -> {}
                }
                // A usable cache ends the call here, so no request is sent and no start or
                // complete status is produced.
                return
            }
        }
    }
    // onSuccess runs whenever a status reports SUCCESS, so it can fire for the start, error and
    // complete stages, not only for a successful response.
    when (ResultData.start<Any>().requestStatus) {
        RequestStatus.SUCCESS -> onSuccess()
        else -> {}
    }

    //将网络请求返回值通过ApiResponse构造方法返回，返回类型为 ApiSuccessResponse、ApiEmptyResponse 或者 ApiErrorResponse
    val apiResponse = try {
        // A null api or a null response still goes through ApiResponse.create, and any thrown
        // error becomes an ApiErrorResponse instead of escaping.
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        //捕获到异常交给ExceptionHandle处理，并通过ApiResponse构造方法返回ApiErrorResponse
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var result: AppResult<*>? = null
    //请求额返回值解析处理，处理成AppResult类型
    when (apiResponse) {
        //请求成功
        is ApiSuccessResponse -> {
            result = action.transformer?.invoke(apiResponse.body)
            //是否保存缓存
            result?.let {
                action.mSaveCache?.run {
                    // The cache is written on the IO dispatcher before the code is checked, so
                    // failed codes are cached too.
                    withContext(Dispatchers.IO) {
                        this@run(it)
                    }
                }
            }
            //code==0代表请求成功，直接返回请求的返回数据
            when (result?.code) {
                //请求成功
                0 -> when (ResultData.success(result!!.resultData, false).requestStatus) {
                    RequestStatus.SUCCESS -> onSuccess()
                    else -> {}
                }
                //登录异常或者token失效异常
                -1, 488888888 -> when (ResultData.error<Any>(AppException(-1, result?.resultMessage)).requestStatus) {
                    RequestStatus.SUCCESS -> onSuccess()
                    else -> {}
                }
                //其他code。代表的是请求失败，所以这里直接把请求失败的返回信息封装成AppException用来处理
                else -> when (ResultData.error<Any>(AppException(result?.resultCode ?: -100, result?.resultMessage)).requestStatus) {
                    RequestStatus.SUCCESS -> onSuccess()
                    else -> {}
                }
            }
        }
        //空数据
        is ApiEmptyResponse -> {
        }
        //请求失败
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            when (ResultData.error<Any>(apiResponse.exception).requestStatus) {
                RequestStatus.SUCCESS -> onSuccess()
                else -> {}
            }
        }
    }
    // This runs for every response type, including empty and error ones, where result stays null.
    when (ResultData.complete(result?.resultData).requestStatus) {
        RequestStatus.SUCCESS -> onSuccess()
        else -> {}
    }
}
