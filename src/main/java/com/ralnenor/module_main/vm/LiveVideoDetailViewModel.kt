/*
 * Runs six live-video network calls in viewModelScope coroutines and reports their results through
 * plain callbacks rather than exposed LiveData. Each method wraps one api call in a RequestAction
 * and runs it in this order: an optional cache lookup that can end the coroutine early, then the
 * guarded network call, then mapping of the AppResult code to a ResultData. The four methods with
 * callbacks also report a start stage before the call and a complete stage after it. The two
 * upload methods take no callback and only log failed calls. The class keeps no fields of its own,
 * so each request stands alone.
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
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.model.WatchNumAndLiveStatusEntity
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.myApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Because it is a ViewModel, viewModelScope ties every request launched here to this ViewModel's
 * lifetime.
 */
class LiveVideoDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Fetches one live video's detail and sends the LiveModel to onSuccess or a message to onFail.
     * The start, response and complete stages each run the same status check, so callbacks can
     * fire from more than one stage, depending on the status ResultData gives each.
     */
    fun requestLiveVideoData(
        videoId: Int,
        onSuccess: (LiveModel) -> Unit,
        onFail: (String) -> Unit
    ) {
        // Only api is set here. mLoadCache, transformer and mSaveCache are read later through safe
        // calls, so whichever of them RequestAction leaves null just skips its step.
        val action = RequestAction<AppResult<LiveModel>, AppResult<LiveModel>>().apply {
            api { myApiService().getLiveVideoDetail(videoId) }
        }
        // viewModelScope runs on the main dispatcher, so the callbacks are invoked on the main
        // thread. Clearing the ViewModel cancels the request.
        viewModelScope.launch {
            // When a cache loader exists and returns something, its resultData is wrapped as a
            // success with the flag true. The network path passes false.
            action.mLoadCache?.invoke()?.let {
                val cacheResult = Transformations.map(MutableLiveData(it.value!!.resultData)) { data ->
                    ResultData.success(data, true)
                }
                // A non-null mapped value ends the coroutine at return@launch, so a cache hit
                // skips the start stage, the network call and the complete stage.
                cacheResult.value?.let {
                    when (it.requestStatus) {
                        RequestStatus.SUCCESS -> onSuccess(it.data!!)
                        // A missing error or message becomes an empty string, so onFail always
                        // receives a non-null String.
                        RequestStatus.ERROR -> onFail(it.error?.errorMsg ?: "")
                        else -> Unit
                    }
                    return@launch
                }
            }
            // Reports the start stage. Statuses other than SUCCESS and ERROR fall to else and call
            // nothing.
            ResultData.start<LiveModel>().let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> onSuccess(it.data!!)
                    RequestStatus.ERROR -> onFail(it.error?.errorMsg ?: "")
                    else -> Unit
                }
            }
            // Any Throwable from the API call other than cancellation is turned into an error
            // response, so network failures never escape the coroutine. They reach the
            // ApiErrorResponse branch instead.
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrowing lets the coroutine stop quietly when the scope is cancelled, so a
                // cancel does not reach onFail.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // Declared outside the when so that the complete stage can read it. It stays null for
            // empty and error responses, so complete then gets null data.
            var appResult: AppResult<LiveModel>? = null
            when (response) {
                is ApiEmptyResponse -> Unit
                is ApiSuccessResponse -> {
                    // If transformer is unset or returns null, appResult is null and the code
                    // check below falls to else. That gives an error with code -100 and a null
                    // message.
                    appResult = action.transformer?.invoke(response.body)
                    // The save runs before the code is checked, so an AppResult is cached even
                    // when its code marks a failure.
                    appResult?.let { bean ->
                        action.mSaveCache?.let {
                            //在IO线程去缓存数据
                            withContext(Dispatchers.IO) {
                                it.invoke(bean)
                            }
                        }
                    }
                    // Code 0 gives success with resultData. Codes -1 and 488888888 both become
                    // AppException code -1. Any other code takes resultCode; for example, code 5
                    // with resultCode 401 yields AppException(401, resultMessage).
                    when (appResult?.code) {
                        0 -> ResultData.success(appResult!!.resultData, false)
                        -1, 488888888 -> ResultData.error<LiveModel>(AppException(-1, appResult?.resultMessage))
                        else -> ResultData.error<LiveModel>(
                            AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)
                        )
                    }.let {
                        when (it.requestStatus) {
                            RequestStatus.SUCCESS -> onSuccess(it.data!!)
                            RequestStatus.ERROR -> onFail(it.error?.errorMsg ?: "")
                            else -> Unit
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // Logs the whole error response. Its exception is then passed on as the
                    // ResultData error.
                    L.e("出错数据", response.toString())
                    ResultData.error<LiveModel>(response.exception).let {
                        when (it.requestStatus) {
                            RequestStatus.SUCCESS -> onSuccess(it.data!!)
                            RequestStatus.ERROR -> onFail(it.error?.errorMsg ?: "")
                            else -> Unit
                        }
                    }
                }
            }
            // Runs after every path that did not end at a cache hit, whether it succeeded or
            // failed. For empty or error responses it carries null data.
            ResultData.complete(appResult?.resultData).let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> onSuccess(it.data!!)
                    RequestStatus.ERROR -> onFail(it.error?.errorMsg ?: "")
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sends 1 to subscribe or 2 to unsubscribe for liveId. onSuccess runs only on SUCCESS
     * statuses, and errors never reach the caller.
     */
    fun subscribe(liveId: Int, subscribed: Boolean, onSuccess: () -> Unit) {
        val action = RequestAction<AppResult<Any>, AppResult<Any>>().apply {
            api { myApiService().subscribe(liveId, if (subscribed) 1 else 2) }
        }
        viewModelScope.launch {
            action.mLoadCache?.invoke()?.let {
                val cacheResult = Transformations.map(MutableLiveData(it.value!!.resultData)) { data ->
                    ResultData.success(data, true)
                }
                // A cached success calls onSuccess. Any cached value, success or not, ends the
                // coroutine before the network call.
                cacheResult.value?.let {
                    if (it.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess()
                    }
                    return@launch
                }
            }
            ResultData.start<Any>().let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess()
                }
            }
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            var appResult: AppResult<Any>? = null
            when (response) {
                is ApiEmptyResponse -> Unit
                is ApiSuccessResponse -> {
                    // With no transformer, appResult stays null and the check below produces an
                    // error, so this stage does not call onSuccess.
                    appResult = action.transformer?.invoke(response.body)
                    appResult?.let { bean ->
                        action.mSaveCache?.let {
                            //在IO线程去缓存数据
                            withContext(Dispatchers.IO) {
                                it.invoke(bean)
                            }
                        }
                    }
                    // A server code other than 0 produces an error ResultData that is dropped
                    // without a log. Only failed calls are logged, in the branch below.
                    when (appResult?.code) {
                        0 -> ResultData.success(appResult!!.resultData, false)
                        -1, 488888888 -> ResultData.error<Any>(AppException(-1, appResult?.resultMessage))
                        else -> ResultData.error<Any>(
                            AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)
                        )
                    }.let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // This log is the only trace a failed subscribe call leaves, since the method
                    // has no failure callback.
                    L.e("出错数据", response.toString())
                    ResultData.error<Any>(response.exception).let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess()
                        }
                    }
                }
            }
            // Depending on the status that complete assigns, this can call onSuccess again after
            // the response stage already did.
            ResultData.complete(appResult?.resultData).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess()
                }
            }
        }
    }

    /**
     * Sends a follow operation and reports through callback. In every outcome, callback receives
     * the requested type as followState, never a value read from the response.
     */
    fun postFollow(
        target_id: Int, type: Int, callback: (
            success: Boolean, followState: Int, errMsg: String?,
        ) -> Unit
    ) {
        val action = RequestAction<AppResult<Any>, AppResult<Any>>().apply {
            // Uses apiService rather than myApiService and sends the two values as a map keyed
            // target_id and type.
            api { apiService().attentionOperate(mutableMapOf("target_id" to target_id, "type" to type)) }
        }
        viewModelScope.launch {
            action.mLoadCache?.invoke()?.let {
                // Maps through the PostFollowResultMapper object instead of a lambda. The explicit
                // MutableLiveData<Any> matches the mapper's Any input type.
                val cacheResult = Transformations.map(MutableLiveData<Any>(it.value!!.resultData), PostFollowResultMapper)
                cacheResult.value?.let {
                    when (it.requestStatus) {
                        RequestStatus.SUCCESS -> callback(true, type, null)
                        // errMsg is passed through as it is and may be null, unlike onFail in
                        // requestLiveVideoData, which defaults to an empty string.
                        RequestStatus.ERROR -> callback(false, type, it.error?.errorMsg)
                        else -> Unit
                    }
                    return@launch
                }
            }
            ResultData.start<Any>().let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> callback(true, type, null)
                    RequestStatus.ERROR -> callback(false, type, it.error?.errorMsg)
                    else -> Unit
                }
            }
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            var appResult: AppResult<Any>? = null
            when (response) {
                is ApiEmptyResponse -> Unit
                is ApiSuccessResponse -> {
                    // If transformer is unset or yields null, the check below falls to else, so
                    // callback gets false with code -100.
                    appResult = action.transformer?.invoke(response.body)
                    appResult?.let { bean ->
                        action.mSaveCache?.let {
                            //在IO线程去缓存数据
                            withContext(Dispatchers.IO) {
                                it.invoke(bean)
                            }
                        }
                    }
                    when (appResult?.code) {
                        // Code 0 leads to callback(true, type, null). Every other code leads to
                        // callback(false, type, message), where message comes from the
                        // AppException built from resultMessage.
                        0 -> ResultData.success(appResult!!.resultData, false)
                        -1, 488888888 -> ResultData.error<Any>(AppException(-1, appResult?.resultMessage))
                        else -> ResultData.error<Any>(
                            AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)
                        )
                    }.let {
                        when (it.requestStatus) {
                            RequestStatus.SUCCESS -> callback(true, type, null)
                            RequestStatus.ERROR -> callback(false, type, it.error?.errorMsg)
                            else -> Unit
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // A thrown or failed call is logged and then reported as callback(false, type,
                    // errorMsg).
                    L.e("出错数据", response.toString())
                    ResultData.error<Any>(response.exception).let {
                        when (it.requestStatus) {
                            RequestStatus.SUCCESS -> callback(true, type, null)
                            RequestStatus.ERROR -> callback(false, type, it.error?.errorMsg)
                            else -> Unit
                        }
                    }
                }
            }
            // Complete receives the response data, or null when the call failed or came back
            // empty.
            ResultData.complete(appResult?.resultData).let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> callback(true, type, null)
                    RequestStatus.ERROR -> callback(false, type, it.error?.errorMsg)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sends clickNum likes for liveId and returns nothing to the caller. The response is only
     * handed to mSaveCache when one is set, and a failed call is only logged.
     */
    fun uploadClickLikeNum(
        liveId: Int, clickNum: Int
    ) {
        val action = RequestAction<AppResult<Any>, AppResult<Any>>().apply {
            api { myApiService().uploadClickNum(liveId, clickNum) }
        }
        viewModelScope.launch {
            action.mLoadCache?.invoke()?.let {
                val cacheResult = Transformations.map(MutableLiveData(it.value!!.resultData)) { data ->
                    ResultData.success(data, true)
                }
                // Any cached value ends the coroutine, so the upload is not sent. The cached data
                // itself is not used.
                if (cacheResult.value != null) {
                    return@launch
                }
            }
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            when (response) {
                is ApiEmptyResponse -> Unit
                is ApiSuccessResponse -> {
                    // The transformed result only goes to the cache saver. Its server code is
                    // never checked, so a rejected upload goes unreported.
                    val appResult: AppResult<Any>? = action.transformer?.invoke(response.body)
                    appResult?.let { bean ->
                        action.mSaveCache?.let {
                            //在IO线程去缓存数据
                            withContext(Dispatchers.IO) {
                                it.invoke(bean)
                            }
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // Logging is the only handling of a failed upload.
                    L.e("出错数据", response.toString())
                }
            }
        }
    }

    /**
     * Reports one view of liveId, with the same no-callback flow as uploadClickLikeNum but sending
     * only the live id.
     */
    fun uploadWatchNum(
        liveId: Int
    ) {
        val action = RequestAction<AppResult<Any>, AppResult<Any>>().apply {
            api { myApiService().uploadWatchNum(liveId) }
        }
        viewModelScope.launch {
            action.mLoadCache?.invoke()?.let {
                val cacheResult = Transformations.map(MutableLiveData(it.value!!.resultData)) { data ->
                    ResultData.success(data, true)
                }
                // A cache hit skips the upload entirely.
                if (cacheResult.value != null) {
                    return@launch
                }
            }
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            when (response) {
                is ApiEmptyResponse -> Unit
                is ApiSuccessResponse -> {
                    // As in uploadClickLikeNum, the result is only saved through mSaveCache and
                    // its code is not inspected.
                    val appResult: AppResult<Any>? = action.transformer?.invoke(response.body)
                    appResult?.let { bean ->
                        action.mSaveCache?.let {
                            //在IO线程去缓存数据
                            withContext(Dispatchers.IO) {
                                it.invoke(bean)
                            }
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // A failed call is logged and otherwise ignored.
                    L.e("出错数据", response.toString())
                }
            }
        }
    }

    /**
     * Fetches the watch count and live status for liveId and passes the entity to onSuccess. With
     * no failure callback, a non-zero code or a failed call reaches the caller only as a missing
     * call.
     */
    fun getWatchNumAndLiveStatus(
        liveId: Int,
        onSuccess: (WatchNumAndLiveStatusEntity) -> Unit
    ) {
        val action = RequestAction<AppResult<WatchNumAndLiveStatusEntity>, AppResult<WatchNumAndLiveStatusEntity>>().apply {
            api { myApiService().getWatchNumAndLiveStatus(liveId) }
        }
        viewModelScope.launch {
            action.mLoadCache?.invoke()?.let {
                val cacheResult = Transformations.map(MutableLiveData(it.value!!.resultData)) { data ->
                    ResultData.success(data, true)
                }
                // A cached success goes to onSuccess, and any cached value ends the coroutine
                // before the network call.
                cacheResult.value?.let {
                    if (it.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess(it.data!!)
                    }
                    return@launch
                }
            }
            ResultData.start<WatchNumAndLiveStatusEntity>().let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess(it.data!!)
                }
            }
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            var appResult: AppResult<WatchNumAndLiveStatusEntity>? = null
            when (response) {
                is ApiEmptyResponse -> Unit
                is ApiSuccessResponse -> {
                    // If the transformer is missing, appResult is null, so no success is reported
                    // and complete gets null data.
                    appResult = action.transformer?.invoke(response.body)
                    appResult?.let { bean ->
                        action.mSaveCache?.let {
                            //在IO线程去缓存数据
                            withContext(Dispatchers.IO) {
                                it.invoke(bean)
                            }
                        }
                    }
                    // Only code 0 reaches onSuccess, and it carries appResult.resultData. Codes -1
                    // and 488888888 map to code -1, and other codes keep resultCode or fall back
                    // to -100.
                    when (appResult?.code) {
                        0 -> ResultData.success(appResult!!.resultData, false)
                        -1, 488888888 -> ResultData.error<WatchNumAndLiveStatusEntity>(
                            AppException(-1, appResult?.resultMessage)
                        )
                        else -> ResultData.error<WatchNumAndLiveStatusEntity>(
                            AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)
                        )
                    }.let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess(it.data!!)
                        }
                    }
                }
                is ApiErrorResponse -> {
                    // The failure is logged. The error ResultData built next never matches
                    // SUCCESS, so onSuccess is not called.
                    L.e("出错数据", response.toString())
                    ResultData.error<WatchNumAndLiveStatusEntity>(response.exception).let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            onSuccess(it.data!!)
                        }
                    }
                }
            }
            // Complete carries the last fetched data, or null when nothing was fetched.
            ResultData.complete(appResult?.resultData).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess(it.data!!)
                }
            }
        }
    }
}
