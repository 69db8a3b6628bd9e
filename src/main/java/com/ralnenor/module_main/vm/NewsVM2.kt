/*
 * Loads a paged news feed and sends every result to the base feed class's handleData or
 * onLoadError. load picks the first-page path when pageNumber is 1 and the next-page path
 * otherwise. The first page joins a card box request with the first-page news request, puts top
 * and banner cards in front, records their indices in noDividerPos and merges the cards into the
 * list through computeToList. With no cache key the request runs through executeRequest; with a
 * key it runs through an RxCache flow that can emit both a cached and a remote result. Later pages
 * always run through executeRequest with getHomeNews2.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_base.ext.tryToInt
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.computeToList
import com.ralnenor.module_main.net.ApiService
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.cache.newsFeedCacheKey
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

/**
 * Paging starts at page 1 with 10 items per page, and pageNumber == 1 is what sends load to
 * getFirstDatas.
 */
@ListViewModelConfiguration(defaultPageSize = 10, defaultPageNumber = 1)
class NewsVM2(application: Application) : BaseFeedVM(application) {

    /**
     * Rebuilt on each first-page load to hold the indices 0 until topList.size, then passed to
     * computeToList along with the card data.
     */
    var noDividerPos = arrayListOf<Int>()// 需要特殊分割线的下标

    override fun checkMainType(model: HomeNewsBean): Boolean {
        return getCardType(model)
    }

    /**
     * Used for getHomeNews2 and getHomeNewsFirst, while the card box request goes through
     * apiService() instead.
     */
    var apiService = NewRetrofitHelper.getService(ApiService::class.java)

    /**
     * The api lambda reads pageNumber and pageSize when executeRequest invokes it inside the
     * launched coroutine, not when the lambda is built.
     */
    fun getNewsDatas() {
        val data = RequestAction<AppResult<ArrayList<HomeNewsBean>>, AppResult<ArrayList<HomeNewsBean>>>()
        data.api {
            apiService.getHomeNews2(pageNumber, pageSize)
        }
        viewModelScope.launch {
            executeRequest(data)
        }
    }

    // 执行请求，并把各阶段的结果分发给列表
    private suspend fun executeRequest(action: RequestAction<AppResult<ArrayList<HomeNewsBean>>, AppResult<ArrayList<HomeNewsBean>>>) {
        // When the action supplies mLoadCache, a null LiveData value throws at the !!, and the
        // cached resultData is wrapped as a success flagged as coming from the cache.
        action.mLoadCache?.invoke()?.let { cacheLiveData ->
            val cacheResult = Transformations.map(MutableLiveData(cacheLiveData.value!!.resultData)) {
                ResultData.success(it, true)
            }
            // If the mapped value is available, it is dispatched and the method returns, so no
            // start, network call or complete follows.
            if (cacheResult.value != null) {
                handleResultData(cacheResult.value!!)
                return
            }
        }
        // The start stage goes through handleResultData like every other stage, so only its status
        // decides whether the list reacts.
        handleResultData(ResultData.start())
        // Any exception from the api lambda other than cancellation, including one thrown inside
        // getFirstDatas, is turned into an ApiResponse through ExceptionHandle, so it ends up in
        // the ApiErrorResponse branch.
        val response: ApiResponse<AppResult<ArrayList<HomeNewsBean>>> = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: Throwable) {
            // Cancellation is rethrown so that clearing the ViewModel stops the coroutine instead
            // of being reported as a load error.
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        // Stays null for an empty response, an error response or a null transform, and complete
        // then carries null data.
        var result: AppResult<ArrayList<HomeNewsBean>>? = null
        when (response) {
            is ApiEmptyResponse -> {
            }
            is ApiSuccessResponse -> {
                // The body passes through action.transformer. With no transformer, transformed is
                // null and the checks below fall to the last branch, which reports
                // AppException(-100, null).
                val transformed = action.transformer?.invoke(response.body)
                result = transformed
                if (transformed != null) {
                    // Any non-null transform is saved by mSaveCache on the IO dispatcher before
                    // its code is checked, so a result with an error code is also passed to the
                    // cache.
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) {
                            saveCache(transformed)
                        }
                    }
                }
                // Code 0 is the only success, and its data is dispatched with fromCache set to
                // false.
                if (transformed != null && transformed.code == 0) {
                    handleResultData(ResultData.success(transformed.resultData, false))
                } else if (transformed?.code == -1 || transformed?.code == 488888888) {
                    handleResultData(ResultData.error(AppException(-1, transformed?.resultMessage)))
                } else {
                    handleResultData(
                        ResultData.error(
                            AppException(transformed?.resultCode ?: -100, transformed?.resultMessage)
                        )
                    )
                }
            }
            is ApiErrorResponse -> {
                // Logs the error response, then reports the exception it carries, which for thrown
                // errors is the one built by ExceptionHandle.
                L.e("出错数据", response.toString())
                handleResultData(ResultData.error(response.exception))
            }
        }
        // complete is sent after every network outcome, carrying the transformed list or null.
        handleResultData(ResultData.complete(result?.resultData))
    }

    /**
     * SUCCESS goes to handleData, ERROR goes to onLoadError with the code and message, and every
     * other status is dropped.
     */
    private fun handleResultData(resultData: ResultData<ArrayList<HomeNewsBean>>) {
        when (resultData.requestStatus) {
            RequestStatus.SUCCESS -> handleData(resultData.data)
            RequestStatus.ERROR -> onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
            else -> {
            }
        }
    }

    /**
     * On the first page, load needs at least one argument. params[0] becomes the id through
     * toString, so a null argument becomes the text "null". Later pages ignore params.
     */
    override fun load(vararg params: Any?) {
        if (pageNumber == 1) {
            getFirstDatas(params[0].toString())
        } else {
            getNewsDatas()
        }
    }

    /**
     * Holds the last non-empty first-page list, and a refresh that returns an empty list merges
     * its cards into this list instead.
     */
    var refreshListData: ArrayList<HomeNewsBean>? = null

    fun getFirstDatas(id: String) {
        // A null or empty key selects the uncached path through executeRequest, and any other key
        // selects the RxCache path below.
        val cacheKey = newsFeedCacheKey(id)
        if (cacheKey.isNullOrEmpty()) {
            val action = RequestAction<AppResult<ArrayList<HomeNewsBean>>, AppResult<ArrayList<HomeNewsBean>>>().apply {
                api {
                    // Both requests run one after the other inside the api lambda, so if either
                    // one throws, the whole first page fails.
                    val cardBox = apiService().getCardBox(id.tryToInt()).data
                    val homeNewsResult = apiService.getHomeNewsFirst(pageSize)
                    val homeNewsFirst = homeNewsResult.data
                    // A null list becomes a new empty list, so top and banner cards can still be
                    // put in front of it.
                    val majorList = homeNewsFirst.list ?: arrayListOf()
                    val topList = arrayListOf<HomeNewsBean>()
                    // top is kept only when its top_list has items, and banner only when its
                    // banner_list has items, so topList holds 0, 1 or 2 cards with top first.
                    homeNewsFirst.let { models ->
                        models.top?.let { top ->
                            if (top.top_list.isNullOrEmpty()) {
                            } else {
                                //top添加一个
                                topList.add(top)
                                top.top_list?.take(2)?.size
                            }
                        }
                        models.banner?.let { banner ->
                            if(banner?.banner_list.isNullOrEmpty()){
                                //不展示
                            }else {
                                topList.add(banner)
                            }
                        }
                    }
                    // Top and banner cards are placed at the front of the list in that order.
                    // Their indices 0 until topList.size are added to noDividerPos, which is
                    // cleared first so each first-page load rebuilds it.
                    if(topList.isNotEmpty())  majorList.addAll(0,topList)
                    noDividerPos.clear()
                    for (index in 0 until topList.size){
                        noDividerPos.add(index)
                    }

                    // 将卡片数据合并到列表中
                    var refreshListDataTemp = majorList
                    // Cards are merged only when the card box has data. Example: on a refresh that
                    // returns no items and no top or banner, refreshListDataTemp becomes the
                    // previous refreshListData, so the cards are merged into that earlier list and
                    // it is returned.
                    cardBox.data?.let {
                        if (it.isNotEmpty()) {
                            refreshListDataTemp = if(isRefresh) {
                                if(majorList.isNullOrEmpty()){refreshListData?:majorList} else {majorList}
                            } else {majorList}
                            computeToList(it, refreshListDataTemp, noDividerPos, topList.size)
                        }
                    }
                    // Only a non-empty list replaces refreshListData, so an empty refresh keeps
                    // the earlier list for the next fallback.
                    if(majorList.isNotEmpty()){
                        refreshListData = majorList
                    }
                    /**end*/
                    AppResult(
                        homeNewsResult.code,
                        homeNewsResult.time,
                        refreshListDataTemp,
                        homeNewsResult.msg,
                        homeNewsResult.msg
                    )
                }
            }
            viewModelScope.launch {
                executeRequest(action)
            }
        } else {
            // Builds the same request as the uncached branch but keeps only its api lambda. That
            // lambda is called straight from the cache flow, so mLoadCache, transformer and
            // ExceptionHandle are not used on this path.
            val api = RequestAction<AppResult<ArrayList<HomeNewsBean>>, AppResult<ArrayList<HomeNewsBean>>>().apply {
                api {
                    val cardBox = apiService().getCardBox(id.tryToInt()).data
                    val homeNewsResult = apiService.getHomeNewsFirst(pageSize)
                    val homeNewsFirst = homeNewsResult.data
                    val majorList = homeNewsFirst.list ?: arrayListOf()
                    val topList = arrayListOf<HomeNewsBean>()
                    homeNewsFirst.let { models ->
                        models.top?.let { top ->
                            if (top.top_list.isNullOrEmpty()) {
                            } else {
                                //top添加一个
                                topList.add(top)
                                top.top_list?.take(2)?.size
                            }
                        }
                        models.banner?.let { banner ->
                            if(banner?.banner_list.isNullOrEmpty()){
                                //不展示
                            }else {
                                topList.add(banner)
                            }
                        }
                    }
                    if(topList.isNotEmpty())  majorList.addAll(0,topList)
                    noDividerPos.clear()
                    for (index in 0 until topList.size){
                        noDividerPos.add(index)
                    }

                    // 将卡片数据合并到列表中
                    var refreshListDataTemp = majorList
                    cardBox.data?.let {
                        if (it.isNotEmpty()) {
                            refreshListDataTemp = if(isRefresh) {
                                if(majorList.isNullOrEmpty()){refreshListData?:majorList} else {majorList}
                            } else {majorList}
                            computeToList(it, refreshListDataTemp, noDividerPos, topList.size)
                        }
                    }
                    if(majorList.isNotEmpty()){
                        refreshListData = majorList
                    }
                    /**end*/
                    AppResult(
                        homeNewsResult.code,
                        homeNewsResult.time,
                        refreshListDataTemp,
                        homeNewsResult.msg,
                        homeNewsResult.msg
                    )
                }
            }.api
            if (api != null) {
                handleResultData(ResultData.start())
                viewModelScope.launch {
                    // Under CACHE_AND_REMOTE the flow can emit a cached result and then the remote
                    // one, and collect dispatches each of them.
                    RequestApi(flow<AppResult<ArrayList<HomeNewsBean>>> {
                        emit(api())
                    }).cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
                        .cacheKey(cacheKey)
                        .cacheable(object : ICacheable<AppResult<ArrayList<HomeNewsBean>>> {
                            // Only results whose isResultSuccess is true are marked cacheable
                            // under cacheKey, so failed responses are not stored over the cached
                            // feed.
                            override fun cacheable(data: AppResult<ArrayList<HomeNewsBean>>): Boolean {
                                return data.isResultSuccess
                            }
                        })
                        .buildCacheWithCacheResult(object : CacheType<AppResult<ArrayList<HomeNewsBean>>>() {})
                        .flowOn(Dispatchers.IO)
                        .catch { throwable ->
                            if (throwable !is NoCacheException) {
                                // Anything thrown by api() on this path ends up here. It is
                                // reported with errCode 0 and the throwable's message, while
                                // NoCacheException is ignored.
                                ResultData.error<ArrayList<HomeNewsBean>>(
                                    AppException(
                                        0,
                                        throwable.message
                                    )
                                ).let {
                                    when (it.requestStatus) {
                                        RequestStatus.SUCCESS -> handleData(it.data)
                                        RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                                        else -> {
                                        }
                                    }
                                }
                            }
                        }.collect {
                            // An emission is a success only if its data is non-null and
                            // isResultSuccess holds. Anything else is reported with resultCode, or
                            // -100 when that is null.
                            it.data.let { homeAppResult ->
                                if (homeAppResult != null && homeAppResult.isResultSuccess)
                                    ResultData.success(homeAppResult.resultData, it.isFromCache)
                                else ResultData.error<ArrayList<HomeNewsBean>>(
                                    AppException(
                                        homeAppResult?.resultCode
                                            ?: -100, homeAppResult?.resultMessage
                                    )
                                )
                            }.let {
                                // Dispatches the same way handleResultData does: SUCCESS goes to
                                // handleData, ERROR to onLoadError, and other statuses are
                                // dropped.
                                when (it.requestStatus) {
                                    RequestStatus.SUCCESS -> handleData(it.data)
                                    RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                                    else -> {
                                    }
                                }
                            }
                        }
                }
            }
        }
    }
}
