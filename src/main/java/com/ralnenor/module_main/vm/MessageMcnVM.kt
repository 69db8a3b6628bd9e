/*
 * Loads one page of MessageMcnModel items for a list screen and sends an invite decision by id and
 * status, both through the same request sequence. Each call builds a RequestAction around a
 * myApiService call and launches in viewModelScope. It tries the action's load-cache hook first,
 * then emits start, runs the request, maps the response to a ResultData, and emits complete. load
 * sends each ResultData to dispatchList, which drives the BaseListViewModel callbacks, and
 * dealInviteInfo sends them to dispatchInvite, which calls the caller's lambdas.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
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
import com.ralnenor.module_main.model.MessageMcnModel
import com.ralnenor.module_main.net.myApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class MessageMcnVM(application: Application): BaseListViewModel<MessageMcnModel>(application) {

    /**
     * Requests the page at pageNumber with pageSize, both from BaseListViewModel, while the first
     * two arguments are passed as fixed 1 and 7 on every call.
     */
    override fun load(vararg params: Any?) {
        val requestAction = RequestAction<AppResult<AppListResult<MessageMcnModel>>, AppResult<AppListResult<MessageMcnModel>>>().apply { api {
            myApiService().getMessageIdentifyList(
                1,
                7,
                pageNumber,
                pageSize
            )
        } }
        viewModelScope.launch {
            // When the cache hook returns a result whose mapped value is present, that value is
            // dispatched as a success flagged true, and return@launch skips the start, request and
            // complete steps.
            if (requestAction.mLoadCache != null) {
                val result = requestAction.mLoadCache!!()
                result?.apply {
                    val lr = value!!
                    val mAppListResult = Transformations.map(MutableLiveData(lr.resultData)) { input ->
                        ResultData.success(input, true)
                    }.value
                    mAppListResult?.apply {
                        dispatchList(this)
                        return@launch
                    }
                }
            }
            // dispatchList ignores statuses other than SUCCESS and ERROR, so this start step
            // triggers no list callback unless ResultData.start carries one of them.
            dispatchList(ResultData.start())
            // Any throwable from the request other than cancellation, including a failed cast to
            // AppResult, is turned into an error response here, so the coroutine does not fail and
            // the list still gets its closing complete step.
            val response: ApiResponse<AppResult<AppListResult<MessageMcnModel>>> = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (e: Throwable) {
                // Cancellation is rethrown so that clearing the ViewModel, which cancels
                // viewModelScope, stops the coroutine instead of being reported as a load error.
                if (e is CancellationException) throw e
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // An empty response dispatches neither success nor error, so only the closing complete
            // step runs, with null data.
            val appResult = when(response){
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    // 转换结果，并按需在 IO 线程写入缓存
                    val result = requestAction.transformer?.invoke(response.body)

                    if(result!=null && requestAction.mSaveCache != null){
                        // The coroutine suspends here until the save finishes, so the cache is
                        // written before the result is dispatched, and it then resumes on
                        // viewModelScope's main dispatcher.
                        withContext(Dispatchers.IO){
                            requestAction.mSaveCache!!(result)
                        }
                    }
                    // If the transformer is unset or returns null, codeResult receives null and
                    // reports error -100.
                    dispatchList(codeResult(result))
                    result
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    dispatchList(ResultData.error(response.exception))
                    null
                }
            }
            // This runs for every response kind, carrying resultData from a successful transform
            // or null otherwise.
            dispatchList(ResultData.complete(appResult?.resultData))
        }
    }

    /**
     * Uses the same cache, start, request and complete sequence as load, but reports through the
     * given lambdas. onSuccess or onFail runs once for each dispatched ResultData whose status is
     * SUCCESS or ERROR.
     */
    fun dealInviteInfo(id:Int,status :Int,onSuccess: () -> Unit, onFail: (String?) -> Unit){
        val requestAction = RequestAction<AppResult<Any>, AppResult<Any>>().apply { api {
            myApiService().dealInviteInfo(id, status)
        } }
        viewModelScope.launch {
            if (requestAction.mLoadCache != null) {
                val result = requestAction.mLoadCache!!()
                result?.apply {
                    val lr = value!!
                    val mAppListResult = Transformations.map(MutableLiveData(lr.resultData)) { input ->
                        ResultData.success(input, true)
                    }.value
                    mAppListResult?.apply {
                        dispatchInvite(this,onSuccess,onFail)
                        return@launch
                    }
                }
            }
            dispatchInvite(ResultData.start(),onSuccess,onFail)
            val response: ApiResponse<AppResult<Any>> = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            val appResult = when(response){
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    // 转换结果，并按需在 IO 线程写入缓存
                    val result = requestAction.transformer?.invoke(response.body)

                    if(result!=null && requestAction.mSaveCache != null){
                        withContext(Dispatchers.IO){
                            requestAction.mSaveCache!!(result)
                        }
                    }
                    dispatchInvite(codeResult(result),onSuccess,onFail)
                    result
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    dispatchInvite(ResultData.error(response.exception),onSuccess,onFail)
                    null
                }
            }
            dispatchInvite(ResultData.complete(appResult?.resultData),onSuccess,onFail)
        }

    }

    // 按返回码转换为成功或失败结果
    private fun codeResult(result: AppResult<*>?): ResultData<Any?>{
        // Code 0 yields success with resultData, and -1 and the other listed code both become
        // error -1. Any other code takes its error code from resultCode, not code, so code 5 with
        // resultCode 5 gives error 5. A null resultCode, or a null result, falls back to -100.
        return when(result?.code){
            0 -> ResultData.success(result.resultData, false)
            -1,488888888 -> ResultData.error(AppException(-1,result?.resultMessage))
            else -> ResultData.error(AppException(result?.resultCode?:-100, result?.resultMessage))
        }
    }

    /**
     * Success passes the list's returnData to onLoadListSuccess, and error passes the error code
     * and message to onLoadError.
     */
    private fun dispatchList(data: ResultData<Any?>){
        when(data.requestStatus){
            // Null data passes null returnData to onLoadListSuccess rather than failing.
            RequestStatus.SUCCESS -> onLoadListSuccess((data.data as AppListResult<MessageMcnModel>?)?.returnData)
            RequestStatus.ERROR -> onLoadError(data.error?.errCode, data.error?.errorMsg)
            else -> {}
        }
    }

    private fun dispatchInvite(data: ResultData<Any?>,onSuccess: () -> Unit, onFail: (String?) -> Unit){
        when(data.requestStatus){
            RequestStatus.SUCCESS -> onSuccess()
            // A null error or message falls back to the fixed failure text, so onFail always
            // receives a non-null string from this path.
            RequestStatus.ERROR -> onFail(data.error?.errorMsg?:"请求失败")
            else -> {}
        }
    }
}
