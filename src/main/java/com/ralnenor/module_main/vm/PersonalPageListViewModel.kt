/*
 * Loads a user's published news list one page at a time and passes each outcome into the feed base
 * class. load builds a RequestAction whose api lambda calls getPersonalNewsList with the tab, the
 * target and the paging values. Inside viewModelScope it first tries a cached result and stops
 * there if one is dispatched. Otherwise it sends a start result, runs the network call, turns the
 * response into a ResultData, and then sends a complete result. Every stage goes through the same
 * routing: SUCCESS goes to handleData and ERROR goes to onLoadError.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.MinePublishListResult
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Only load and setData are overridden here; pageNumber, pageSize, handleData and onLoadError come
 * from BaseFeedVM.
 */
class PersonalPageListViewModel(application: Application) :
    BaseFeedVM(application) {


    override fun load(vararg params: Any?) {


        val action = RequestAction<AppResult<MinePublishListResult<HomeNewsBean>>, AppResult<MinePublishListResult<HomeNewsBean>>>()
        action.api {
            // params must hold at least two non-null values, tab first and target second. The
            // lambda body runs only when it is invoked inside the try below, so a missing or null
            // param ends up as an error response there rather than escaping load.
            apiService().getPersonalNewsList(
                mutableMapOf("tab" to params[0]!!, "target" to params[1]!!, "page" to pageNumber, "size" to pageSize)
            )
        }

        viewModelScope.launch {
            // When a cache loader is set and returns LiveData, its current resultData is wrapped
            // as a success flagged true (from cache). If that wrapped value is present, it is
            // dispatched and return@launch skips the whole network request.
            action.mLoadCache?.invoke()?.let { liveData ->
                val cacheResult = Transformations.map(MutableLiveData(liveData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    cacheResult.value!!.apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                handleData(data?.returnData)
                            }
                            RequestStatus.ERROR -> {
                                onLoadError(error?.errCode, error?.errorMsg)
                            }
                            else -> {
                            }
                        }
                    }
                    return@launch
                }
            } //发送缓存请求

            // Marks the start of the network stage and passes through the same SUCCESS/ERROR
            // routing as every other stage.
            ResultData.start<MinePublishListResult<HomeNewsBean>>().apply { //发送网络请求的开始
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        handleData(data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(error?.errCode, error?.errorMsg)
                    }
                    else -> {
                    }
                }
            }

            // An exception thrown by the api call, other than cancellation, never escapes the
            // coroutine; it becomes an ApiErrorResponse and reaches onLoadError.
            val result = when (val apiResponse = try {
                val result = action.api?.invoke()
                ApiResponse.create(result)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling viewModelScope stops this coroutine
                // instead of being reported as a load error.
                throw e
            } catch (throwable: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(throwable))
            }) {
                is ApiEmptyResponse -> {
                    // An empty response dispatches nothing here; only the complete step below
                    // runs, and it carries null data.
                    null
                }
                is ApiSuccessResponse -> {
                    val appResult = action.transformer?.invoke(apiResponse.body)
                    appResult?.apply {
                        action.mSaveCache?.let {
                            // The transformed result is saved on the IO dispatcher before any
                            // dispatch, whenever it is non-null. This means error codes are cached
                            // too.
                            withContext(Dispatchers.IO) {
                                it(this@apply)
                            }
                        }
                    }
                    // Example: code 0 gives a success with resultData, flagged false because it
                    // came from the network. Code -1 or 488888888 gives an error with code -1.
                    // Code 5 with resultCode 12 gives error 12. A null appResult falls to else and
                    // gives error -100 with a null message.
                    when (appResult?.code) {
                        0 -> {
                            ResultData.success(appResult?.resultData, false)
                        }
                        -1, 488888888 -> {
                            ResultData.error<MinePublishListResult<HomeNewsBean>>(
                                AppException(
                                    -1, appResult?.resultMessage
                                )
                            )
                        }
                        else -> {
                            ResultData.error<MinePublishListResult<HomeNewsBean>>(
                                AppException(
                                    appResult?.resultCode ?: -100, appResult?.resultMessage
                                )
                            )
                        }
                    }.apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                handleData(data?.returnData)
                            }
                            RequestStatus.ERROR -> {
                                onLoadError(error?.errCode, error?.errorMsg)
                            }
                            else -> {
                            }
                        }
                    }
                    // Yielded as result so that complete can carry its resultData, even when the
                    // code mapped to an error.
                    appResult
                }
                is ApiErrorResponse -> {
                    // Logs the raw error response, then reports its exception as ERROR. This
                    // branch yields null, so complete carries no data.
                    L.e("出错数据", apiResponse.toString())
                    ResultData.error<MinePublishListResult<HomeNewsBean>>(apiResponse.exception).apply {
                        when (requestStatus) {
                            RequestStatus.SUCCESS -> {
                                handleData(data?.returnData)
                            }
                            RequestStatus.ERROR -> {
                                onLoadError(error?.errCode, error?.errorMsg)
                            }
                            else -> {
                            }
                        }
                    } //返回网络请求的错误
                    null
                }
            }

            // Reached on every path except a dispatched cache hit. It holds the transformed body's
            // data, or null after an empty or error response.
            ResultData.complete<MinePublishListResult<HomeNewsBean>>(result?.resultData).apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        handleData(data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(error?.errCode, error?.errorMsg)
                    }
                    else -> {
                    }
                }
            } //请求结束
        }
    }

    override fun setData(model: HomeNewsBean, vararg params: Any?) {
        // Tags the given item with origin value 2; params are not used.
        model.from = 2
    }


}
