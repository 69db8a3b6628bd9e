/*
 * Runs the network calls behind a topic detail screen: loading a topic, following or unfollowing
 * it, and counting a share. Each method builds a RequestAction whose api lambda calls
 * myApiService, then launches a coroutine in viewModelScope. That coroutine checks a loaded cache,
 * calls the api, turns thrown exceptions into ApiResponse errors and maps the AppResult code into
 * a ResultData. The start, result and complete ResultData values each pass through the same status
 * check, in that order. No state is kept between calls; each call creates its own RequestAction.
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
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.net.myApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * The Application goes to BaseViewModel; coroutines started here belong to viewModelScope and are
 * cancelled when the ViewModel is cleared.
 */
class TopicConversationDetailViewModel(application: Application): BaseViewModel(application) {
    /**
     * Reports the topic for id and tabType through onSuccess, or an AppException that may be null
     * through onError. The base-class onLoadSuccess and onLoadError are called alongside each
     * callback, so screen state and callbacks move together.
     */
    fun loadTopicInfo(id:Int,tabType:Int,onSuccess: (HotTopicModel) -> Unit,onError: (AppException?) -> Unit){
        // Runs on the caller's thread before the coroutine is launched, so it precedes every
        // callback below.
        requestData()
        // Both type parameters are the same, so the transformer maps an AppResult to an AppResult
        // of the same type.
        val request = RequestAction<AppResult<HotTopicModel>, AppResult<HotTopicModel>>()
        request.api { myApiService().getTopicDetailInfo(id, tabType) }
        viewModelScope.launch {
            // 有缓存结果时只回调缓存，不再请求
            request.mLoadCache?.invoke()?.let { cache ->
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    val data = cacheResult.value!!
                    if (data.requestStatus == RequestStatus.SUCCESS) {
                        onLoadSuccess()
                        data.data?.let { success -> onSuccess(success) }
                    } else if (data.requestStatus == RequestStatus.ERROR) {
                        onLoadError(data.error?.errCode, data.error?.errorMsg)
                        onError(data.error)
                    }
                    return@launch
                }
            }
            // The start marker goes through the same status check as the results. Only a SUCCESS
            // or ERROR status reaches the callbacks; any other status is ignored here.
            val startData = ResultData.start<HotTopicModel>()
            if (startData.requestStatus == RequestStatus.SUCCESS) {
                onLoadSuccess()
                startData.data?.let { success -> onSuccess(success) }
            } else if (startData.requestStatus == RequestStatus.ERROR) {
                onLoadError(startData.error?.errCode, startData.error?.errorMsg)
                onError(startData.error)
            }
            // Any exception from the call other than cancellation becomes an error response, so the
            // when below always gets a response; a cancelled request ends the coroutine.
            val response: ApiResponse<AppResult<HotTopicModel>> = try {
                ApiResponse.create(request.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // Evaluates to the transformed AppResult on success and to null otherwise; that value
            // feeds the complete step at the end.
            val result: AppResult<HotTopicModel>? = when (response) {
                is ApiSuccessResponse -> {
                    // With no transformer set, transformed is null, nothing is saved to cache, and
                    // the last branch below reports code -100 with a null message.
                    val transformed = request.transformer?.invoke(response.body)
                    if (transformed != null) {
                        // The cache is written on Dispatchers.IO before any callback fires,
                        // whatever the result code, so error results are saved too.
                        request.mSaveCache?.let { save -> withContext(Dispatchers.IO) { save(transformed) } }
                    }
                    // Code 0 is the only success, and its resultData is passed on. For example,
                    // code -1 or 488888888 gives errCode -1 with the server message, while code 5
                    // with resultCode 5 gives errCode 5.
                    val data: ResultData<HotTopicModel> = if (transformed != null && transformed.code == 0) {
                        ResultData.success(transformed.resultData, false)
                    } else if (transformed?.code == -1 || transformed?.code == 488888888) {
                        ResultData.error(AppException(-1, transformed?.resultMessage))
                    } else {
                        // When transformed is null the code falls back to -100; otherwise
                        // resultCode is used, not code.
                        ResultData.error(AppException(transformed?.resultCode ?: -100, transformed?.resultMessage))
                    }
                    if (data.requestStatus == RequestStatus.SUCCESS) {
                        onLoadSuccess()
                        data.data?.let { success -> onSuccess(success) }
                    } else if (data.requestStatus == RequestStatus.ERROR) {
                        onLoadError(data.error?.errCode, data.error?.errorMsg)
                        onError(data.error)
                    }
                    transformed
                }
                is ApiErrorResponse -> {
                    // The whole response is logged before its exception is reported through
                    // onLoadError and onError.
                    L.e("出错数据","${response}")
                    val data = ResultData.error<HotTopicModel>(response.exception)
                    if (data.requestStatus == RequestStatus.SUCCESS) {
                        onLoadSuccess()
                        data.data?.let { success -> onSuccess(success) }
                    } else if (data.requestStatus == RequestStatus.ERROR) {
                        onLoadError(data.error?.errCode, data.error?.errorMsg)
                        onError(data.error)
                    }
                    null
                }
                is ApiEmptyResponse -> {
                    // An empty response counts as loaded, but onSuccess is not called and the
                    // result stays null.
                    onLoadSuccess()
                    null
                }
            }
            // Completes with the resultData from a success, or with null after an error or empty
            // response, and is checked like the start marker.
            val completeData = ResultData.complete(result?.resultData)
            if (completeData.requestStatus == RequestStatus.SUCCESS) {
                onLoadSuccess()
                completeData.data?.let { success -> onSuccess(success) }
            } else if (completeData.requestStatus == RequestStatus.ERROR) {
                onLoadError(completeData.error?.errCode, completeData.error?.errorMsg)
                onError(completeData.error)
            }
        }
    }

    /**
     * 关注、取消关注
     */
    fun follow(id:Int,follow:Boolean,success: (isFollow:Boolean) -> Unit,fail: (msg:String) -> Unit){
        // Unlike loadTopicInfo, there is no requestData call and no base-class load callbacks.
        // Each status is mapped to showLoading, hideLoading, success or fail instead.
        val request = RequestAction<AppResult<Any>, AppResult<Any>>()
        // 1 关注，2 取消关注
        request.api { myApiService().hottopicAttention(id, if (follow) 1 else 2) }
        viewModelScope.launch {
            // 有缓存结果时只回调缓存，不再请求
            request.mLoadCache?.invoke()?.let { cache ->
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    val data = cacheResult.value!!
                    // START shows loading and COMPLETE hides it, so when the markers carry those
                    // statuses they bracket the request with a loading indicator.
                    when (data.requestStatus) {
                        RequestStatus.START -> showLoading()
                        RequestStatus.COMPLETE -> hideLoading()
                        // success receives the follow flag that was passed in, not a value read
                        // from the response.
                        RequestStatus.SUCCESS -> success(follow)
                        // A null error or message is replaced by the fixed fallback text.
                        RequestStatus.ERROR -> fail(data.error?.errorMsg ?: "请求失败")
                        else -> {}
                    }
                    return@launch
                }
            }
            val startData = ResultData.start<Any>()
            when (startData.requestStatus) {
                RequestStatus.START -> showLoading()
                RequestStatus.COMPLETE -> hideLoading()
                RequestStatus.SUCCESS -> success(follow)
                RequestStatus.ERROR -> fail(startData.error?.errorMsg ?: "请求失败")
                else -> {}
            }
            val response: ApiResponse<AppResult<Any>> = try {
                ApiResponse.create(request.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // The same code mapping as in loadTopicInfo decides between success and fail.
            val result: AppResult<Any>? = when (response) {
                is ApiSuccessResponse -> {
                    val transformed = request.transformer?.invoke(response.body)
                    if (transformed != null) {
                        request.mSaveCache?.let { save -> withContext(Dispatchers.IO) { save(transformed) } }
                    }
                    val data: ResultData<Any> = if (transformed != null && transformed.code == 0) {
                        ResultData.success(transformed.resultData, false)
                    } else if (transformed?.code == -1 || transformed?.code == 488888888) {
                        ResultData.error(AppException(-1, transformed?.resultMessage))
                    } else {
                        ResultData.error(AppException(transformed?.resultCode ?: -100, transformed?.resultMessage))
                    }
                    when (data.requestStatus) {
                        RequestStatus.START -> showLoading()
                        RequestStatus.COMPLETE -> hideLoading()
                        RequestStatus.SUCCESS -> success(follow)
                        RequestStatus.ERROR -> fail(data.error?.errorMsg ?: "请求失败")
                        else -> {}
                    }
                    transformed
                }
                is ApiErrorResponse -> {
                    L.e("出错数据","${response}")
                    val data = ResultData.error<Any>(response.exception)
                    when (data.requestStatus) {
                        RequestStatus.START -> showLoading()
                        RequestStatus.COMPLETE -> hideLoading()
                        RequestStatus.SUCCESS -> success(follow)
                        RequestStatus.ERROR -> fail(data.error?.errorMsg ?: "请求失败")
                        else -> {}
                    }
                    null
                }
                is ApiEmptyResponse -> null
            }
            // After an empty response this complete marker is the only status dispatched from the
            // request, so the response itself calls neither success nor fail.
            val completeData = ResultData.complete(result?.resultData)
            when (completeData.requestStatus) {
                RequestStatus.START -> showLoading()
                RequestStatus.COMPLETE -> hideLoading()
                RequestStatus.SUCCESS -> success(follow)
                RequestStatus.ERROR -> fail(completeData.error?.errorMsg ?: "请求失败")
                else -> {}
            }
        }
    }


    /**
     * 分享热搜
     */
    fun addShareHotTopicNum(topicId:Int){
        // Sends a share count for topicId; nothing is returned or called back to the caller.
        val request = RequestAction<AppResult<Any>, AppResult<Any>>()
        request.api { myApiService().addShareHotTopicNum(topicId) }
        viewModelScope.launch {
            // 有缓存结果时不再请求
            request.mLoadCache?.invoke()?.let { cache ->
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    return@launch
                }
            }
            // Unlike the other two methods, no loading state or callback is tied to the start,
            // result or complete markers here.
            ResultData.start<Any>()
            val response: ApiResponse<AppResult<Any>> = try {
                ApiResponse.create(request.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            val result: AppResult<Any>? = when (response) {
                is ApiSuccessResponse -> {
                    val transformed = request.transformer?.invoke(response.body)
                    if (transformed != null) {
                        request.mSaveCache?.let { save -> withContext(Dispatchers.IO) { save(transformed) } }
                    }
                    if (transformed != null && transformed.code == 0) {
                        ResultData.success(transformed.resultData, false)
                    } else if (transformed?.code == -1 || transformed?.code == 488888888) {
                        ResultData.error<Any>(AppException(-1, transformed?.resultMessage))
                    } else {
                        ResultData.error<Any>(AppException(transformed?.resultCode ?: -100, transformed?.resultMessage))
                    }
                    // The when yields the transformed AppResult, which is read only for the
                    // complete marker.
                    transformed
                }
                is ApiErrorResponse -> {
                    L.e("出错数据","${response}")
                    // Only the log line above and the cache save on success have effects beyond
                    // this coroutine.
                    ResultData.error<Any>(response.exception)
                    null
                }
                is ApiEmptyResponse -> null
            }
            // Completion uses the success's resultData or null, as in the other methods.
            ResultData.complete(result?.resultData)
        }
    }
}
