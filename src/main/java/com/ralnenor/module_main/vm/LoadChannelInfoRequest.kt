/*
 * Runs a channel-list request through the cache library with a cache-and-remote strategy and hands
 * each outcome to onResult, so the callback may fire once for cached data and again for the remote
 * reply. Each emitted AppResult becomes a ResultData: a success passes its list on, and an error
 * passes an empty list. A missing cache is skipped with no callback, and other thrown failures
 * become an error carrying code 0.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.lib_network.request.RequestCacheType
import com.ralnenor.lib_network.request.RequestCacheable
import com.ralnenor.module_main.model.ChannelItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jaaksi.rxcache.RequestApi
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.stategy.CacheStrategy

internal suspend fun loadChannelInfoRequest(
    dsl: suspend () -> AppResult<List<ChannelItem>>,
    cacheKey: String,
    onResult: (List<ChannelItem>?) -> Unit
): Unit {
    // dsl runs only when the flow is collected, and flowOn moves it and the cache work upstream
    // onto the IO dispatcher.
    RequestApi<AppResult<*>>(flow { emit(dsl()) })
      .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
      .cacheKey(cacheKey)
      .cacheable(RequestCacheable())
      .buildCacheWithCacheResult(RequestCacheType())
      .flowOn(Dispatchers.IO)
      .catch {
        // 没有缓存时不回调
        if (it is NoCacheException) return@catch
        val exception = AppException(0, it.message)
        val result = ResultData.error<List<ChannelItem>>(exception)
        when (result.requestStatus) {
          RequestStatus.SUCCESS -> onResult(result.data)
          RequestStatus.ERROR -> onResult(emptyList())
          else -> {}
        }
      }
      .collect {
        // Null data counts as failure and gets code -100 below, with a null message.
        val result = if (it.data?.isResultSuccess() == true) {
          ResultData.success(it.data!!.resultData as List<ChannelItem>?, it.isFromCache)
        }
        else {
          ResultData.error<List<ChannelItem>>(AppException(it.data?.resultCode ?: -100,
            it.data?.resultMessage))
        }
        when (result.requestStatus) {
          RequestStatus.SUCCESS -> onResult(result.data)
          RequestStatus.ERROR -> onResult(emptyList())
          else -> {}
        }
      }
}
