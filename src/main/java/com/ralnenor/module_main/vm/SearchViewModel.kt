/*
 * Exposes two search features as LiveData for the UI to observe: a hot-search list and a query
 * recommendation list. loadSearchHot takes one of two paths. If the RequestAction supplies a
 * cache, it serves the cached value. Otherwise it runs a request, saves the transformed body to
 * the cache and maps its code to a ResultData state. loadSearchRecommend calls the recommendation
 * service directly and posts the raw result. Both run in viewModelScope, so clearing the ViewModel
 * cancels them.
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
import com.ralnenor.module_main.model.BaiduRecResult
import com.ralnenor.module_main.model.SearchPageModel
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.searchRecService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class SearchViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only receives data from SUCCESS states, so observers never see loading, error or completion
     * here.
     */
    var searchHotLiveData: MutableLiveData<SearchPageModel> = MutableLiveData()

    /**
     * Holds the latest recommendation response as returned by the service, without status
     * wrapping.
     */
    var searchRecommendLiveData: MutableLiveData<BaiduRecResult> = MutableLiveData()

    /**
     * 获取热搜
     */
    fun loadSearchHot() {
        // Input and output types match, so the transformer may pass the body through unchanged.
        val action = RequestAction<AppResult<SearchPageModel>, AppResult<SearchPageModel>>()
        action.api {
            apiService().getSearchDetail()
        }
        viewModelScope.launch {
            // Only successful states are forwarded to the live data
            fun dispatch(data: ResultData<SearchPageModel>) {
                if (data.requestStatus == RequestStatus.SUCCESS) {
                    searchHotLiveData.postValue(data.data)
                }
            }

            // A cached value, when present, is delivered instead of a network request
            val cache = action.mLoadCache?.invoke()
            if (cache != null) {
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    dispatch(cacheResult.value!!)
                    return@launch
                }
            }

            // The START, ERROR and COMPLETE states dispatched below are filtered out by dispatch
            // and never reach searchHotLiveData.
            dispatch(ResultData.start())
            val response = try {
                // Exceptions from the request other than cancellation are turned into an error
                // response, so a failed call reaches the error branch instead of ending the
                // coroutine.
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrowing keeps scope cancellation from being reported as a request error.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }

            val result: AppResult<SearchPageModel>? = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    // With no transformer set, body is null, so the code check below falls to the
                    // else branch and gives AppException(-100, null).
                    val body = action.transformer?.invoke(response.body)
                    if (body != null) {
                        // The body is cached whatever its code, before it is dispatched, so bodies
                        // with an error code are stored too.
                        action.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) {
                                saveCache(body)
                            }
                        }
                    }
                    // For example, code 0 posts resultData with the from-cache flag false,
                    // 488888888 becomes an error with code -1, and code 5 becomes an error
                    // carrying resultCode, or -100 if that is null.
                    when (body?.code) {
                        0 -> dispatch(ResultData.success(body!!.resultData, false))
                        -1, 488888888 -> dispatch(ResultData.error(AppException(-1, body?.resultMessage)))
                        else -> dispatch(
                            ResultData.error(AppException(body?.resultCode ?: -100, body?.resultMessage))
                        )
                    }
                    body
                }
                is ApiErrorResponse -> {
                    L.e("\u51fa\u9519\u6570\u636e", response.toString())
                    dispatch(ResultData.error(response.exception))
                    null
                }
            }

            // result is null for empty and error responses, so COMPLETE then carries null data.
            dispatch(ResultData.complete(result?.resultData))
        }
    }

    /**
     * 获取搜索推荐
     */
    fun loadSearchRecommend(content: String){
        // Earlier calls are not cancelled, so whichever response arrives last stays in the live
        // data.
        viewModelScope.launch {
            try {
                val response = searchRecService().getBaiduRecommend(content)
                searchRecommendLiveData.postValue(response)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // On failure the live data keeps its previous value and observers get no signal.
                e.printStackTrace()
            }
        }
    }

}
