/*
 * Runs the enroll-result request for a CommunityPostViewModel in viewModelScope and turns each
 * outcome into either a posted enrollResultEvent or a long toast. The RequestAction's cache loader
 * is tried first. When it yields a value, the cached data is dispatched and the network call is
 * skipped. Otherwise three results pass in turn through the same status switch: the start marker,
 * the api response (mapped by the transformer and optionally saved through mSaveCache on the IO
 * dispatcher), and a final completion result. In that switch, SUCCESS converts the entity with
 * resultKey, ERROR shows the error message, and other statuses do nothing.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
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
import com.ralnenor.module_community.model.ActResultKey
import com.ralnenor.module_community.net.communityEnrollResultCovert
import com.ralnenor.module_community.net.entiy.EnrollResultEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * action supplies the optional cache loader, api call, transformer and cache saver; resultKey is
 * passed to every conversion of an entity into the event value.
 */
private fun CommunityPostViewModel.enrollResultRequest(
    action: RequestAction,
    resultKey: ActResultKey
) {
    suspend fun enrollResultRequest() {
        val apiResponse: ApiResponse<*>
        // Only runs when mLoadCache is set and returns non-null; the returned value's own value
        // must also be non-null, since it is read with !!.
        action.mLoadCache?.invoke()?.let {
            MutableLiveData(ResultData.success(it.value!!.resultData, true)).run {
                if (this.value == null) return@let
                val ret: ResultData<EnrollResultEntity> =
                    value as ResultData<EnrollResultEntity>
                when (ret.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        ret.data?.let { entity ->
                            enrollResultEvent.postValue(
                                communityEnrollResultCovert(entity, resultKey)
                            )
                        }
                    }
                    RequestStatus.ERROR -> {
                        ToastUtils.showLong(ret.error?.errorMsg)
                    }
                    else -> {
                    }
                }
                // This plain return leaves the whole local function, so a cache hit skips the
                // start marker, the network call and the completion result.
                return
            }
        }
        // The start marker is dispatched like every other result; a status other than SUCCESS or
        // ERROR has no effect.
        ResultData.start<EnrollResultEntity>().apply {
            when (requestStatus) {
                RequestStatus.SUCCESS -> {
                    data?.let { entity ->
                        enrollResultEvent.postValue(
                            communityEnrollResultCovert(entity, resultKey)
                        )
                    }
                }
                RequestStatus.ERROR -> {
                    ToastUtils.showLong(error?.errorMsg)
                }
                else -> {
                }
            }
        }
        // Any throwable other than cancellation from the api call is turned into a response
        // instead of escaping the coroutine.
        apiResponse = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Rethrown so that cancelling viewModelScope still stops the coroutine instead of
            // being reported as a request error.
            throw e
        } catch (throwable: Throwable) {
            ApiResponse.create<Any?>(ExceptionHandle.handleException(throwable))
        }
        var resultTmp: AppResult<EnrollResultEntity>? = null
        when (apiResponse) {
            is ApiSuccessResponse -> {
                // Stays null when no transformer is set; then nothing is saved, and the code
                // switch below falls to its else branch with error code -100.
                resultTmp = action.transformer?.invoke(apiResponse.body)
                resultTmp?.let { result ->
                    action.mSaveCache?.let {
                        // The cache saver runs on the IO dispatcher, and the request waits for it
                        // before the result code is evaluated.
                        withContext(Dispatchers.IO) {
                            it.invoke(result)
                        }
                    }
                }
                resultTmp.let { result ->
                    // 0 is success; -1 and 488888888 are both reported as error code -1
                    (when (result?.code) {
                        -1, 488888888 -> ResultData.error(
                            AppException(
                                code = -1,
                                _message = result?.resultMessage
                            )
                        )
                        0 ->
                            ResultData.success(
                                data = result!!.resultData,
                                pagination = false
                            )
                        else -> {
                            // Any other code becomes an error carrying resultCode rather than
                            // code; for example, a null result or a null resultCode gives -100.
                            ResultData.error(
                                AppException(
                                    code = result?.resultCode ?: -100,
                                    _message = result?.resultMessage
                                )
                            )
                        }
                    }).apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                this.data?.let { entity ->
                                    enrollResultEvent.postValue(
                                        communityEnrollResultCovert(entity, resultKey)
                                    )
                                }
                            }
                            RequestStatus.ERROR -> {
                                ToastUtils.showLong(error?.errorMsg)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            is ApiErrorResponse -> {
                // Logs the whole error response before it is shown to the user.
                L.e("出错数据", apiResponse.toString())
                // The response's exception becomes an error result, so its message is shown as a
                // long toast.
                ResultData.error<Any?>(apiResponse.exception).apply {
                    when (requestStatus) {
                        RequestStatus.SUCCESS -> {
                            (this.data as? EnrollResultEntity)?.let { entity ->
                                enrollResultEvent.postValue(
                                    communityEnrollResultCovert(entity, resultKey)
                                )
                            }
                        }
                        RequestStatus.ERROR -> {
                            ToastUtils.showLong(error?.errorMsg)
                        }
                        else -> {
                        }
                    }
                }
            }
            is ApiEmptyResponse -> {
            }
        }
        // Runs after every response kind; resultTmp is null unless a success response was
        // transformed, so in that case the completion carries no entity to post.
        ResultData.complete(resultTmp?.resultData).apply {
            when (requestStatus) {
                RequestStatus.SUCCESS -> {
                    data?.let { entity ->
                        enrollResultEvent.postValue(
                            communityEnrollResultCovert(entity, resultKey)
                        )
                    }
                }
                RequestStatus.ERROR -> {
                    ToastUtils.showLong(error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }
    // Launched on viewModelScope, so the request is cancelled when the ViewModel is cleared.
    viewModelScope.launch { enrollResultRequest() }
}
