/*
 * A ViewModel that loads a paged short-video feed by category and sends like and follow requests.
 * load builds a request map from the current page fields and the category, caches only refresh
 * pages, and hands each outcome to the list success or error handlers. postLike and updateFollow
 * each wrap one call in a RequestAction and run it on viewModelScope through sendRequestAsync.
 * They report the outcome through a callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_network.base.AppResult
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.net.ApiService
import com.ralnenor.module_main.net.cache.shortVideoFeedCacheKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Paging starts at page 1 with 20 items per page, and load sends these through pageNumber and
 * pageSize.
 */
@ListViewModelConfiguration(defaultPageNumber = 1, defaultPageSize = 20)
class ShortVideoViewModel(application: Application) :
    BaseListCacheableViewModel<HomeNewsBean>(application) {

    override fun load(vararg params: Any?) {
        // Only a refresh reads from and writes to the feed cache; params[0] is the category
        simpleRequestData<AppListResult<HomeNewsBean>>(if (isRefresh) shortVideoFeedCacheKey(*params) else null, {
            api {
                // The category must be the first argument and non-null: an empty params array
                // throws on indexing, and a null value fails the !! check.
                apiService().getHomeData(mutableMapOf<String, Any>("page" to pageNumber, "size" to pageSize, "category" to params[0]!!).also {
                    // This flag is added only on a refresh, so later pages omit it.
                    if (isRefresh) it["need_category_top"] = 1
                })
            }
        }) { data ->
            when (data.requestStatus) {
                RequestStatus.SUCCESS -> onLoadListSuccess(data.data?.returnData)
                // A missing error passes null code and message to onLoadError.
                RequestStatus.ERROR -> onLoadError(data.error?.errCode, data.error?.errorMsg)
                else -> {}
            }
        }
    }

    /**
     * 操作点赞
     */
    fun postLike(
        type: Int,
        n_id: String,
        n_type: Int,
        n_title: String,
        n_cover_url: List<String>,
        action: Int,
        to_u_id: Int,
        callback: (isSuccess: Boolean, type: Int, errorMsg: String?) -> Unit) {
        val retrofitService = NewRetrofitHelper.getService(ApiService::class.java)
        val playLoad = RequestAction<AppResult<Any>, AppResult<Any>>().apply { api {
            // The cover URL list is serialized to one JSON string, so it travels as a single map
            // value.
            retrofitService.postLike(mutableMapOf("type" to type, "n_id" to n_id, "n_type" to n_type, "n_title" to n_title,
                "n_cover_url" to n_cover_url.toJsonStr(), "action" to action, "to_u_id" to to_u_id))
        } }
        viewModelScope.launch {
            sendRequestAsync(playLoad).apply {
                when(requestStatus){
                    RequestStatus.SUCCESS ->{
                        // The callback's type argument receives action, not the type parameter, in
                        // both branches.
                        callback(true, action, error?.errorMsg)
                    }
                    RequestStatus.ERROR ->{
                        callback(false, action, error?.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 关注
     */
    fun updateFollow(
        target_id: Int,
        type: Int,
        callback: (isSuccess: Boolean, type: Int, errorMsg: String?) -> Unit
    ) {
        val playLoad = RequestAction<AppResult<Any>, AppResult<Any>>().apply { api {
            apiService().attentionOperate(mutableMapOf("target_id" to target_id, "type" to type))
        } }
        viewModelScope.launch {
            sendRequestAsync(playLoad).apply {
                when(requestStatus){
                    RequestStatus.SUCCESS ->{
                        // As in postLike, the same type is echoed back on success and on error.
                        callback(true, type, error?.errorMsg)
                    }
                    RequestStatus.ERROR ->{
                        callback(false, type, error?.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }


    /** Runs the action's call and answers its outcome as a success or an error. */
    private suspend fun <T> sendRequestAsync(action: RequestAction<AppResult<T>, AppResult<T>>): ResultData<T> {
        // A null api or a call that returns null leaves result null, which falls through to the
        // error branch below.
        val result = try {
            action.api?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other thrown error is converted by ExceptionHandle and returned as an error
            // result.
            return ResultData.error(ExceptionHandle.handleException(e))
        }
        // A null result gives AppException(-100, null); an unsuccessful result keeps its own code
        // and message.
        return if (result != null && result.isResultSuccess()) ResultData.success(result.resultData)
        else ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
    }
}
