/*
 * Runs the cancel-follow request for one list item and reports each stage through the same status
 * dispatch. A cached value that maps to a result ends the flow early. Otherwise it reports start,
 * calls the api, and converts the response. A non-null transformed result is handed to mSaveCache
 * and its code is checked. Completion is then reported. In the dispatch, success invokes the
 * callback and posts an unfollowed event for the item position to the view model's followEvent,
 * and errors show a toast.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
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
import com.ralnenor.module_community.model.BaseItemLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

suspend fun requestCancelFollowUser(
    action: RequestAction<AppResult<Boolean>, AppResult<Boolean>>,
    model: CommunityBaseListViewModel<*>,
    onSuccess: (() -> Unit)?,
    position: Int
) {


    // Nothing happens here when mLoadCache is null or returns null. The !! below throws if the
    // returned LiveData holds no value.
    action.mLoadCache?.invoke()?.apply {
        val map = Transformations.map(MutableLiveData(value!!.resultData), SuccessResultMapper)

        // When the mapped value exists, it is dispatched and the function returns before the api
        // is ever called.
        if (map.value != null) {
            if (map.value!!.requestStatus == RequestStatus.SUCCESS) {
                onSuccess?.invoke()
                model.followEvent.postValue(BaseItemLiveData().apply {
                    this.position = position
                    this.status = false
                })
            } else if (map.value!!.requestStatus == RequestStatus.ERROR) {
                ToastUtils.showLong(map.value!!.error?.errorMsg)
            }

            return@requestCancelFollowUser
        }
    }

    // Every stage repeats this dispatch. SUCCESS runs onSuccess and posts status false at
    // position, ERROR shows the error message as a long toast, and any other status does nothing.
    ResultData.start<Boolean>().run {
        if (this.requestStatus == RequestStatus.SUCCESS) {
            onSuccess?.invoke()
            model.followEvent.postValue(BaseItemLiveData().apply {
                this.position = position
                this.status = false
            })
        } else if (this.requestStatus == RequestStatus.ERROR) {
            ToastUtils.showLong(this.error?.errorMsg)
        }
    }


    // Any throwable from the api call other than cancellation is turned into an error response
    // instead of escaping, so the later stages still run.
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    val result = when (response) {
        is ApiSuccessResponse -> {
            // A null transformer or a null transformation gives a null result, so nothing is
            // cached and the code check below falls to its else branch.
            val realResult: AppResult<Boolean>? = action.transformer?.invoke(response.body)
            if (realResult != null) {

                action.mSaveCache?.let {
                    // The save runs on the IO dispatcher, and this coroutine suspends until it
                    // finishes.
                    withContext(Dispatchers.IO) {
                        it.invoke(realResult)
                    }
                }
            }
            realResult
        }
        is ApiEmptyResponse -> {
            // An empty response reports nothing between start and complete, and complete then
            // carries null data.
            null
        }
        is ApiErrorResponse -> {
            // The error response is logged first, then dispatched as an error stage. Its result
            // stays null.
            L.e("出错数据", response.toString())
            ResultData.error<Boolean>(response.exception).run {
                if (this.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess?.invoke()
                    model.followEvent.postValue(BaseItemLiveData().apply {
                        this.position = position
                        this.status = false
                    })
                } else if (this.requestStatus == RequestStatus.ERROR) {
                    ToastUtils.showLong(this.error?.errorMsg)
                }
            }
            null
        }
    }

    // Only a successful response has its result code checked: 0 is success, -1 and 488888888 are reported as error -1
    if (response is ApiSuccessResponse) {
        // For example, a null result makes the code null, so the else branch builds
        // AppException(-100, null). A code of 7 would give AppException(resultCode, resultMessage)
        // instead.
        when (result?.code) {
            // Code 0 passes the result data with false as the second argument.
            0 -> ResultData.success(result.resultData, false).run {
                if (this.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess?.invoke()
                    model.followEvent.postValue(BaseItemLiveData().apply {
                        this.position = position
                        this.status = false
                    })
                } else if (this.requestStatus == RequestStatus.ERROR) {
                    ToastUtils.showLong(this.error?.errorMsg)
                }
            }

            -1 -> ResultData.error<Boolean>(AppException(-1, result?.resultMessage))
                .run {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess?.invoke()
                        model.followEvent.postValue(BaseItemLiveData().apply {
                            this.position = position
                            this.status = false
                        })
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showLong(this.error?.errorMsg)
                    }
                }

            // This branch dispatches exactly the same error as the -1 branch above.
            488888888 -> ResultData.error<Boolean>(AppException(-1, result?.resultMessage))
                .run {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        onSuccess?.invoke()
                        model.followEvent.postValue(BaseItemLiveData().apply {
                            this.position = position
                            this.status = false
                        })
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showLong(this.error?.errorMsg)
                    }
                }
            else -> ResultData.error<Boolean>(
                AppException(
                    result?.resultCode ?: -100,
                    result?.resultMessage
                )
            ).run {
                if (this.requestStatus == RequestStatus.SUCCESS) {
                    onSuccess?.invoke()
                    model.followEvent.postValue(BaseItemLiveData().apply {
                        this.position = position
                        this.status = false
                    })
                } else if (this.requestStatus == RequestStatus.ERROR) {
                    ToastUtils.showLong(this.error?.errorMsg)
                }
            }
        }
    }

    // Completion is dispatched for every response kind that gets here, including errors and empty
    // responses. It carries the result data, or null.
    ResultData.complete<Boolean>(result?.resultData).run {
        if (this.requestStatus == RequestStatus.SUCCESS) {
            onSuccess?.invoke()
            model.followEvent.postValue(BaseItemLiveData().apply {
                this.position = position
                this.status = false
            })
        } else if (this.requestStatus == RequestStatus.ERROR) {
            ToastUtils.showLong(this.error?.errorMsg)
        }
    }

}
