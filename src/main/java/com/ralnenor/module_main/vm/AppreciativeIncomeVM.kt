/*
 * A view model that fetches the user's appreciation income summary and a paged list of appreciated
 * articles, reporting each outcome through callbacks rather than LiveData. Both methods run the
 * same pipeline inside viewModelScope: try a cache, signal start, call the API, map the response
 * code to success or error, then signal completion. Each request builds its own RequestAction, so
 * no request state is shared between calls apart from the paging fields read from the base class.
 * Summary results go to caller-supplied lambdas, and list results go to the base class's
 * onLoadListSuccess and onLoadListFail.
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
import com.ralnenor.module_main.model.AppreciativeArticleModel
import com.ralnenor.module_main.model.AppreciativeIncomeModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class AppreciativeIncomeVM(application: Application) :
    BaseListViewModel<AppreciativeArticleModel>(application) {
    /**
     * Exactly one of onSuccess or onError fires per request, except for an empty response, a
     * thrown save or a cancellation, where neither fires.
     */
    fun getAppreciativeIncome(
        onSuccess: (AppreciativeIncomeModel?) -> Unit, onError: (String) -> Unit
    ) {
        // Only the api lambda is set on this RequestAction, so mLoadCache, transformer and
        // mSaveCache keep whatever values RequestAction starts with.
        val apiCall = RequestAction<AppResult<AppreciativeIncomeModel>, AppResult<AppreciativeIncomeModel>>()
        apiCall.api { apiService().getAppreciativeIncome() }
        // Fallback message passed to onError whenever the error carries no errorMsg of its own.
        val error = "获取赞赏数据失败"
        viewModelScope.launch {
            // Set only when transformer returns a non-null result; it is read again later for the
            // code check and for the completion payload.
            var information: AppResult<AppreciativeIncomeModel>? = null
            // Stays null for an empty response, and in that case neither callback fires at the
            // dispatch step.
            var result: ResultData<AppreciativeIncomeModel>?
            // Load cache
            apiCall.mLoadCache?.invoke()?.let { cache ->
                Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    // Wraps the cached resultData as a success with isCache set to true, telling
                    // it apart from the network success below, which passes false.
                    ResultData.success(it, true)
                }
            }?.value?.also { result ->
                when(result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess(result.data)
                    }
                    RequestStatus.ERROR -> {
                        onError(result.error?.errorMsg ?: error)
                    }
                    RequestStatus.START -> {}
                    RequestStatus.COMPLETE -> {}
                }
                // Ends the coroutine, so whenever the cache step produces a value no network
                // request is made and no start or complete step runs.
                return@launch
            }
            // Start
            ResultData.start<AppreciativeIncomeModel>().also { result ->
                when(result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess(result.data)
                    }
                    RequestStatus.ERROR -> {
                        onError(result.error?.errorMsg ?: error)
                    }
                    RequestStatus.START -> {}
                    RequestStatus.COMPLETE -> {}
                }
            }
            // API call
            result = try {
                // ApiResponse.create sorts the raw reply into the empty, success or error variants
                // handled by the when below.
                ApiResponse.create(apiCall.api?.invoke())
            } catch (throwable: Throwable) {
                // Any other throwable from the request, including a failure building it, is turned
                // into an error response; cancellation is rethrown so the coroutine ends silently.
                if (throwable is CancellationException) throw throwable
                ApiResponse.create(ExceptionHandle.handleException(throwable))
            }.let { apiResponse ->
                return@let when (apiResponse) {
                    is ApiEmptyResponse -> {
                        null
                    }
                    is ApiSuccessResponse -> {
                        // The cache save runs on Dispatchers.IO and is awaited before information
                        // is assigned, so callbacks only run after saving has finished.
                        apiCall.transformer?.invoke(apiResponse.body)?.also { appResult ->
                            // Save
                            apiCall.mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) { saveCache(appResult) }
                            }
                            information = appResult
                        }
                        // If information is null, its code is null and the else branch is taken,
                        // giving AppException(-100, null).
                        when(information?.code) {
                            0 -> {
                                // information is non-null here because a null information has a
                                // null code, which never matches 0.
                                ResultData.success(data = information!!.resultData, isCache = false)
                            }
                            -1, 488888888 -> {
                                // Both codes are reported with error code -1; for example, code
                                // 488888888 with message "m" becomes AppException(-1, "m").
                                ResultData.error(AppException(-1, information?.resultMessage))
                            }
                            else -> {
                                // Uses the response's own resultCode; for example, code 5 with
                                // resultCode 5 yields AppException(5, resultMessage).
                                ResultData.error(AppException(information?.resultCode ?: -100, information?.resultMessage))
                            }
                        }
                    }
                    is ApiErrorResponse -> {
                        // Logs the whole error response before passing its exception on unchanged.
                        L.e("出错数据", apiResponse.toString())
                        ResultData.error(apiResponse.exception)
                    }
                }
            }
            // Routes the mapped result: SUCCESS gives the data to onSuccess, ERROR gives the
            // message or the fallback to onError, and the other statuses do nothing.
            result?.also { result ->
                when(result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess(result.data)
                    }
                    RequestStatus.ERROR -> {
                        onError(result.error?.errorMsg ?: error)
                    }
                    RequestStatus.START -> {}
                    RequestStatus.COMPLETE -> {}
                }
            }
            // Complete
            ResultData.complete(information?.resultData).also { result ->
                when(result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess(result.data)
                    }
                    RequestStatus.ERROR -> {
                        onError(result.error?.errorMsg ?: error)
                    }
                    RequestStatus.START -> {}
                    RequestStatus.COMPLETE -> {}
                }
            }
        }
    }

    /**
     * Runs the same pipeline as getAppreciativeIncome against the paged article list and ignores
     * params. It hands returnData to onLoadListSuccess, and errCode with errorMsg to
     * onLoadListFail.
     */
    override fun load(vararg params: Any?) {
        val apiCall = RequestAction<AppResult<AppListResult<AppreciativeArticleModel>>, AppResult<AppListResult<AppreciativeArticleModel>>>()
        // pageNumber and pageSize are read when the lambda runs inside the coroutine, not when
        // load is called.
        apiCall.api { apiService().getAppreciativeArticleList(pageNumber, pageSize) }
        viewModelScope.launch {
            var information: AppResult<AppListResult<AppreciativeArticleModel>>? = null
            var result: ResultData<AppListResult<AppreciativeArticleModel>>?
            // Load cache
            apiCall.mLoadCache?.invoke()?.let { cache ->
                Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
            }?.value?.also { result ->
                when(result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onLoadListSuccess(result.data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadListFail(result.error?.errCode, result.error?.errorMsg)
                    }
                    RequestStatus.START -> {}
                    RequestStatus.COMPLETE -> {}
                }
                return@launch
            }
            // Start
            ResultData.start<AppListResult<AppreciativeArticleModel>>().also { result ->
                when(result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onLoadListSuccess(result.data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadListFail(result.error?.errCode, result.error?.errorMsg)
                    }
                    RequestStatus.START -> {}
                    RequestStatus.COMPLETE -> {}
                }
            }
            // API call
            result = try {
                ApiResponse.create(apiCall.api?.invoke())
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so an abandoned load ends without calling
                // onLoadListFail.
                if (throwable is CancellationException) throw throwable
                ApiResponse.create(ExceptionHandle.handleException(throwable))
            }.let { apiResponse ->
                return@let when (apiResponse) {
                    is ApiEmptyResponse -> {
                        null
                    }
                    is ApiSuccessResponse -> {
                        apiCall.transformer?.invoke(apiResponse.body)?.also { appResult ->
                            // Save
                            apiCall.mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) { saveCache(appResult) }
                            }
                            information = appResult
                        }
                        // The code-to-result mapping matches getAppreciativeIncome: 0 is success,
                        // -1 and 488888888 become error -1, and anything else uses resultCode, or
                        // -100 when it is missing.
                        when(information?.code) {
                            0 -> {
                                ResultData.success(data = information!!.resultData, isCache = false)
                            }
                            -1, 488888888 -> {
                                ResultData.error(AppException(-1, information?.resultMessage))
                            }
                            else -> {
                                ResultData.error(AppException(information?.resultCode ?: -100, information?.resultMessage))
                            }
                        }
                    }
                    is ApiErrorResponse -> {
                        L.e("出错数据", apiResponse.toString())
                        ResultData.error(apiResponse.exception)
                    }
                }
            }
            // A null result, meaning an empty response, triggers neither onLoadListSuccess nor
            // onLoadListFail.
            result?.also { result ->
                when(result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        // Only the returnData of the list wrapper reaches the base class, and it
                        // is null when the data itself is null.
                        onLoadListSuccess(result.data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadListFail(result.error?.errCode, result.error?.errorMsg)
                    }
                    RequestStatus.START -> {}
                    RequestStatus.COMPLETE -> {}
                }
            }
            // Complete
            ResultData.complete(information?.resultData).also { result ->
                when(result.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onLoadListSuccess(result.data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadListFail(result.error?.errCode, result.error?.errorMsg)
                    }
                    RequestStatus.START -> {}
                    RequestStatus.COMPLETE -> {}
                }
            }
        }
    }

}
