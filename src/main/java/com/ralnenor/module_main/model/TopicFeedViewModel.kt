/*
 * Loads one page of topic news items for a feed list and reports each stage of the load to the
 * list as start, success, error and complete results. A refresh with no search parameters builds a
 * cache key and runs the request through RxCache with a cache-then-remote strategy, so the list
 * can get a cached page and then a fresh one. Any other load calls the API directly inside
 * viewModelScope and maps the response code to success or error. Paging state (pageNumber,
 * pageSize, isRefresh) comes from BaseFeedVM, and setData marks each bound item as a big-image
 * topic.
 */
package com.ralnenor.module_main.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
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
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.cache.topicFeedCacheKey
import com.ralnenor.module_main.vm.BaseFeedVM
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.shouheng.utils.stability.L
import org.jaaksi.rxcache.ICacheable
import org.jaaksi.rxcache.RequestApi
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.type.CacheType

class TopicFeedViewModel(application: Application) : BaseFeedVM(application) {

    /**
     * When present, params[0] is sent as a "title" filter, and it also turns caching off, because
     * a key is only built for an unfiltered refresh. For example, a refresh with no params takes
     * the RxCache path, while load("x") takes the direct path with title=x.
     */
    override fun load(vararg params: Any?) {
        // 判断是否进行数据缓存
        val cacheKey = if (isRefresh && params.isEmpty()) {
            topicFeedCacheKey(*params)
        } else {
            null
        }
        // 把请求状态分发给列表
        val onResult: (ResultData<AppListResult<HomeNewsBean>>) -> Unit = { data ->
            when (data.requestStatus) {
                // Only the returnData list is handed on, so a missing body reaches handleData as
                // null.
                RequestStatus.SUCCESS -> handleData(data.data?.returnData)
                // Both the code and the message may be null when the result carries no error.
                RequestStatus.ERROR -> onLoadError(data.error?.errCode, data.error?.errorMsg)
                else -> {
                }
            }
        }
        // A null or empty key selects the direct network path.
        if (cacheKey.isNullOrEmpty()) {
            /**
             * 网络获取数据
             */
            val request = RequestAction<AppResult<AppListResult<HomeNewsBean>>, AppResult<AppListResult<HomeNewsBean>>>().apply {
                api {
                    // The map is built each time the api lambda runs, so it uses the page number
                    // current at that moment.
                    apiService().getTopics(mutableMapOf<String, Any>("page" to pageNumber, "size" to pageSize).also {
                        if (params.isNotEmpty()) {
                            // A null first parameter throws NullPointerException when the request
                            // runs.
                            it["title"] = params[0]!!
                        }
                    })
                }
            }
            viewModelScope.launch {
                // If a load-cache hook is set and yields a value, that value is reported as a
                // cached success and the network call is skipped.
                request.mLoadCache?.invoke()?.let { cache ->
                    val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                    if (cacheResult.value != null) {
                        onResult(cacheResult.value!!)
                        return@launch
                    }
                }
                // Start is sent before the call so the list can show its loading state.
                onResult(ResultData.start())
                // Exceptions thrown by the API call, other than cancellation, are turned into an
                // error response, so they reach ERROR.
                val response = try {
                    ApiResponse.create(request.api?.invoke())
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that cancelling viewModelScope still stops the
                    // coroutine.
                    throw e
                } catch (e: Throwable) {
                    // handleException turns the throwable into an app exception, which create
                    // wraps as an error response.
                    ApiResponse.create(ExceptionHandle.handleException(e))
                }
                val result = when (response) {
                    is ApiEmptyResponse -> null
                    is ApiSuccessResponse -> {
                        val transformed = request.transformer?.invoke(response.body)
                        if (transformed != null) {
                            // The save hook runs on the IO dispatcher before the code check, so it
                            // gets every non-null transformed result.
                            request.mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) {
                                    saveCache(transformed)
                                }
                            }
                        }
                        when {
                            // Code 0 is a fresh success, flagged as not from cache.
                            transformed != null && transformed.code == 0 ->
                                onResult(ResultData.success(transformed.resultData, false))
                            // Codes -1 and 488888888 both report code -1 with the server message.
                            // Any other case uses resultCode, or -100 when there is no transformed
                            // result.
                            transformed != null && (transformed.code == -1 || transformed.code == 488888888) ->
                                onResult(ResultData.error(AppException(-1, transformed.resultMessage)))
                            else ->
                                onResult(
                                    ResultData.error(
                                        AppException(transformed?.resultCode ?: -100, transformed?.resultMessage)
                                    )
                                )
                        }
                        transformed
                    }
                    is ApiErrorResponse -> {
                        L.e("\u51fa\u9519\u6570\u636e", response.toString())
                        onResult(ResultData.error(response.exception))
                        null
                    }
                }
                // Complete is sent after every response, carrying the page data or null for empty
                // and error responses.
                onResult(ResultData.complete(result?.resultData))
            }
        } else {
            /**
             * RxCache 得到一个 Flow：先读缓存再请求网络
             */
            val request = RequestAction<AppResult<AppListResult<HomeNewsBean>>, AppResult<AppListResult<HomeNewsBean>>>().apply {
                api {
                    apiService().getTopics(
                        mutableMapOf<String, Any>(
                            "page" to pageNumber,
                            "size" to pageSize
                        ).also {
                            if (params.isNotEmpty()) {
                                it["title"] = params[0]!!
                            }
                        })
                }
            }
            // With no api set, nothing is sent, not even start.
            request.api?.let { api ->
                onResult(ResultData.start())
                viewModelScope.launch {
                    // The flow emits a single API result. With CACHE_AND_REMOTE, collect can run
                    // twice: first for the cached copy, then for the remote one.
                    RequestApi(flow { emit(api()) })
                        .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
                        .cacheKey(cacheKey)
                        .cacheable(object : ICacheable<AppResult<AppListResult<HomeNewsBean>>> {
                            // Only successful results are written to the cache.
                            override fun cacheable(data: AppResult<AppListResult<HomeNewsBean>>): Boolean =
                                data.isResultSuccess()
                        })
                        .buildCacheWithCacheResult(object : CacheType<AppResult<AppListResult<HomeNewsBean>>>() {})
                        .flowOn(Dispatchers.IO)
                        .catch { e ->
                            // 没有缓存不算出错
                            if (e !is NoCacheException) {
                                // Other exceptions are reported with code 0 and the exception's
                                // message.
                                onResult(ResultData.error(AppException(0, e.message)))
                            }
                        }
                        .collect { result ->
                            val data = result.data
                            if (data != null && data.isResultSuccess()) {
                                // isFromCache lets the list tell a cached page from a fresh one.
                                onResult(ResultData.success(data.resultData, result.isFromCache))
                            } else {
                                onResult(
                                    ResultData.error(
                                        AppException(data?.resultCode ?: -100, data?.resultMessage)
                                    )
                                )
                            }
                        }
                }
            }
        }
    }

    override fun setData(model: HomeNewsBean, vararg params: Any?) {
        super.setData(model, *params)
        // The type is set after super so it takes precedence over anything the base class assigns.
        model.app_news_type = HomeNewsType.BigImageTopic
    }
}
