/*
 * Runs one cancel-follow request described by a RequestAction and reports each stage to a list
 * view model. run() first checks the action's cache loader, and a cached result ends the call.
 * Otherwise it reports a start stage, calls the api, maps the response code to a success or error
 * ResultData, and reports a complete stage. Each stage is reported the same way. A SUCCESS status
 * posts a BaseItemLiveData with this position and status false to model.followCircleEvent, and an
 * ERROR status shows a long toast with the error message.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService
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

/**
 * Passes the uid straight to the community api service's cancelFollowCircle and returns whatever
 * that call returns.
 */
suspend inline fun cancelFollowCircleRequest(useruid: String) =
    communityApiService().cancelFollowCircle(useruid)

/**
 * position is copied into every posted BaseItemLiveData, so it must be the index of the affected
 * item in the model's list.
 */
class CancelFollowCircleRequest(private val action: RequestAction<AppResult<*>, AppResult<*>>, private val model: CommunityBaseListViewModel<*>, private val position: Int) {

    suspend fun run() {

        var cacheData =
            action.mLoadCache?.invoke()

        if (cacheData != null) {
            // The loaded LiveData must already hold a value, since a null value throws at the !!
            // before any stage is reported. The cached data is wrapped with true as the second
            // argument, while the network path at code 0 passes false.
            var response = Transformations.map(
                MutableLiveData(
                    cacheData.value!!.resultData

                )
            ) {
                ResultData.success(it, true)
            }

            // A cached result ends the request without calling the network
            if (response.value != null) {
                var cache = response.value!!
                if (cache.requestStatus == RequestStatus.SUCCESS) {
                    var itemLiveData = BaseItemLiveData()
                    itemLiveData.position = position
                    itemLiveData.status = false
                    model.followCircleEvent.postValue(itemLiveData)
                } else if (cache.requestStatus == RequestStatus.ERROR) {
                    ToastUtils.showLong(cache.error?.errorMsg)
                }
                return
            }
        }

        // The start result goes through the same SUCCESS/ERROR checks as the later stages, before
        // the api is called.
        var startCache = ResultData.start<Any>()
        if (startCache.requestStatus == RequestStatus.SUCCESS) {
            var itemLiveData = BaseItemLiveData()
            itemLiveData.position = position
            itemLiveData.status = false
            model.followCircleEvent.postValue(itemLiveData)
        } else if (startCache.requestStatus == RequestStatus.ERROR) {
            ToastUtils.showLong(startCache.error?.errorMsg)
        }

        var networkApiResponse: ApiResponse<AppResult<*>> = try {

            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets a cancelled coroutine stop the request without a toast
            // or posted event; otherwise the Throwable branch below would catch it.
            throw e
        } catch (e: Throwable) {
            // Any other throwable, including one from the api call itself, is converted through
            // ExceptionHandle so the request always ends in one of the response branches below.
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        // Stays null on the empty and error branches, so the complete stage then receives null.
        var dataResult: AppResult<*>? = null

        when (networkApiResponse) {
            is ApiEmptyResponse -> {
                // 什么也不做
            }
            is ApiSuccessResponse -> {

                // A missing transformer, or one that returns null, leaves dataResult null, which
                // skips the save and reaches the else branch below.
                dataResult = action.transformer?.invoke(networkApiResponse.body)

                if (dataResult != null) {

                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) {
                            // The !! is needed because a local var captured in a lambda cannot be
                            // smart-cast. The save runs on Dispatchers.IO and finishes before the
                            // code is checked.
                            CancelFollowUserSaveCache(saveCache, dataResult!!).run()
                        }
                    }
                }


                when (dataResult?.code) {
                    0 -> {
                        var cache = ResultData.success(dataResult?.resultData, false)
                        if (cache.requestStatus == RequestStatus.SUCCESS) {
                            var itemLiveData = BaseItemLiveData()
                            itemLiveData.position = position
                            itemLiveData.status = false
                            model.followCircleEvent.postValue(itemLiveData)

                        } else if (cache.requestStatus == RequestStatus.ERROR) {
                            ToastUtils.showLong(cache.error?.errorMsg)
                        }


                    }

                    -1, 488888888 -> {
                        // Both codes are reported with errCode -1, so the original code is not
                        // kept.
                        var cache = ResultData.error<Any>(
                            AppException(
                                -1,
                                dataResult?.resultMessage
                            )
                        )
                        if (cache.requestStatus == RequestStatus.SUCCESS) {
                            var itemLiveData = BaseItemLiveData()
                            itemLiveData.position = position
                            itemLiveData.status = false
                            model.followCircleEvent.postValue(itemLiveData)
                        } else if (cache.requestStatus == RequestStatus.ERROR) {
                            ToastUtils.showLong(cache?.error?.errorMsg)
                        }
                    }

                    else -> {

                        // This branch uses resultCode rather than code. For example, code 3 with
                        // resultCode 4001 gives AppException(4001, resultMessage), and a null
                        // dataResult gives -100 with a null message.
                        var cache = ResultData.error<Any>(
                            AppException(
                                dataResult?.resultCode ?: -100,
                                dataResult?.resultMessage
                            )
                        )

                        if (cache.requestStatus == RequestStatus.SUCCESS) {
                            var itemLiveData = BaseItemLiveData()
                            itemLiveData.position = position
                            itemLiveData.status = false
                            model.followCircleEvent.postValue(itemLiveData)

                        } else if (cache.requestStatus == RequestStatus.ERROR) {
                            ToastUtils.showLong(cache?.error?.errorMsg)
                        }
                    }
                }
            }
            is ApiErrorResponse -> {

                // The carried exception, from the api or from ExceptionHandle, becomes the
                // reported error after logging.
                L.e("出错数据", networkApiResponse.toString())

                val cache = ResultData.error<Any>(networkApiResponse.exception)

                if (cache.requestStatus == RequestStatus.SUCCESS) {
                    var itemLiveData = BaseItemLiveData()
                    itemLiveData.position = position
                    itemLiveData.status = false
                    model.followCircleEvent.postValue(itemLiveData)

                } else if (cache.requestStatus == RequestStatus.ERROR) {
                    ToastUtils.showLong(cache?.error?.errorMsg)
                }


            }
        }

        // Runs after every branch that did not return through the cache path, including the error
        // branches.
        var cache = ResultData.complete(dataResult?.resultData)
        if (cache.requestStatus == RequestStatus.SUCCESS) {
            var itemLiveData = BaseItemLiveData()
            itemLiveData.position = position
            itemLiveData.status = false
            model.followCircleEvent.postValue(itemLiveData)
        } else if (cache.requestStatus == RequestStatus.ERROR) {
            ToastUtils.showLong(cache.error?.errorMsg)
        }

    }


}
