/*
 * Runs one request described by a RequestAction and reports progress through callbacks instead of
 * returning data. Each stage (cache check, start, network call, result parsing and completion)
 * builds a ResultData and calls onSuccess when its requestStatus is SUCCESS. The overload with
 * onFail also calls onFail when the status is ERROR, passing the error message or a fixed fallback
 * text. A usable cache entry ends the call before the network is touched. Parsed results are saved
 * through mSaveCache on the IO dispatcher before their code is examined, and cancellation is
 * rethrown so the coroutine stops.
 */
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L
import com.ralnenor.lib_network.request.RequestStatus.ERROR
import com.ralnenor.lib_network.request.RequestStatus.SUCCESS

/**
 * This variant only has a success callback. Every stage whose ResultData status is SUCCESS
 * triggers onSuccess, so onSuccess may run more than once in one call, and all other statuses are
 * ignored.
 */
suspend fun subscribeRequestData(action: RequestAction<AppResult<*>, AppResult<*>>, onSuccess: ()->Unit) {
    //是否使用缓存数据
    action.mLoadCache?.let {
        val cacheLiveData = it()
        cacheLiveData?.let {
            // The cached LiveData must already hold a value, because the !! throws otherwise; its
            // resultData is wrapped as a success marked as coming from cache.
            val map = Transformations.map(MutableLiveData(it.value!!.resultData)) {
                ResultData.success(it, true)
            }
            // Only a non-null mapped value counts as a cache hit; the function then returns
            // without the start stage or any network call.
            if (map.value != null) {
                //有缓存
                when (map.value?.requestStatus) {
                    RequestStatus.SUCCESS -> onSuccess()
                    else -> {}
                }
                return
            }
        }
    }
    // This is the start stage; onSuccess fires here only if the start marker itself reports
    // SUCCESS.
    when (ResultData.start<Any>().requestStatus) {
        RequestStatus.SUCCESS -> onSuccess()
        else -> {}
    }

    //将网络请求返回值通过ApiResponse构造方法返回，返回类型为 ApiSuccessResponse、ApiEmptyResponse 或者 ApiErrorResponse
    val apiResponse = try {
        // A null api or a null response still goes through ApiResponse.create, and any thrown
        // error other than cancellation becomes an ApiErrorResponse instead of escaping.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; without it, the Throwable branch below
        // would treat cancellation as a request error.
        throw e
    } catch (e: Throwable) {
        //捕获到异常交给ExceptionHandle处理，并通过ApiResponse构造方法返回ApiErrorResponse
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    var result: AppResult<*>? = null
    //请求额返回值解析处理，处理成AppResult类型
    when (apiResponse) {
        //请求成功
        is ApiSuccessResponse -> {
            // A missing transformer leaves result null, so result?.code is null and the else
            // branch applies; resultCode is then also null, giving AppException(-100, null).
            result = action.transformer?.invoke(apiResponse.body)
            //是否保存缓存
            result?.let {
                // The cache is saved before the code is checked, so a result carrying an error
                // code is stored as well.
                action.mSaveCache?.run {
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
            // The failed response is logged, then its exception is wrapped as an error ResultData.
            L.e("出错数据", apiResponse.toString())
            when (ResultData.error<Any>(apiResponse.exception).requestStatus) {
                RequestStatus.SUCCESS -> onSuccess()
                else -> {}
            }
        }
    }
    // Completion runs on every path that reaches here, with null data when the response was empty,
    // failed, or produced no transformed result.
    when (ResultData.complete(result?.resultData).requestStatus) {
        RequestStatus.SUCCESS -> onSuccess()
        else -> {}
    }
}

/**
 * Follows the same flow as the overload above, but each stage with ERROR status also calls onFail
 * with that error's errorMsg, falling back to the text 预约失败 when errorMsg is null.
 */
internal suspend fun subscribeRequestData(requestAction: RequestAction<AppResult<*>, AppResult<*>>, onSuccess: () -> Unit, onFail: (String) -> Unit) {
    //读取缓存
    val localCacheData = requestAction.mLoadCache?.invoke()
    if (localCacheData != null) {
        val map = Transformations.map(MutableLiveData(localCacheData.value!!.resultData)) {
            ResultData.success(it, true)
        }
        if (map.value != null) {
            when (map.value?.requestStatus) {
                SUCCESS -> {
                    onSuccess()
                }
                ERROR -> {
                    onFail(map.value?.error?.errorMsg ?: "预约失败")
                }
                else -> {
                }
            }
            // A cache hit skips the network request; onFail can still fire here if the wrapped
            // cache result reports ERROR.
            return
        }
    }
    //通知开始
    val start = ResultData.start<Any>()
    when (start.requestStatus) {
        SUCCESS -> {
            onSuccess()
        }
        ERROR -> {
            onFail(start.error?.errorMsg ?: "预约失败")
        }
        else -> {
        }
    }
    //网络请求
    val apiResponse = try {
        val call = requestAction.api?.invoke()
        // requestAction.api may be null, in which case create receives null and decides the
        // response type itself.
        ApiResponse.create(call)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any other throwable from building or running the call becomes an error response, so
        // failures reach onFail instead of escaping.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    //解析请求结果
    val appBox = when (apiResponse) {
        is ApiSuccessResponse -> {
            val transformer = requestAction.transformer
            val appResult: AppResult<*>? = transformer?.invoke(apiResponse.body)
            appResult?.let {
                requestAction.mSaveCache?.apply {
                    //在IO线程保存缓存
                    withContext(Dispatchers.IO) {
                        // The save completes on the IO dispatcher before any callback below runs,
                        // and it happens for error codes too.
                        this@apply.invoke(appResult)
                    }
                }
            }
            when {
                //请求成功，正确执行结果
                appResult?.code == 0 -> {
                    val success = ResultData.success(appResult.resultData, false)
                    when (success.requestStatus) {
                        SUCCESS -> {
                            onSuccess()
                        }
                        ERROR -> {
                            onFail(success.error?.errorMsg ?: "预约失败")
                        }
                        else -> {
                        }
                    }
                }
                // Both codes map to exception code -1 with the server's message, the same as in
                // the other overload.
                appResult?.code == -1 || appResult?.code == 488888888 -> {
                    val error = ResultData.error<Any>(AppException(-1, appResult?.resultMessage))
                    when (error.requestStatus) {
                        SUCCESS -> {
                            onSuccess()
                        }
                        ERROR -> {
                            onFail(error.error?.errorMsg ?: "预约失败")
                        }
                        else -> {
                        }
                    }
                }
                //返回错误信息
                else -> {
                    val error = ResultData.error<Any>(AppException(appResult?.resultCode
                        ?: -100, appResult?.resultMessage))
                    when (error.requestStatus) {
                        SUCCESS -> {
                            onSuccess()
                        }
                        ERROR -> {
                            onFail(error.error?.errorMsg ?: "预约失败")
                        }
                        else -> {
                        }
                    }
                }
            }
            // appResult is returned whatever its code, so completion still receives its resultData
            // after an error code; empty and error responses yield null.
            appResult
        }
        is ApiEmptyResponse -> {
            null
        }
        is ApiErrorResponse -> {
            L.e("出错数据", apiResponse.toString())
            val error = ResultData.error<Any>(apiResponse.exception)
            when (error.requestStatus) {
                SUCCESS -> {
                    onSuccess()
                }
                ERROR -> {
                    onFail(error.error?.errorMsg ?: "预约失败")
                }
                else -> {
                }
            }
            null
        }
    }
    //通知结束
    val complete = ResultData.complete(appBox?.resultData)
    when (complete.requestStatus) {
        SUCCESS -> {
            onSuccess()
        }
        ERROR -> {
            onFail(complete.error?.errorMsg ?: "预约失败")
        }
        else -> {
        }
    }
}
