/*
 * Fetches the one-step service hall list, and a sub-service list by id, and hands each result to
 * success and error callbacks from the caller. Both loaders run the same path inside
 * viewModelScope. They try a cache loader on the RequestAction, otherwise call the API and wrap
 * the outcome in an ApiResponse. They then map the body's code to a ResultData and pass every
 * ResultData through a local dispatch. Only SUCCESS and ERROR results reach the callbacks; start
 * and complete results pass through dispatch with no effect.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.ViewStatus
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
import com.ralnenor.module_main.model.OneStepServiceHallModel
import com.ralnenor.module_main.model.ZhengServiceItemModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Keeps no fields of its own, so each loader call builds a fresh RequestAction and shares only the
 * base-class state reached through requestData, onLoadSuccess, onLoadError and viewStatus.
 */
class OneStepServiceHallViewModel(application: Application) : BaseFeedVM(application) {
    /**
     * Left empty, so a generic load call fetches nothing; data arrives only through loadInfo or
     * loadSubServiceList.
     */
    override fun load(vararg params: Any?) {

    }

    /**
     * onSuccess runs once per SUCCESS dispatch and onError once per ERROR dispatch, on the
     * coroutine launched in viewModelScope.
     */
    fun loadInfo(onSuccess: (ArrayList<OneStepServiceHallModel>) -> Unit, onError: () -> Unit) {
        requestData()
        val requestAction =
            RequestAction<AppResult<ArrayList<OneStepServiceHallModel>>, AppResult<ArrayList<OneStepServiceHallModel>>>()
        // The lambda is only stored here; it runs later inside the coroutine's try block, so
        // anything it throws becomes an ApiResponse.
        requestAction.api { apiService().getOneStepServiceHallInfo() }

        /**
         * 分发请求状态
         */
        fun dispatch(result: ResultData<ArrayList<OneStepServiceHallModel>?>) {

            // Only these two statuses act; the start and complete results dispatched later fall
            // through silently.
            if (result.requestStatus == RequestStatus.SUCCESS) {
                onLoadSuccess()
                // 成功时 data 可能为空，原样传给回调
                @Suppress("UNCHECKED_CAST")
                val callback = onSuccess as (ArrayList<OneStepServiceHallModel>?) -> Unit
                // Cache hits arrive here with the cache flag true and fresh responses with it
                // false; both reach the same callback.
                callback(result.data)
            } else if (result.requestStatus == RequestStatus.ERROR) {
                // Null-safe access forwards a null code and message when the ResultData carries no
                // error.
                onLoadError(result.error?.errCode, result.error?.errorMsg)
                viewStatus.postValue(ViewStatus.REFRESH_ERROR)
                onError()
            }
        }

        // viewModelScope cancels this coroutine when the ViewModel is cleared, so no callback runs
        // after that.
        viewModelScope.launch {

            // When a cache loader is set it is tried first; a value from it skips the network call
            // through the return below.
            val cacheResponse = requestAction.mLoadCache?.invoke()
            val cacheLiveData = cacheResponse?.let {

                // The cached LiveData must already hold a value, because the !! throws otherwise.
                Transformations.map(MutableLiveData(it.value!!.resultData)) { data ->
                    ResultData.success(data, true)
                }
            }
            if (cacheLiveData != null && cacheLiveData.value != null) {
                dispatch(cacheLiveData.value!! as ResultData<ArrayList<OneStepServiceHallModel>?>)
                return@launch
            }

            // The start result is dispatched, but dispatch ignores its status.
            dispatch(ResultData.start())

            // Any exception from the call other than cancellation becomes an error response, so the
            // coroutine continues to the error dispatch instead of failing.
            val response = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create<AppResult<ArrayList<OneStepServiceHallModel>>>(
                    ExceptionHandle.handleException(
                        e
                    )
                )
            }

            // Stays null on an empty response or when no transformer is set, which later sends the
            // code check to its else branch.
            var responseData: AppResult<ArrayList<OneStepServiceHallModel>>? = null
            when (response) {
                is ApiEmptyResponse -> {
                    //空白
                }
                is ApiSuccessResponse -> {
                    // A non-null transformed result is saved through mSaveCache on Dispatchers.IO,
                    // and the coroutine waits for the save before mapping the code.
                    responseData =
                        requestAction.transformer?.invoke(response.body)

                    responseData?.let { responseData ->

                        requestAction.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it.invoke(responseData)
                            }
                        }
                    }

                }
                is ApiErrorResponse -> {
                    // Error responses are logged and dispatched here; the code mapping below runs
                    // only for ApiSuccessResponse, so it is skipped.
                    L.e("出错数据", response.toString())
                    dispatch(ResultData.error(response.exception))

                }
            }

            // An empty response matches neither branch that dispatches success or error, so
            // neither callback runs for it.
            if (response is ApiSuccessResponse) {

                // For example, code 0 gives success with resultData and code -1 gives errCode -1.
                // Code 5 with resultCode 1001 gives errCode 1001, and a null responseData gives
                // errCode -100.
                val result = when (responseData?.code) {
                    0 -> {
                        ResultData.success(responseData.resultData, false)
                    }
                    -1, 488888888 -> {
                        // Both listed codes collapse to errCode -1 and keep only the message.
                        ResultData.error(AppException(-1, responseData?.resultMessage))
                    }
                    else -> {
                        ResultData.error(
                            AppException(
                                responseData?.resultCode ?: -100,
                                responseData?.resultMessage
                            )
                        )
                    }
                }
                dispatch(result)
            }

            // Complete carries the data, which is null after an error, but dispatch ignores it, so
            // it triggers no callback.
            dispatch(ResultData.complete(responseData?.resultData))
        }

    }

    /**
     * Runs the same pipeline as loadInfo, with id passed to the sub-list endpoint and
     * ZhengServiceItemModel items.
     */
    fun loadSubServiceList(
        id: Int,
        onSuccess: (ArrayList<ZhengServiceItemModel>) -> Unit,
        onError: () -> Unit
    ) {
        requestData()
        val requestAction =
            RequestAction<AppResult<ArrayList<ZhengServiceItemModel>>, AppResult<ArrayList<ZhengServiceItemModel>>>()
        requestAction.api { apiService().getOneStepServiceSubListInfo(id) }

        /**
         * 分发请求状态
         */
        fun dispatch(result: ResultData<ArrayList<ZhengServiceItemModel>?>) {

            if (result.requestStatus == RequestStatus.SUCCESS) {
                onLoadSuccess()
                // 成功时 data 可能为空，原样传给回调
                @Suppress("UNCHECKED_CAST")
                val callback = onSuccess as (ArrayList<ZhengServiceItemModel>?) -> Unit
                callback(result.data)
            } else if (result.requestStatus == RequestStatus.ERROR) {
                onLoadError(result.error?.errCode, result.error?.errorMsg)
                viewStatus.postValue(ViewStatus.REFRESH_ERROR)
                onError()
            }
        }

        viewModelScope.launch {

            val cacheResponse = requestAction.mLoadCache?.invoke()
            val cacheLiveData = cacheResponse?.let {

                Transformations.map(MutableLiveData(it.value!!.resultData)) { data ->
                    ResultData.success(data, true)
                }
            }
            if (cacheLiveData != null && cacheLiveData.value != null) {
                dispatch(cacheLiveData.value!! as ResultData<ArrayList<ZhengServiceItemModel>?>)
                return@launch
            }

            dispatch(ResultData.start())

            // Rethrowing CancellationException lets viewModelScope cancellation stop this
            // coroutine instead of turning it into an error response.
            val response = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create<AppResult<ArrayList<ZhengServiceItemModel>>>(
                    ExceptionHandle.handleException(
                        e
                    )
                )
            }

            var responseData: AppResult<ArrayList<ZhengServiceItemModel>>? = null
            when (response) {
                is ApiEmptyResponse -> {
                    //空白
                }
                is ApiSuccessResponse -> {
                    responseData =
                        requestAction.transformer?.invoke(response.body)

                    responseData?.let { responseData ->

                        requestAction.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it.invoke(responseData)
                            }
                        }
                    }

                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    dispatch(ResultData.error(response.exception))

                }
            }

            if (response is ApiSuccessResponse) {

                // Uses the same mapping as loadInfo: 0 gives success, -1 and 488888888 give
                // errCode -1, and other codes give resultCode or -100.
                val result = when (responseData?.code) {
                    0 -> {
                        ResultData.success(responseData.resultData, false)
                    }
                    -1, 488888888 -> {
                        ResultData.error(AppException(-1, responseData?.resultMessage))
                    }
                    else -> {
                        ResultData.error(
                            AppException(
                                responseData?.resultCode ?: -100,
                                responseData?.resultMessage
                            )
                        )
                    }
                }
                dispatch(result)
            }

            // Reached even after an error dispatch; it has no effect in dispatch.
            dispatch(ResultData.complete(responseData?.resultData))
        }

    }
}
