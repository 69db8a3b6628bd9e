/*
 * Loads the list of RecommendChannelAreaModel items inside viewModelScope and hands it to the
 * caller. It tries a cache loader first and otherwise calls
 * apiService().getChannelListForRecommend(). Each stage (cached value, start, network reply,
 * completion) is wrapped in a ResultData and routed by its status. SUCCESS calls onLoadSuccess and
 * then the caller's callback. ERROR calls onLoadError and shows a toast. The RequestAction holds
 * the api call plus the optional cache loader, cache saver and transformer, which the coroutine
 * reads in that order.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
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
import com.ralnenor.module_main.model.RecommendChannelAreaModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.stability.L

class SelectAreaViewModel(application: Application) :
    UserInfoViewModel(application) {

    /**
     * onSuccess may be reached from more than one stage of a single call. A null data list is
     * always replaced by an empty ArrayList before it is passed in.
     */
    fun getChannelList(onSuccess: (ArrayList<RecommendChannelAreaModel>) -> Unit) {
        // Both type arguments are the same AppResult type, so any transformer maps the response
        // body to a value of the same shape, and that value is also what the cache saver receives.
        val requestAction = RequestAction<AppResult<ArrayList<RecommendChannelAreaModel>>, AppResult<ArrayList<RecommendChannelAreaModel>>>()
        requestAction.api { apiService().getChannelListForRecommend() }
        viewModelScope.launch {
            // The cache branch runs only when a cache loader is set and it returns a non-null
            // value.
            requestAction.mLoadCache?.let { loadCache ->
                loadCache()?.let { cache ->
                    val cacheData = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                        // Cached data is passed with true as the second argument, while fresh
                        // network data below passes false.
                        ResultData.success(it, true)
                    }
                    cacheData.value?.let {
                        if (it.requestStatus == RequestStatus.SUCCESS) {
                            onLoadSuccess()
                            onSuccess(it.data ?: arrayListOf())
                        } else if (it.requestStatus == RequestStatus.ERROR) {
                            onLoadError(it.error?.errCode, it.error?.errorMsg)
                            toast(it.error?.errorMsg ?: "获取频道信息出错")
                        }
                        // Once a cached value is dispatched, return@launch ends the coroutine, so
                        // neither the start stage nor the network request runs.
                        return@launch
                    }
                }
            }
            val initResult = ResultData.start<ArrayList<RecommendChannelAreaModel>>()
            if (initResult.requestStatus == RequestStatus.SUCCESS) {
                onLoadSuccess()
                onSuccess(initResult.data ?: arrayListOf())
            } else if (initResult.requestStatus == RequestStatus.ERROR) {
                onLoadError(initResult.error?.errCode, initResult.error?.errorMsg)
                toast(initResult.error?.errorMsg ?: "获取频道信息出错")
            }
            var pullFailData: AppResult<ArrayList<RecommendChannelAreaModel>>? = null
            // Any exception from the api call other than cancellation is turned into an error
            // response, so the when below handles failures instead of the coroutine crashing.
            val apiResponse = try {
                ApiResponse.create<AppResult<ArrayList<RecommendChannelAreaModel>>>(requestAction.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation working; otherwise the Throwable catch
                // below would turn a cancelled request into an error response.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create<AppResult<ArrayList<RecommendChannelAreaModel>>>(ExceptionHandle.handleException(e))
            }
            when (apiResponse) {
                is ApiSuccessResponse//请求成功
                -> {
                    // If no transformer is set, pullFailData stays null and nothing is cached. The
                    // code check below then falls to its else branch and yields AppException(-100,
                    // null).
                    pullFailData = requestAction.transformer?.invoke(apiResponse.body)
                    pullFailData?.let {
                        requestAction.mSaveCache?.let { save ->
                            withContext(Dispatchers.IO) {
                                save(it)
                            }
                        }
                    }
                    // Code 0 is success. Codes -1 and 488888888 both become errCode -1 carrying
                    // resultMessage. Any other code uses resultCode; for example, code 3 with a
                    // null resultCode gives AppException(-100, resultMessage).
                    val resultData = when (pullFailData?.code) {
                        0 -> ResultData.success(pullFailData.resultData, false)
                        -1,488888888 -> {
                            ResultData.error(AppException(-1, pullFailData.resultMessage))
                        }
                        else -> ResultData.error(
                            AppException(
                                pullFailData?.resultCode ?: -100,
                                pullFailData?.resultMessage
                            )
                        )
                    }
                    if (resultData.requestStatus == RequestStatus.SUCCESS) {
                        onLoadSuccess()
                        onSuccess(resultData.data ?: arrayListOf())
                    } else if (resultData.requestStatus == RequestStatus.ERROR) {
                        onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                        toast(resultData.error?.errorMsg ?: "获取频道信息出错")
                    }
                }
                is ApiEmptyResponse -> {//接口返回为空
                }
                is ApiErrorResponse -> {//失败

                    L.e("出错数据", apiResponse.toString())
                    // The exception built by ExceptionHandle or by ApiResponse is passed through
                    // unchanged, so its errCode and errorMsg reach onLoadError and the toast.
                    val resultData: ResultData<ArrayList<RecommendChannelAreaModel>?> = ResultData.error(apiResponse.exception)
                    if (resultData.requestStatus == RequestStatus.SUCCESS) {
                        onLoadSuccess()
                        onSuccess(resultData.data ?: arrayListOf())
                    } else if (resultData.requestStatus == RequestStatus.ERROR) {
                        onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                        toast(resultData.error?.errorMsg ?: "获取频道信息出错")
                    }
                }
            }
            // The completion stage runs after every branch, including an empty response. On the
            // error and empty paths pullFailData is null, so it carries null data, which becomes
            // an empty list if its status is SUCCESS.
            val completeResultData = ResultData.complete(pullFailData?.resultData)
            if (completeResultData.requestStatus ==
                    RequestStatus.SUCCESS) {
                onLoadSuccess()
                onSuccess(completeResultData.data ?: arrayListOf())
            } else if (completeResultData.requestStatus == RequestStatus.ERROR) {
                onLoadError(completeResultData.error?.errCode, completeResultData.error?.errorMsg)
                toast(completeResultData.error?.errorMsg ?: "获取频道信息出错")
            }
        }
    }
}
