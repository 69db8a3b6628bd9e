/*
 * Runs the banner request through a cache layer set to cache-and-remote, then turns each emitted
 * value into a ResultData and routes it by status to onSuccess or onFail. The flow is built lazily
 * and runs on the IO dispatcher. Errors other than NoCacheException become error results with code
 * 0. A null payload becomes an error with code -100.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.LiveModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jaaksi.rxcache.RequestApi
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.stategy.CacheStrategy

/**
 * Loads the banner list, serving the cached copy first and then the remote one,
 * and hands the result to [onSuccess] or [onFail].
 */
class BannerListRequest(
    private val dsl: suspend () -> AppResult<List<LiveModel?>?>,
    private val cacheKey: String,
    private val onSuccess: (List<LiveModel?>) -> Unit,
    private val onFail: () -> Unit,
) {
    suspend fun execute() {
        // dsl is only called when the flow is collected at the collect call, not while the request
        // is being built.
        val requestFlow = RequestApi(flow { emit(dsl()) })
            .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
            .cacheKey(cacheKey)
            .cacheable(BannerCacheable())
            .buildCacheWithCacheResult(BannerCacheType())
            .flowOn(Dispatchers.IO)
            .catch { e ->
                // A missing cache entry is not reported as a failure
                if (e !is NoCacheException) {
                    ResultData.error<List<LiveModel>>(AppException(0, e.message)).let {
                        when (it.requestStatus) {
                            // When a SUCCESS result has null data, onSuccess gets an empty list,
                            // so it always receives a list.
                            RequestStatus.SUCCESS -> it.data?.let(onSuccess) ?: onSuccess(emptyList())
                            RequestStatus.ERROR -> onFail()
                            else -> {}
                        }
                    }
                }
            }
        // Collecting starts the request, and execute suspends until the cache and remote emissions
        // are finished.
        requestFlow.collect { cacheData ->
            cacheData.data?.let { appResult ->
                if (appResult.isResultSuccess) {
                    // isFromCache is stored in the result, but the callbacks only get the list, so
                    // cached and remote data reach onSuccess the same way.
                    ResultData.success(appResult.resultData, cacheData.isFromCache).let {
                        when (it.requestStatus) {
                            RequestStatus.SUCCESS -> it.data?.let(onSuccess) ?: onSuccess(emptyList())
                            RequestStatus.ERROR -> onFail()
                            else -> {}
                        }
                    }
                } else {
                    // A non-success AppResult keeps its own result code and message in the
                    // exception.
                    ResultData.error<List<LiveModel>>(AppException(appResult.resultCode, appResult.resultMessage)).let {
                        when (it.requestStatus) {
                            RequestStatus.SUCCESS -> it.data?.let(onSuccess) ?: onSuccess(emptyList())
                            RequestStatus.ERROR -> onFail()
                            else -> {}
                        }
                    }
                }
            } ?: kotlin.run {
                // A null cacheData payload is reported with code -100.
                ResultData.error<List<LiveModel>>(AppException(-100, null)).let {
                    when (it.requestStatus) {
                        RequestStatus.SUCCESS -> it.data?.let(onSuccess) ?: onSuccess(emptyList())
                        RequestStatus.ERROR -> onFail()
                        else -> {}
                    }
                }
            }
        }
    }
}
