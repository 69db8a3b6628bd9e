/*
 * Sends one add-bank-card request and reports the outcome only through the success and fail
 * callbacks. addBankCard wraps the API call in a RequestAction and launches a coroutine in
 * viewModelScope. That coroutine first tries any cache loader on the action, then turns the call
 * result into an ApiResponse and maps its empty, success and error shapes to a ResultData. Each
 * ResultData's requestStatus picks the callback, and "添加失败" is the fallback message. The coroutine
 * belongs to the ViewModel, so clearing the ViewModel cancels it.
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
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class AddBankCardVM(application: Application) : BaseViewModel(application) {

    /**
     * Arguments go to the API call in the order given. Both callbacks run inside the launched
     * coroutine, and only the cache write is moved to Dispatchers.IO.
     */
    fun addBankCard(bankcard_owner: String,accounts_bank : String,bank_id : String,bankcard_num : String,success: () -> Unit,fail: (String) -> Unit) {
        // Both type arguments are AppResult<Any>, so any transformer on the action maps the
        // response body to the same type.
        val action = RequestAction<AppResult<Any>, AppResult<Any>>()
        // The lambda is only stored here. It runs later, inside the try block, after the cache
        // branch.
        action.api { apiService().addBankCard(bankcard_owner,accounts_bank,bank_id,bankcard_num) }
        viewModelScope.launch {
            /*************************先执行缓存数据处理  start****************************/
            val cacheDataFunction = action.mLoadCache
            if (null != cacheDataFunction) {  //执行本地缓存读取方法，有数据则直接返回
                val cacheResult = cacheDataFunction.invoke()
                if (null != cacheResult) {
                    // The non-null assertion throws if the cached LiveData holds no value.
                    val startDataResult = cacheResult.value!!.resultData
                    val finalResult = Transformations.map(MutableLiveData(startDataResult)) {
                        ResultData.success(it, true)
                    }
                    // If the mapped LiveData has no value, the cache branch is left and the
                    // network request still runs.
                    if (null != finalResult.value) {
                        when(finalResult.value!!.requestStatus) {
                            RequestStatus.SUCCESS -> success.invoke()
                            RequestStatus.ERROR -> {
                                fail.invoke(finalResult.value?.error?.errorMsg ?: "添加失败")
                            }
                            else -> {}
                        }
                        // Returning from launch skips the network request once a cached status has
                        // been reported.
                        return@launch
                    }
                }
            }
            /*************************先执行缓存数据处理  end****************************/
            val startResult = ResultData.start<Any>()
            // The start state goes through the same status switch, so which callback fires depends
            // on the status ResultData.start sets.
            when(startResult.requestStatus) {
                RequestStatus.SUCCESS -> success.invoke()
                RequestStatus.ERROR -> {
                    fail.invoke(startResult.error?.errorMsg ?: "添加失败")
                }
                else -> {}
            }
            /************************执行网络请求操作 start****************************/
            var resultData: AppResult<Any>? = null
            // Any throwable from the request other than cancellation, including HTTP and parse
            // errors, becomes an ApiResponse built from ExceptionHandle, so the coroutine does not
            // crash on network failure.
            val response = try {
                // If action.api is null, ApiResponse.create receives null instead of a response.
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops when the scope is cancelled,
                // rather than being reported as a failure.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            when (response) {
                is ApiEmptyResponse -> { //空数据处理
                    fail.invoke("添加失败")
                }
                is ApiSuccessResponse -> { //成功处理
                    // If no transformer is set, resultData stays null and the code switch below
                    // falls to its else branch.
                    resultData = action.transformer?.invoke(response.body)
                    action.mSaveCache?.let { saveCacheFunction -> //数据不为空的时候，执行缓存保存操作
                        resultData?.let {
                            // The coroutine suspends until the cache write on Dispatchers.IO
                            // finishes, so the callbacks fire only after saving.
                            withContext(Dispatchers.IO) {
                                saveCacheFunction.invoke(it)
                            }
                        }
                    }
                    //返回成功数据处理
                    when(resultData?.code){
                        // A code of 0 implies resultData is non-null, because a null resultData
                        // gives a null code, which never matches 0, so the assertion holds.
                        0 -> { //成功
                            val finalResult = ResultData.success(resultData!!.resultData, false)
                            when(finalResult.requestStatus) {
                                RequestStatus.SUCCESS -> success.invoke()
                                RequestStatus.ERROR -> {
                                    fail.invoke(finalResult.error?.errorMsg ?: "添加失败")
                                }
                                else -> {}
                            }
                        }
                        -1, 488888888 -> {
                            val finalResult = ResultData.error<Any>(AppException(-1, resultData?.resultMessage))
                            when(finalResult.requestStatus) {
                                RequestStatus.SUCCESS -> success.invoke()
                                RequestStatus.ERROR -> {
                                    fail.invoke(finalResult.error?.errorMsg ?: "添加失败")
                                }
                                else -> {}
                            }
                        }
                        else -> {
                            // Example: when resultData is null, the exception is
                            // AppException(-100, null). A missing errorMsg then falls back to
                            // "添加失败".
                            val finalResult = ResultData.error<Any>(AppException(resultData?.resultCode ?: -100, resultData?.resultMessage))
                            when(finalResult.requestStatus) {
                                RequestStatus.SUCCESS -> success.invoke()
                                RequestStatus.ERROR -> {
                                    fail.invoke(finalResult.error?.errorMsg ?: "添加失败")
                                }
                                else -> {}
                            }
                        }
                    }
                }
                is ApiErrorResponse -> { //失败处理
                    //打印错误日志
                    L.e("出错数据", "$response")
                    // The exception carried by the error response is passed on unchanged.
                    val finalResult = ResultData.error<Any>(response.exception)
                    when(finalResult.requestStatus) {
                        RequestStatus.SUCCESS -> success.invoke()
                        RequestStatus.ERROR -> {
                            fail.invoke(finalResult.error?.errorMsg ?: "添加失败")
                        }
                        else -> {}
                    }
                }
            }
            // This runs after every response branch. On empty and error responses resultData is
            // still null, so complete receives null.
            val finalResult = ResultData.complete(resultData?.resultData)
            when(finalResult.requestStatus) {
                RequestStatus.SUCCESS -> success.invoke()
                RequestStatus.ERROR -> {
                    fail.invoke(finalResult.error?.errorMsg ?: "添加失败")
                }
                else -> {}
            }
            /************************执行网络请求操作 end****************************/
        }
    }
}
