/*
 * Runs a live-list request through an rxcache RequestApi and reports each outcome to a
 * LiveVideoViewModel. The suspend dsl is wrapped in a one-element flow and cached under cacheKey
 * with CACHE_AND_REMOTE. The upstream runs on the IO dispatcher, while collection stays on the
 * caller's context. Each collected CacheResult becomes a ResultData, which is sent by status to
 * onLoadListSuccess or onLoadError; exceptions pass through the same dispatch from catch.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.model.ResultList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jaaksi.rxcache.RequestApi
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.stategy.CacheStrategy

/**
 * 按 CACHE_AND_REMOTE 策略通过 [dsl] 请求直播列表，并把结果回调给 [model]。
 */
suspend fun loadLiveVideos(
    dsl: suspend () -> AppResult<ResultList<LiveModel>>,
    cacheKey: String,
    model: LiveVideoViewModel
) {
    RequestApi(flow<AppResult<ResultList<LiveModel>>> { emit(dsl()) })
        .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
        .cacheKey(cacheKey)
        .cacheable(SuccessResultCacheable())
        .buildCacheWithCacheResult(LiveResultCacheType())
        .flowOn(Dispatchers.IO)
        .catch { e ->
            if (e is NoCacheException) {
                // A missing cached copy is not treated as a failure and the model hears nothing
                // for it; every other exception is reported below.
                return@catch
            }
            // Code 0 marks a thrown exception, and its message becomes the error text.
            val result = ResultData.error<ResultList<LiveModel>>(AppException(0, e.message))
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> model.onLoadListSuccess(result.data?.list)
                RequestStatus.ERROR ->
                    model.onLoadError(result.error?.errCode, result.error?.errorMsg)
                else -> Unit
            }
        }.collect { cacheResult: CacheResult<AppResult<ResultList<LiveModel>>> ->
            val appResult = cacheResult.data
            // Both a missing CacheResult payload and an unsuccessful AppResult take the error
            // branch.
            if (appResult != null && appResult.isResultSuccess) {
                // isFromCache is carried along so consumers can tell cached data from a fresh
                // response.
                val result = ResultData.success(
                    appResult.resultData,
                    cacheResult.isFromCache
                )
                when (result.requestStatus) {
                    RequestStatus.SUCCESS -> model.onLoadListSuccess(result.data?.list)
                    RequestStatus.ERROR ->
                        model.onLoadError(result.error?.errCode, result.error?.errorMsg)
                    else -> Unit
                }
            } else {
                // With no payload at all, this falls back to code -100 and a null message;
                // otherwise the server's code and message are kept.
                val result = ResultData.error<ResultList<LiveModel>>(
                    AppException(
                        appResult?.resultCode ?: -100,
                        appResult?.resultMessage
                    )
                )
                when (result.requestStatus) {
                    RequestStatus.SUCCESS -> model.onLoadListSuccess(result.data?.list)
                    RequestStatus.ERROR ->
                        model.onLoadError(result.error?.errCode, result.error?.errorMsg)
                    else -> Unit
                }
            }
        }
}
