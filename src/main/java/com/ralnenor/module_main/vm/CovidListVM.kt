/*
 * Loads one page of card news into a list ViewModel by wrapping the api call in a RequestAction
 * and then driving the request flow itself inside viewModelScope. Every status goes to a local
 * onResult callback, which hands the list to onLoadListSuccess on SUCCESS, passes the error to
 * onLoadError on ERROR, and ignores the other statuses. A cached value, if the action yields one,
 * ends the flow early. Otherwise the response is transformed, saved to the cache on the IO
 * dispatcher, mapped by its code to success or error, and followed by a complete step.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.ext.tryToInt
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
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class CovidListVM(application: Application): BaseListViewModel<HomeNewsBean>(application) {

    override fun load(vararg params: Any?) {
        val action = RequestAction<AppResult<AppListResult<HomeNewsBean>>, AppResult<AppListResult<HomeNewsBean>>>()
        action.api {
            // load needs at least one param, because params[0] is read directly, and that param is
            // turned into an Int through its string form; pageNumber and pageSize come from the
            // base class.
            apiService().getCombinationCardNewsList(params[0].toString().tryToInt(), pageNumber, pageSize)
        }
        viewModelScope.launch {
            // Only SUCCESS and ERROR statuses reach the list callbacks, so the start and complete
            // results sent below have no effect here.
            val onResult: (ResultData<AppListResult<HomeNewsBean>>) -> Unit = {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    onLoadListSuccess(it.data?.returnData)
                } else if (it.requestStatus == RequestStatus.ERROR) {
                    onLoadError(it.error?.errCode, it.error?.errorMsg ?: "\u52a0\u8f7d\u5931\u8d25")
                }
            }

            // A usable cached result ends the request without calling the api
            val cacheData = action.mLoadCache?.invoke()
            if (cacheData != null) {
                // Unlike the fresh path, which passes false, a cached success passes true as its
                // second argument.
                val cacheResult = ResultData.success(cacheData.value!!.resultData, true)
                onResult(cacheResult)
                return@launch
            }

            onResult(ResultData.start())

            // Any throwable from the api call other than cancellation is turned into an error
            // response here, so the coroutine never fails from a request error and the complete
            // step still runs.
            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }

            // result stays null for an empty response and when no transformer is set, so the
            // complete step then carries null data.
            var result: AppResult<AppListResult<HomeNewsBean>>? = null
            when (response) {
                is ApiEmptyResponse -> {
                }
                is ApiSuccessResponse -> {
                    // Without a transformer, transformed is null, so no cache is written and the
                    // code check falls to the else branch, which produces AppException(-100,
                    // null).
                    val transformed = action.transformer?.invoke(response.body)
                    result = transformed
                    if (transformed != null) {
                        val saveCache = action.mSaveCache
                        if (saveCache != null) {
                            withContext(Dispatchers.IO) {
                                saveCache(transformed)
                            }
                        }
                    }
                    // A code of 0 is a success, the two listed codes become error code -1, and any
                    // other code uses resultCode, or -100 when that is null.
                    when (transformed?.code) {
                        0 -> onResult(ResultData.success(transformed!!.resultData, false))
                        -1, 488888888 -> onResult(ResultData.error(AppException(-1, transformed?.resultMessage)))
                        else -> onResult(
                            ResultData.error(
                                AppException(transformed?.resultCode ?: -100, transformed?.resultMessage)
                            )
                        )
                    }
                }
                is ApiErrorResponse -> {
                    L.e("\u51fa\u9519\u6570\u636e", response.toString())
                    onResult(ResultData.error(response.exception))
                }
            }

            // Runs after the empty, success and error paths, but not after an early return from
            // the cache.
            onResult(ResultData.complete(result?.resultData))
        }
    }

}
