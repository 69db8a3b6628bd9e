/*
 * Loads the circle type list into `model.circleTypeResult`, first trying the cache that `action`
 * supplies and then the network. A cached value is passed through `SaveCircleMapper`. If that
 * gives a non-null result, the function posts or logs it and returns before any request is made.
 * Otherwise `action.api` is called and its result goes through `action.transformer`. The
 * transformed result is saved with `action.mSaveCache` on the IO dispatcher, then handled by its
 * `code`. Each stage builds a `ResultData` and dispatches on its status: SUCCESS posts non-null
 * data as the list, ERROR only logs, and any other status does nothing.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.LogUtils
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun fetchCircleType(
    action: RequestAction,
    model: CommunitPublicViewModel
) {
    // When there is no cache loader, or it returns null, the function goes straight to the network
    // request.
    val loadCache = action.mLoadCache
    if (loadCache != null) {
        val liveData: LiveData<AppResult<Any>>? = loadCache.invoke() as LiveData<AppResult<Any>>?
        if (liveData != null) {
            // The cached LiveData must already hold a value, because the `!!` throws on null.
            val appResult:AppResult<Any> = liveData.value!!
            // 映射数据，判断是否需要获取网络数据
            val responseLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>(appResult.resultData)
            val result: LiveData<ResultData<Any?>> =
                Transformations.map(responseLiveData, SaveCircleMapper)
            val resultData:ResultData<Any?>? = result.value
            // Only a non-null mapped result ends the function here; otherwise the request below
            // still runs.
            if (resultData != null) {
                if (resultData.requestStatus == RequestStatus.SUCCESS) {
                    val successGetResult: List<Any>? = resultData.data as List<Any>?
                    if (successGetResult != null){
                        model.circleTypeResult.postValue(successGetResult)
                    }
                } else if (resultData.requestStatus == RequestStatus.ERROR) {
                    LogUtils.d("请求失败")
                }
                return
            }
        }
    }

    // The outcome depends on the status that `ResultData.start()` reports; the same status
    // dispatch repeats after each stage below.
    val ingResult: ResultData<Any> = ResultData.start()
    if (ingResult.requestStatus == RequestStatus.SUCCESS) {
        val successGetResult: List<Any>? = ingResult.data as List<Any>?
        if (successGetResult != null){
            model.circleTypeResult.postValue(successGetResult)
        }
    } else if (ingResult.requestStatus == RequestStatus.ERROR) {
        LogUtils.d("请求失败")
    }


    //网络请求
    val response : ApiResponse<AppResult<Any?>> = try {
        // Any Throwable from the api call other than cancellation is turned into an error response
        // by ExceptionHandle, so the request failing never escapes this function.
        val deferred = action.api?.invoke() as AppResult<Any?>?

        ApiResponse.create(deferred)
    }catch (e:CancellationException){
        // Rethrowing lets cancellation of the calling coroutine stop this function instead of
        // being treated as a failed request.
        throw e
    }catch (e:Throwable){
        //捕获请求异常
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // `result` stays null unless the response is a success, and `ResultData.complete` at the end
    // reads its data.
    var result :AppResult<Any?>? = null

    if (response is ApiSuccessResponse){
        val body: AppResult<Any?>? = response.body
        // Without a transformer, `result` is null, so `code` is null too and control reaches the
        // final error branch.
        result = action.transformer?.invoke(body) as AppResult<Any?>?
        if (result != null){
            // The cache is saved before the code is checked, so a result with an error code is
            // cached as well.
            action.mSaveCache?.let {
                withContext(Dispatchers.IO){
                    it.invoke(result!!)
                }
            }
        }
        val code: Int? = result?.code
        // A code of 0 is the only code that produces a success result.
        if (code != null && code == 0) {
            // 成功(进行数据返回)
            val successResult = ResultData.success(result!!.resultData, false)

            if (successResult.requestStatus == RequestStatus.SUCCESS) {
                val successGetResult: List<Any>? = successResult.data as List<Any>?
                if (successGetResult != null){
                    model.circleTypeResult.postValue(successGetResult)
                }
            } else if (successResult.requestStatus == RequestStatus.ERROR) {
                LogUtils.d("请求失败")
            }
        } else if (code != null && code == -1) {
            // The error is built with code -1 and the server's `resultMessage`.
            val exResult: ResultData<Any?> =
                ResultData.error(AppException(-1, result!!.resultMessage))

            if (exResult.requestStatus == RequestStatus.SUCCESS) {
                val successGetResult: List<Any>? = exResult.data as List<Any>?
                if (successGetResult != null){
                    model.circleTypeResult.postValue(successGetResult)
                }
            } else if (exResult.requestStatus == RequestStatus.ERROR) {
                LogUtils.d("请求失败")
            }
        } else if (code != null && code ==488888888) {
            // This code is handled the same way as -1, and the exception also carries code -1.
            val exResult: ResultData<Any?> =
                ResultData.error(AppException(-1, result!!.resultMessage))

            if (exResult.requestStatus == RequestStatus.SUCCESS) {
                val successGetResult: List<Any>? = exResult.data as List<Any>?
                if (successGetResult != null){
                    model.circleTypeResult.postValue(successGetResult)
                }
            } else if (exResult.requestStatus == RequestStatus.ERROR) {
                LogUtils.d("请求失败")
            }

        } else {
            // 错误
            val exResult: ResultData<Any?> = ResultData.error(
                AppException(
                    if ((result?.resultCode == null)) -100 else result?.resultCode!!,
                    result?.resultMessage
                )
            )

            // A null `resultCode` falls back to -100; for example, a null result gives
            // `AppException(-100, null)`.
            if (exResult.requestStatus == RequestStatus.SUCCESS) {
                val successGetResult: List<Any>? = exResult.data as List<Any>?
                if (successGetResult != null){
                    model.circleTypeResult.postValue(successGetResult)
                }
            } else if (exResult.requestStatus == RequestStatus.ERROR) {
                LogUtils.d("请求失败")
            }
        }
    }else if (response is ApiErrorResponse){
        // 错误返回
        L.e("出错数据",response.toString())

        // 错误
        val exResult: ResultData<Any?> =ResultData.error(response.exception)

        // The exception here is whatever the error response carries, including one built by
        // `ExceptionHandle` from a thrown error.
        if (exResult.requestStatus == RequestStatus.SUCCESS) {
            val successGetResult: List<Any>? = exResult.data as List<Any>?
            if (successGetResult != null){
                model.circleTypeResult.postValue(successGetResult)
            }
        } else if (exResult.requestStatus == RequestStatus.ERROR) {
            LogUtils.d("请求失败")
        }
    }else if (response is ApiEmptyResponse){
        // 返回值为空
    }
    // The complete stage runs after every network path, including error and empty responses, with
    // null data when there is no transformed result; it is skipped after an early cache return.
    val completeResult: ResultData<Any?> =ResultData.complete(result?.resultData)

    if (completeResult.requestStatus == RequestStatus.SUCCESS) {
        val successGetResult: List<Any>? = completeResult.data as List<Any>?
        if (successGetResult != null){
            model.circleTypeResult.postValue(successGetResult)
        }
    } else if (completeResult.requestStatus == RequestStatus.ERROR) {
        LogUtils.d("请求失败")
    }
}
