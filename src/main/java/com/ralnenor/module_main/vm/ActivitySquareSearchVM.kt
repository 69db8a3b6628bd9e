/*
 * Loads one page of a searchable activity list, building query parameters from the caller's
 * status, scope and keyword values plus the base class's page counters. load stores the API call
 * in a RequestAction, then runs the rest in viewModelScope. There it tries the action's cache
 * loader first, then dispatches a start state, calls the API, maps the response code to success or
 * error, and finally dispatches a completion state. Every state goes through the same dispatch:
 * SUCCESS feeds handleData, ERROR feeds onLoadError, and other statuses are dropped.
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
import com.ralnenor.module_main.model.ActivitySquareModel
import com.ralnenor.module_main.net.activityApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class ActivitySquareSearchVM(application: Application) :
    BaseListViewModel<ActivitySquareModel>(application) {

    /**
     * Expects params as status, scope, keywords. Fewer than three entries throws only when the
     * stored api lambda runs inside the try below, so it surfaces as an error response rather than
     * a crash.
     */
    override fun load(vararg params: Any?) {

        // params [状态][公开范围][搜索关键词]
        val request = RequestAction<AppResult<AppListResult<ActivitySquareModel>>, AppResult<AppListResult<ActivitySquareModel>>>()
        // The lambda is only stored here, so pageNumber, pageSize and params are read when it is
        // invoked inside the coroutine, not at this call.
        request.api {
            // Uses boxed equality, so only an Int 0 matches; a Long 0L would take the else branch.
            // For (0, 1, "run") the map holds page, size, scope=1 and keywords="run". For (2, 1,
            // "run") it also holds status=2.
            if (params[0] == 0) {
                activityApiService().getActivityList(
                    mutableMapOf<String, Any?>().apply {
                        // 页数
                        put("page", pageNumber)
                        // 每页条数
                        put("size", pageSize)
                        // 范围
                        put("scope", params[1])
                        // 搜索关键词
                        put("keywords", params[2])
                    }
                )
            } else {
                activityApiService().getActivityList(
                    mutableMapOf<String, Any?>().apply {
                        // 页数
                        put("page", pageNumber)
                        // 每页条数
                        put("size", pageSize)
                        // 状态
                        put("status", params[0])
                        // 范围
                        put("scope", params[1])
                        // 搜索关键词
                        put("keywords", params[2])
                    }
                )
            }
        }

        // Tied to the ViewModel's lifecycle, so clearing the ViewModel cancels an in-flight load.
        viewModelScope.launch {

            val appResult: AppResult<AppListResult<ActivitySquareModel>>?

            //先使用缓存
            val loadCache = request.mLoadCache
            // The cache path runs only when the RequestAction carries a loader that returns a
            // non-null value.
            if (loadCache != null) {
                val cache = loadCache()
                if (cache != null) {

                    // Cached data is wrapped as a success with true as the second argument, while
                    // the network success below passes false.
                    val daoCache = MutableLiveData(
                        ResultData.success<AppListResult<ActivitySquareModel>>(
                            cache.value!!.resultData, true
                        )
                    )


                    if (daoCache.value != null) {
                        val cacheValue = daoCache.value
                        when (cacheValue!!.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                handleData(cacheValue.data?.returnData)
                            }
                            RequestStatus.ERROR -> {
                                val error = cacheValue.error
                                //请求失败回调
                                onLoadError(error?.errCode, error?.errorMsg)
                            }
                            else -> {
                            }
                        }
                        // A cache hit ends the load here, so no start state, network call or
                        // completion state follows.
                        return@launch
                    }
                }
            }


            //开始加载
            val loading = ResultData.start<AppListResult<ActivitySquareModel>>()
            // The start state goes through the same status dispatch before the network call is
            // made.
            when (loading.requestStatus) {
                RequestStatus.SUCCESS -> {
                    handleData(loading.data?.returnData)
                }
                RequestStatus.ERROR -> {
                    val error = loading.error
                    //请求失败回调
                    onLoadError(error?.errCode, error?.errorMsg)
                }
                else -> {
                }
            }


            //接口数据
            val apiResponse = try {
                // Any Throwable other than cancellation from the api call is turned into a
                // response through ExceptionHandle, so a network failure ends in the
                // ApiErrorResponse branch instead of cancelling the coroutine.
                ApiResponse.create(request?.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation working instead of reporting it through
                // onLoadError.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }


            // appResult stays null for empty and error responses, so the completion step then gets
            // no data.
            appResult = when (apiResponse) {

                is ApiEmptyResponse -> {
                    null
                }

                //api返回成功
                is ApiSuccessResponse -> {

                    // The transformer maps the raw body to the result type. A missing transformer
                    // leaves result null.
                    val result = request?.transformer?.invoke(apiResponse.body)

                    //返回数据不为空则更新缓存
                    if (result != null) {
                        // The result is saved on the IO dispatcher before its code is checked, so
                        // error-coded results are stored too.
                        request?.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) {
                                saveCache(result)
                            }
                        }
                    }

                    // A null result makes result?.code null, which falls to the else branch and is
                    // reported with code -100.
                    when (result?.code) {

                        //返回错误码为 0
                        0 -> {
                            val success = ResultData.success<AppListResult<ActivitySquareModel>>(result.resultData, false)
                            when (success!!.requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    handleData(success.data?.returnData)
                                }
                                RequestStatus.ERROR -> {
                                    val error = success.error
                                    //请求失败回调
                                    onLoadError(error?.errCode, error?.errorMsg)
                                }
                                else -> {
                                }
                            }
                        }

                        //返回错误码 -1和 488888888 转为错误
                        -1, 488888888 -> {
                            // Both codes are reported with errCode -1. For example, a result with
                            // code 488888888 and message "x" reaches onLoadError as (-1, "x").
                            val error = ResultData.error<AppListResult<ActivitySquareModel>>(
                                AppException(
                                    -1,
                                    result?.resultMessage
                                )
                            )
                            when (error!!.requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    handleData(error.data?.returnData)
                                }
                                RequestStatus.ERROR -> {
                                    val errorData = error.error
                                    //请求失败回调
                                    onLoadError(errorData?.errCode, errorData?.errorMsg)
                                }
                                else -> {
                                }
                            }
                        }

                        //其他错误码全部提示
                        else -> {
                            // The server's resultCode is kept, so code 500 with message "x"
                            // reaches onLoadError as (500, "x"). A null resultCode becomes -100.
                            val error = ResultData.error<AppListResult<ActivitySquareModel>>(
                                AppException(
                                    result?.resultCode ?: -100,
                                    result?.resultMessage
                                )
                            )
                            when (error!!.requestStatus) {
                                RequestStatus.SUCCESS -> {
                                    handleData(error.data?.returnData)
                                }
                                RequestStatus.ERROR -> {
                                    val errorValue = error.error
                                    //请求失败回调
                                    onLoadError(errorValue?.errCode, errorValue?.errorMsg)
                                }
                                else -> {
                                }
                            }
                        }
                    }

                    result
                }

                is ApiErrorResponse -> {
                    //获取ApiErrorResponse异常
                    L.e("出错数据", apiResponse.toString())
                    // The exception from the response, including ones produced by ExceptionHandle
                    // in the catch above, is passed on as-is.
                    val error = ResultData.error<AppListResult<ActivitySquareModel>>(apiResponse.exception)
                    when (error!!.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            handleData(error.data?.returnData)
                        }
                        RequestStatus.ERROR -> {
                            val errorValue = error.error
                            //请求失败回调
                            onLoadError(errorValue?.errCode, errorValue?.errorMsg)
                        }
                        else -> {
                        }
                    }

                    null
                }
            }

            // The completion state runs after every network path. It carries data only when a
            // non-null result came back, and whatever status complete yields is dispatched again.
            val sResult = ResultData.complete<AppListResult<ActivitySquareModel>>(appResult?.resultData)
            when (sResult!!.requestStatus) {
                RequestStatus.SUCCESS -> {
                    handleData(sResult.data?.returnData)
                }
                RequestStatus.ERROR -> {
                    val errorValue = sResult.error
                    //请求失败回调
                    onLoadError(errorValue?.errCode, errorValue?.errorMsg)
                }
                else -> {
                }
            }

        }
    }


    /**
     * Public and shared by every dispatch branch, so each SUCCESS status, whether from cache,
     * start, network or completion, delivers a list through onLoadListSuccess.
     */
    fun handleData(data: List<ActivitySquareModel>?) {
        // A null list is turned into an empty ArrayList, so onLoadListSuccess never receives null.
        if (data == null) {
            onLoadListSuccess(ArrayList<ActivitySquareModel>())
        } else {
            onLoadListSuccess(data)
        }
    }


}
