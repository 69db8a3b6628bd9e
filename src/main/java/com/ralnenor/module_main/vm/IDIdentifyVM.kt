/*
 * Sends an identity check and fetches the stored identity record, reporting each outcome through
 * the caller's callbacks rather than LiveData. Both methods build a RequestAction whose api lambda
 * calls userApiService, then run the same steps in viewModelScope, in order: try a cached result,
 * emit a start state, call the API, save the result, map its code to a ResultData, and emit a
 * complete state. Most stages check their ResultData for SUCCESS or ERROR, so one request can
 * invoke a callback at more than one stage, depending on the states ResultData returns.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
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
import com.ralnenor.module_main.model.IdIdentifyModel
import com.ralnenor.module_main.net.userApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 身份认证vm
 */
class IDIdentifyVM(application: Application) :  BaseViewModel(application) {

    /**
     * Checks the given ID number and name; onSuccess takes no data, and onFail gets the error
     * message or the fallback text "认证失败" when the message is null.
     */
    fun verifyIDIdentify(number:String, name:String, onSuccess:()->Unit, onFail:(String)->Unit) {
        // apply only sets the api lambda; run then reads the action's mLoadCache, api, transformer
        // and mSaveCache, so any of them left unset is simply skipped through the safe calls
        // below.
        RequestAction<AppResult<Any>, AppResult<Any>>(). apply {
            api {
                userApiService(). verifyIDIdentify(number,name)
            }
        }.run {
            // The job belongs to viewModelScope, so clearing the ViewModel cancels it and stops
            // any later callbacks.
            viewModelScope.launch { //网络请求放在主线程中，方便切换回主线程
                //1.读取缓存
                mLoadCache?.invoke()?.run {
                    // The cached AppResult's resultData is wrapped as a success whose second
                    // argument is true, while the network path passes false.
                    val cacheResult = Transformations.map(MutableLiveData(value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                    // Only when the mapped value is non-null are the callbacks fed from the cache
                    // and the launch ended, which skips the network call and the complete step;
                    // otherwise control falls through to the request.
                    if (cacheResult.value != null) {
                        cacheResult.value!!.apply {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                onSuccess()
                            } else if (requestStatus == RequestStatus.ERROR) {
                                onFail(error?.errorMsg ?: "认证失败")
                            }
                        }
                        return@launch
                    }
                }
                //通知请求开始
                ResultData.start<Any>().apply {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        onSuccess()
                    } else if (requestStatus == RequestStatus.ERROR) {
                        onFail(error?.errorMsg ?: "认证失败")
                    }
                }
                // Stays null unless the success branch assigns it, and the complete step reads it
                // afterwards.
                var mResult: AppResult<Any>? = null
                // Any throwable from the API call, except cancellation, becomes an error response through
                // ExceptionHandle. No network exception escapes the coroutine, so every failure
                // reaches the ApiErrorResponse branch.
                when (val apiResponse = try {
                    // If no api lambda was set, api?.invoke() yields null and ApiResponse.create
                    // decides which response type that becomes.
                    ApiResponse.create(api?.invoke())
                } catch (e: CancellationException) {
                    // Rethrowing lets cancellation of viewModelScope end the coroutine instead of
                    // being reported through onFail.
                    throw e
                } catch (e: Throwable) {
                    ApiResponse.create<AppResult<Any>>(ExceptionHandle.handleException(e))
                }) {
                    is ApiSuccessResponse -> {
                        // Without a transformer mResult stays null, so no cache is saved and the
                        // code check below falls to the else branch.
                        mResult = transformer?.invoke(apiResponse.body)
                        //2.保存缓存
                        mResult?.run {
                            // withContext suspends until the save on the IO dispatcher ends, so
                            // the cache is written before any callback for this result runs.
                            mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) {
                                    saveCache(this@run)
                                }
                            }
                        }
                        // code 0 counts as success; -1 and 488888888 both become an AppException
                        // with code -1; any other value, including null, uses resultCode.
                        when(mResult?.code){
                            0->{
                                // Passes resultData as is; this method's onSuccess takes no data,
                                // so only the status matters.
                                ResultData.success(mResult?.resultData, false)
                                    .apply {
                                        if (requestStatus == RequestStatus.SUCCESS) {
                                            onSuccess()
                                        } else if (requestStatus == RequestStatus.ERROR) {
                                            onFail(error?.errorMsg ?: "认证失败")
                                        }
                                    }
                            }
                            -1,488888888->{
                                // Only resultMessage is carried over, so onFail shows it or, when
                                // it is null, the fallback text.
                                ResultData.error<Any>(
                                    AppException(-1,mResult?.resultMessage)
                                ).apply {
                                    if (requestStatus == RequestStatus.SUCCESS) {
                                        onSuccess()
                                    } else if (requestStatus == RequestStatus.ERROR) {
                                        onFail(error?.errorMsg ?: "认证失败")
                                    }
                                }
                            }
                            else->{
                                // For example, code 5 with resultCode 1002 gives
                                // AppException(1002, resultMessage); when mResult is null both
                                // fall back, giving AppException(-100, null).
                                ResultData.error<Any>(
                                    AppException(mResult?.resultCode ?: -100, mResult?.resultMessage)
                                ).apply {
                                    if (requestStatus == RequestStatus.SUCCESS) {
                                        onSuccess()
                                    } else if (requestStatus == RequestStatus.ERROR) {
                                        onFail(error?.errorMsg ?: "认证失败")
                                    }
                                }
                            }
                        }


                    }
                    is ApiEmptyResponse -> {

                    }
                    is ApiErrorResponse -> {
                        // Logs the whole response before turning its exception into an error
                        // ResultData for onFail.
                        L.e("出错数据", apiResponse.toString())
                        ResultData.error<Any>(apiResponse.exception).apply {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                onSuccess()
                            } else if (requestStatus == RequestStatus.ERROR) {
                                onFail(error?.errorMsg ?: "认证失败")
                            }
                        }
                    }
                }
                // Runs after every branch, including the empty one; its data is null when the call
                // failed or no transformer produced a result.
                ResultData.complete(mResult?.resultData).run {
                    //3.更新界面
                    if (requestStatus == RequestStatus.SUCCESS) {
                        onSuccess()
                    } else if (requestStatus == RequestStatus.ERROR) {
                        onFail(error?.errorMsg ?: "认证失败")
                    }
                }
            }
        }
    }

    /**
     * Fetches the stored identity record and hands the IdIdentifyModel to onSuccess, following the
     * same steps as verifyIDIdentify with "获取认证信息失败" as the fallback message.
     */
    fun getIdVerifyInfo(onSuccess:(IdIdentifyModel)->Unit, onFail:(String)->Unit) {
        RequestAction<AppResult<IdIdentifyModel>, AppResult<IdIdentifyModel>>(). apply {
            api {
                userApiService(). getIdVerifyInfo()
            }
        }.run {
            viewModelScope.launch { //网络请求放在主线程中，方便切换回主线程
                //1.读取缓存
                mLoadCache?.invoke()?.run {
                    val cacheResult = Transformations.map(MutableLiveData(value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                    if (cacheResult.value != null) {
                        cacheResult.value!!.apply {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                // onSuccess needs a model, so a SUCCESS state whose data is null
                                // calls neither callback.
                                data?.let { onSuccess(it) }
                            } else if (requestStatus == RequestStatus.ERROR) {
                                onFail(error?.errorMsg ?: "获取认证信息失败")
                            }
                        }
                        return@launch
                    }
                }
                //通知请求开始
                ResultData.start<IdIdentifyModel>().apply {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        data?.let { onSuccess(it) }
                    } else if (requestStatus == RequestStatus.ERROR) {
                        onFail(error?.errorMsg ?: "获取认证信息失败")
                    }
                }
                // Same as in verifyIDIdentify: null until a success response is transformed, then
                // read by the complete step.
                var mResult: AppResult<IdIdentifyModel>? = null
                when (val apiResponse = try {
                    // As in verifyIDIdentify, thrown errors are turned into an ApiErrorResponse
                    // rather than propagated; cancellation is rethrown.
                    ApiResponse.create(api?.invoke())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // The handled exception is wrapped with the same generic type as the API
                    // result so the when below can test it.
                    ApiResponse.create<AppResult<IdIdentifyModel>>(ExceptionHandle.handleException(e))
                }) {
                    is ApiSuccessResponse -> {
                        // A null transformer leaves mResult null, and the else branch then reports
                        // AppException(-100, null).
                        mResult = transformer?.invoke(apiResponse.body)
                        //2.保存缓存
                        mResult?.run {
                            mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) {
                                    // The save runs on the IO dispatcher and must finish before
                                    // the code is checked.
                                    saveCache(this@run)
                                }
                            }
                        }
                        // Codes are mapped as in verifyIDIdentify: 0 is success, -1 and 488888888
                        // give code -1, others use resultCode or -100.
                        when(mResult?.code){
                            0->{
                                // The record reaches onSuccess only if resultData is non-null.
                                ResultData.success(mResult?.resultData, false)
                                    .apply {
                                        if (requestStatus == RequestStatus.SUCCESS) {
                                            data?.let { onSuccess(it) }
                                        } else if (requestStatus == RequestStatus.ERROR) {
                                            onFail(error?.errorMsg ?: "获取认证信息失败")
                                        }
                                    }
                            }
                            -1,488888888->{
                                // The code is forced to -1 whatever the server sent; only
                                // resultMessage is kept.
                                ResultData.error<IdIdentifyModel>(
                                    AppException(-1,mResult?.resultMessage)
                                ).apply {
                                    if (requestStatus == RequestStatus.SUCCESS) {
                                        data?.let { onSuccess(it) }
                                    } else if (requestStatus == RequestStatus.ERROR) {
                                        onFail(error?.errorMsg ?: "获取认证信息失败")
                                    }
                                }
                            }
                            else->{
                                ResultData.error<IdIdentifyModel>(
                                    AppException(mResult?.resultCode ?: -100, mResult?.resultMessage)
                                ).apply {
                                    if (requestStatus == RequestStatus.SUCCESS) {
                                        data?.let { onSuccess(it) }
                                    } else if (requestStatus == RequestStatus.ERROR) {
                                        onFail(error?.errorMsg ?: "获取认证信息失败")
                                    }
                                }
                            }
                        }


                    }
                    is ApiEmptyResponse -> {

                    }
                    is ApiErrorResponse -> {
                        // The log holds the full response, while the user sees only the message or
                        // the fallback.
                        L.e("出错数据", apiResponse.toString())
                        ResultData.error<IdIdentifyModel>(apiResponse.exception).apply {
                            if (requestStatus == RequestStatus.SUCCESS) {
                                data?.let { onSuccess(it) }
                            } else if (requestStatus == RequestStatus.ERROR) {
                                onFail(error?.errorMsg ?: "获取认证信息失败")
                            }
                        }
                    }
                }
                // The complete state may carry the record, so onSuccess can run here again after
                // the success branch.
                ResultData.complete(mResult?.resultData).run {
                    //3.更新界面
                    if (requestStatus == RequestStatus.SUCCESS) {
                        data?.let { onSuccess(it) }
                    } else if (requestStatus == RequestStatus.ERROR) {
                        onFail(error?.errorMsg ?: "获取认证信息失败")
                    }
                }
            }
        }
    }
}
