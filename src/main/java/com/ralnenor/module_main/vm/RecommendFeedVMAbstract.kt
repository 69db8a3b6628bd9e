/*
 * Loads pages of the recommended news feed through rxcache with the CACHE_AND_REMOTE strategy,
 * under a cache key per subclass and page. load wraps the given request in a flow and turns each
 * emitted AppResult into a ResultData. Successes go to handleData, which posts only that page's
 * items to newsLiveData, and failures go to onLoadError. The page counter, hasLoadMore and the
 * last request_time persist across calls, and a refresh resets the first two before the cache key
 * is built.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.HomeNewsBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import org.jaaksi.rxcache.ICacheable
import org.jaaksi.rxcache.RequestApi
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.type.CacheType

/**
 * 推荐信息流基类 ViewModel
 *
 * 封装了推荐新闻列表的数据加载、缓存、分页逻辑。
 *
 * 不处理 UI 状态（loading 隐藏、错误展示），由子类决定。
 */
abstract class RecommendFeedVM : ViewModel() {

    abstract fun getApiService(): IHomeService

    /**
     * Observers receive each loaded page's items, not the list accumulated so far.
     */
    abstract val newsLiveData: MutableLiveData<List<HomeNewsBean>>

    /**
     * Index of the next page to request. It advances only after a remote (not cached) success, so
     * a cached copy and the remote answer of one page count once.
     */
    private var mPage = 0
    var hasLoadMore = true
    private var requestTime: String? = null

    fun load(dsl: suspend () -> AppResult<AppListResult<HomeNewsBean>>, isRefresh: Boolean) {
        if (isRefresh) {
            mPage = 0
            hasLoadMore = true
        }
        // The key is built before launching, so it captures the page at call time. For example, a
        // refresh in a subclass named HomeVM gives "HomeVM_0", and the next load after a remote
        // success gives "HomeVM_1".
        val cacheKey = "${this::class.java.simpleName}_" + mPage

        viewModelScope.launch {
            RequestApi(flow {
                emit(dsl.invoke())
            })
                .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
                .cacheKey(cacheKey)
                .cacheable(object : ICacheable<AppResult<AppListResult<HomeNewsBean>>> {
                    // Only results the server marked successful are written to the cache, so an
                    // error answer never replaces a stored page.
                    override fun cacheable(data: AppResult<AppListResult<HomeNewsBean>>): Boolean {
                        return data.isResultSuccess()
                    }
                })
                .buildCacheWithCacheResult(object : CacheType<AppResult<AppListResult<HomeNewsBean>>>() {})
                .flowOn(Dispatchers.IO)

                .catch {
                    // A missing cache entry is not reported to the caller; the remote result still
                    // arrives through collect.
                    if (it is NoCacheException) {
                        return@catch
                    }

                    // Any other exception becomes an error result with code 0 and the exception's
                    // message.
                    val requestResult = ResultData.error<AppListResult<HomeNewsBean>>(AppException(errCode = 0, message = it.message))
                    when (requestResult.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            requestTime = requestResult.data?.request_time
                            handleData(requestResult.data?.returnData)

                            val result = ArrayList<String>()
                            requestResult.data?.returnData?.forEach {
                                result.add(it.n_id)
                            }
                        }

                        RequestStatus.ERROR -> {
                            onLoadError(requestResult.error?.errCode, requestResult.error?.errorMsg)
                        }
                        else -> {}
                    }
                }

                .collect {
                    // A null body becomes an error with code -100, while a body with a failing
                    // result code keeps the server's code and message.
                    val result: ResultData<AppListResult<HomeNewsBean>> = it.data?.let { appResult ->
                        if (appResult.isResultSuccess()) {
                            ResultData.success(appResult.resultData, it.isFromCache)
                        } else {
                            ResultData.error(AppException(errCode = appResult.resultCode, message = appResult.resultMessage))
                        }
                    } ?: ResultData.error(AppException(errCode = -100, message = it.data?.resultMessage))

                    when (result.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            requestTime = result.data?.request_time
                            handleData(result.data?.returnData)
                            // Worked example: a cached page 0 and then the remote page 0 both
                            // reach handleData with mPage 0, and only the remote one moves mPage
                            // to 1.
                            if (!it.isFromCache) {
                                mPage++
                            }

                            val ids = ArrayList<String>()
                            result.data?.returnData?.forEach { data ->
                                ids.add(data.n_id)
                            }
                        }

                        RequestStatus.ERROR -> {
                            onLoadError(result.error?.errCode, result.error?.errorMsg)
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * 处理返回的数据，去重并触发更新
     */
    private fun handleData(data: List<HomeNewsBean>?) {
        // An empty or null page ends paging. On the first page it is still posted, so observers
        // can clear their list; an empty later page posts nothing.
        if (data.isNullOrEmpty()) {
            hasLoadMore = false
            if (mPage == 0) {
                newsLiveData.value = data
            }
        } else {
            hasLoadMore = true
            val addData = ArrayList<HomeNewsBean>()
            // Items NewsManager already reports are dropped, except on the first page, where every
            // item is posted.
            data.forEach {
                // 去重
                if (!NewsManager.hasRecommendNews(it.n_id) || mPage == 0) {
                    addData.add(it)
                }
            }
            newsLiveData.value = addData
        }
    }

    /**
     * 加载错误回调，子类覆写以处理各自的 UI 状态
     */
    protected abstract fun onLoadError(errCode: Int?, errMsg: String?)

    /**
     * The request_time of the latest successful page, whether cached or remote; null until one
     * arrives.
     */
    fun getRequestTime(): String? {
        return requestTime
    }

}
