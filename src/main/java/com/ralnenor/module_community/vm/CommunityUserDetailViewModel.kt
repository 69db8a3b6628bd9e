/*
 * Loads a community user's profile and follows or unfollows that user, exposing the results
 * through two LiveData fields. Each of the three public methods builds a RequestAction around an
 * apiService call and runs the same flow in viewModelScope. That flow checks a cache hook, emits
 * START, runs the call, and maps the outcome to a ResultData. It then emits COMPLETE, passing
 * every status through a local onResult callback. Only that callback differs per method, and it
 * decides which field is posted or whether a toast is shown.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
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
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Holds no request state between calls: each method creates a fresh RequestAction, so concurrent
 * calls run independently in their own coroutines.
 */
class CommunityUserDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Posted only by getCircleUserInfo, and only when a SUCCESS result carries non-null data; it
     * has no initial value.
     */
    val userLiveData: MutableLiveData<UserInfoModel> = MutableLiveData()
    /**
     * Starts as false; a successful follow posts true and a successful unfollow posts false, so it
     * reflects the last confirmed operation.
     */
    var followEvent: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getCircleUserInfo(target_id: String) {
        val action: RequestAction<AppResult<UserInfoModel>, AppResult<UserInfoModel>> = RequestAction()
        action.api {
            // The profile endpoint takes the user id under the key "target", unlike the follow
            // endpoint which uses "target_id".
            apiService().getPersonalInfo(mutableMapOf("target" to target_id))
        }
        // START, ERROR and COMPLETE are ignored here, so a failed load leaves userLiveData at
        // whatever it held before, with no toast.
        val onResult: (ResultData<UserInfoModel>) -> Unit = {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                it.data?.let { data -> userLiveData.postValue(data) }
            }
        }
        viewModelScope.launch {
            // A cached result, if present, is delivered instead of a request
            action.mLoadCache?.invoke()?.let { cache ->
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    // The second argument is true on this cached path and false for the network
                    // result below, letting ResultData tell the two apart.
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    onResult(cacheResult.value!!)
                    return@launch
                }
            }
            // START is sent only when the cache path did not return early, so a cached delivery
            // never produces START or COMPLETE.
            onResult(ResultData.start<UserInfoModel>())
            var result: AppResult<UserInfoModel>? = null
            // Exceptions from the call other than cancellation become an ApiResponse through
            // ExceptionHandle, so a failed request reaches the ERROR branch instead of ending the
            // coroutine.
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e1: CancellationException) {
                // Cancellation is rethrown so that clearing the ViewModel ends the coroutine
                // instead of being reported as a request error.
                throw e1
            } catch (e1: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e1))
            }
            // An ApiEmptyResponse adds nothing in the branch below, so onResult then sees only
            // START followed by COMPLETE with null data.
            when (response) {
                is ApiSuccessResponse -> {
                    // The saveCache hook runs on Dispatchers.IO before the status is mapped, so it
                    // receives the transformed result even when its code is an error.
                    result = action.transformer?.invoke(response.body)?.apply {
                        action.mSaveCache?.run {
                            withContext(Dispatchers.IO) {
                                this@run.invoke(this@apply)
                            }
                        }
                    }
                    // The chosen status depends on code, while the error branch reports
                    // resultCode. For example, code 0 gives SUCCESS and code -1 gives an error
                    // with code -1. Code 5 gives an error carrying resultCode.
                    when (result?.code) {
                        0 -> {
                            ResultData.success(result.resultData, false)
                        }
                        -1, 488888888 -> {
                            ResultData.error<UserInfoModel>(
                                AppException(
                                    -1,
                                    result?.resultMessage
                                )
                            )
                        }
                        else -> {
                            ResultData.error<UserInfoModel>(
                                AppException(
                                    result?.resultCode ?: -100,
                                    result?.resultMessage
                                )
                            )
                        }
                    }.let(onResult)
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    // Transport and exception failures arrive here with the exception produced by
                    // ApiResponse or ExceptionHandle, not with an AppResult code.
                    onResult(ResultData.error<UserInfoModel>(response.exception))
                }
                is ApiEmptyResponse -> {}
            }
            // Sent after every network outcome, success or failure, carrying the transformed data
            // or null if no result was built.
            onResult(ResultData.complete(result?.resultData))
        }
    }

    /**
     * Runs the shared request flow with a different callback. Only a SUCCESS result changes
     * followEvent, while an ERROR result only shows a toast.
     */
    fun followUser(uuid: String) {
        val action: RequestAction<AppResult<Any>, AppResult<Any>> = RequestAction()
        action.api {
            // Uses the same endpoint as cancelFollowUser; only the "type" value differs, 1 here
            // and 2 there.
            apiService().attentionOperate(mutableMapOf("target_id" to uuid, "type" to 1))
        }
        val onResult: (ResultData<Any>) -> Unit = {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // postValue is used because onResult may be called after the coroutine resumes
                // from IO work; observers receive only the latest of several quick posts.
                followEvent.postValue(true)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                // Both network-level errors and non-zero result codes reach this toast; the
                // message comes from the AppException, so it can be null.
                ToastUtils.showLong(it.error?.errorMsg)
            }
        }
        viewModelScope.launch {
            // A cached result, if present, is delivered instead of a request
            action.mLoadCache?.invoke()?.let { cache ->
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success<Any>(it, true)
                }
                if (cacheResult.value != null) {
                    onResult(cacheResult.value!!)
                    return@launch
                }
            }
            onResult(ResultData.start<Any>())
            var result: AppResult<Any>? = null
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e1: CancellationException) {
                throw e1
            } catch (e1: Throwable) {
                // Failures become an error response instead of propagating, so the toast branch in
                // onResult handles them.
                ApiResponse.create(ExceptionHandle.handleException(e1))
            }
            when (response) {
                is ApiSuccessResponse -> {
                    result = action.transformer?.invoke(response.body)?.apply {
                        action.mSaveCache?.run {
                            withContext(Dispatchers.IO) {
                                this@run.invoke(this@apply)
                            }
                        }
                    }
                    // Same code mapping as in getCircleUserInfo: only code 0 counts as a
                    // successful follow.
                    when (result?.code) {
                        0 -> {
                            ResultData.success(result.resultData, false)
                        }
                        -1, 488888888 -> {
                            ResultData.error<Any>(
                                AppException(
                                    -1,
                                    result?.resultMessage
                                )
                            )
                        }
                        else -> {
                            ResultData.error<Any>(
                                AppException(
                                    result?.resultCode ?: -100,
                                    result?.resultMessage
                                )
                            )
                        }
                    }.let(onResult)
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    onResult(ResultData.error<Any>(response.exception))
                }
                is ApiEmptyResponse -> {}
            }
            // COMPLETE has no effect on this callback, which reacts only to SUCCESS and ERROR.
            onResult(ResultData.complete(result?.resultData))
        }
    }

    /**
     * Mirrors followUser, but a SUCCESS result posts false to followEvent, leaving it unchanged on
     * error.
     */
    fun cancelFollowUser(uuid: String) {
        val action: RequestAction<AppResult<Any>, AppResult<Any>> = RequestAction()
        action.api {
            // Type 2 is what distinguishes this call from followUser; the target id uses the same
            // "target_id" key.
            apiService().attentionOperate(mutableMapOf("target_id" to uuid, "type" to 2))
        }
        val onResult: (ResultData<Any>) -> Unit = {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // Posting false even when followEvent is already false still notifies observers,
                // since LiveData does not skip equal values.
                followEvent.postValue(false)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                ToastUtils.showLong(it.error?.errorMsg)
            }
        }
        viewModelScope.launch {
            // A cached result, if present, is delivered instead of a request
            action.mLoadCache?.invoke()?.let { cache ->
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success<Any>(it, true)
                }
                if (cacheResult.value != null) {
                    onResult(cacheResult.value!!)
                    return@launch
                }
            }
            onResult(ResultData.start<Any>())
            var result: AppResult<Any>? = null
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e1: CancellationException) {
                // Rethrown for the same reason as in the other methods: cancellation must stop the
                // coroutine, not surface as a toast.
                throw e1
            } catch (e1: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e1))
            }
            when (response) {
                is ApiSuccessResponse -> {
                    result = action.transformer?.invoke(response.body)?.apply {
                        action.mSaveCache?.run {
                            withContext(Dispatchers.IO) {
                                this@run.invoke(this@apply)
                            }
                        }
                    }
                    // A null result, or any code other than 0, leaves followEvent untouched and
                    // shows the error message instead.
                    when (result?.code) {
                        0 -> {
                            ResultData.success(result.resultData, false)
                        }
                        -1, 488888888 -> {
                            ResultData.error<Any>(
                                AppException(
                                    -1,
                                    result?.resultMessage
                                )
                            )
                        }
                        else -> {
                            ResultData.error<Any>(
                                AppException(
                                    result?.resultCode ?: -100,
                                    result?.resultMessage
                                )
                            )
                        }
                    }.let(onResult)
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    onResult(ResultData.error<Any>(response.exception))
                }
                is ApiEmptyResponse -> {}
            }
            // Emitted last for every network outcome; as in the other methods, it is skipped when
            // the cache path returned early.
            onResult(ResultData.complete(result?.resultData))
        }
    }

}
