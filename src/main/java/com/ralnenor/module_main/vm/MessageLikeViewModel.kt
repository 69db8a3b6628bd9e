/*
 * Loads one page of message like entries for a list screen and reports each stage to the list
 * callbacks of BaseListViewModel. load first asks the request action for cached data and, if it
 * yields data, reports it and stops. Otherwise it reports a start state, runs the API call, turns
 * the outcome into a ResultData and finally reports a completion state. Every stage uses the same
 * dispatch: SUCCESS calls onLoadListSuccess with the returned list, ERROR calls onLoadError with
 * code and message, and any other status does nothing. All work runs in viewModelScope; only cache
 * saving moves to the IO dispatcher.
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
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.MessageLikeModel
import com.ralnenor.module_main.net.ApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class MessageLikeViewModel(application: Application) : BaseListViewModel<MessageLikeModel>(application) {
    /**
     * Created once per view model instance and reused by every load call.
     */
    val apiService = NewRetrofitHelper.getService(ApiService::class.java)

    /**
     * The vararg params are ignored; paging comes only from the inherited pageNumber and pageSize,
     * so callers must set those before calling load.
     */
    override fun load(vararg params: Any?) {
        // Both type arguments are the same response type, so any transformer on this action must
        // map the body to the same type.
        val action = RequestAction<AppResult<AppListResult<MessageLikeModel>>, AppResult<AppListResult<MessageLikeModel>>>()
        action.api {
            // The lambda is only stored here; the request runs later inside the coroutine, reading
            // pageNumber and pageSize at that moment.
            apiService.getMessageUserActionList(1,3,pageNumber, pageSize)
        }
        viewModelScope.launch {
            val localLiveData = action.mLoadCache?.invoke()
            if (null != localLiveData) {
                // The !! throws if the cache LiveData holds no value yet, so a cache loader must
                // return LiveData with a value already set.
                val localResult = localLiveData.value!!

                // Cached data is wrapped as success with true, while the network success below
                // passes false.
                val localLiveDataTransform = Transformations.map(MutableLiveData(localResult.resultData)) {
                    ResultData.success(it, true)
                }

                val localData = localLiveDataTransform.value
                if (null != localData) {
                    when (localData.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onLoadListSuccess(localData.data?.returnData)
                        }
                        RequestStatus.ERROR -> onLoadError(localData.error?.errCode,localData.error?.errorMsg)
                        else -> {}
                    }
                    // Returning here skips the start state, the network request and the completion
                    // state.
                    return@launch
                }
            }

            val loadingData: ResultData<AppListResult<MessageLikeModel>?>?
                loadingData = ResultData.start<AppListResult<MessageLikeModel>?>()

            loadingData.let {
                when (loadingData.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onLoadListSuccess(loadingData.data?.returnData)
                    }
                    RequestStatus.ERROR -> onLoadError(loadingData.error?.errCode,loadingData.error?.errorMsg)
                    else -> {}
                }
            }

            // 网络请求
            val response =
                try {
                    // Any throw from the api lambda other than cancellation, including a missing api
                    // that gives null, is turned into an error response instead of escaping the
                    // coroutine.
                    ApiResponse.create(action.api?.invoke())
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that clearing the view model still stops the
                    // coroutine instead of reporting the cancellation as a load error.
                    if (e is CancellationException) throw e
                    ApiResponse.create(ExceptionHandle.handleException(e))
                }

            var result: AppResult<AppListResult<MessageLikeModel>>? = null

            1.let {
                when (response) {
                    is ApiEmptyResponse -> {
                        result = null
                    }
                    is ApiSuccessResponse -> {
                        // This stays null if no transformer is set or if it returns null, and the
                        // code check below then takes the else branch.
                        result = action.transformer?.invoke(response.body)
                        if (result != null) {
                            // 数据缓存
                            action.mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) {
                                    // The !! is needed because result is a captured var, which the
                                    // compiler cannot smart cast inside the lambda.
                                    saveCache.invoke(result!!)
                                }
                            }
                        }
                        // 0 is success; -1 and 488888888 are reported as -1, any other code keeps its result code
                        val code = result?.code
                        // Example: a null result gives a null code, which falls to the else branch
                        // and reports AppException(-100, null). A code of 0 means result is not
                        // null, so the !! on the next line holds.
                        val codeData: ResultData<AppListResult<MessageLikeModel>?> = when {
                            code == 0 -> ResultData.success(result!!.resultData, false)
                            code == -1 || code == 488888888 ->
                                ResultData.error(AppException(-1, result?.resultMessage))
                            else -> ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
                        }
                        when (codeData.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                onLoadListSuccess(codeData.data?.returnData)
                            }
                            RequestStatus.ERROR -> onLoadError(codeData.error?.errCode,codeData.error?.errorMsg)
                            else -> {}
                        }
                    }
                    is ApiErrorResponse -> {
                        // The whole error response is logged before it is reported, which helps
                        // trace failed requests.
                        L.e("出错数据",response.toString())
                        response.let {
                            // The exception already built by ApiResponse is passed on unchanged,
                            // so onLoadError gets its code and message.
                            val errorData = ResultData.error<AppListResult<MessageLikeModel>?>(response.exception)
                            errorData.let {
                                when (errorData.requestStatus) {
                                    RequestStatus.SUCCESS -> {
                                        onLoadListSuccess(errorData.data?.returnData)
                                    }
                                    RequestStatus.ERROR -> onLoadError(errorData.error?.errCode,errorData.error?.errorMsg)
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }

            // This runs after every network outcome; after an empty or error response, result is
            // null, so the completion carries no data.
            val completeData = ResultData.complete(result?.resultData)

            when (completeData.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onLoadListSuccess(completeData.data?.returnData)
                }
                RequestStatus.ERROR -> onLoadError(completeData.error?.errCode,completeData.error?.errorMsg)
                else -> {}
            }
        }
    }
}
