package com.ralnenor.lib_network.request

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.jaaksi.rxcache.ICacheable
import org.jaaksi.rxcache.RequestApi
import org.jaaksi.rxcache.exception.NoCacheException
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.type.CacheType

/**
 * Cache-then-remote: block may run twice, first with cached data and then with the remote result.
 */
suspend inline fun <T> simpleCacheRequestBlock(
    crossinline dsl: suspend () -> AppResult<T>?,
    cacheKey: String,
    crossinline block: (ResultData<T>) -> Unit
) {
    RequestApi(flow { emit(dsl()) })
        .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
        .cacheKey(cacheKey)
        .cacheable(object : ICacheable<AppResult<T>?> {
            // Only successful results are written to cache, so a failed response never replaces
            // good cached data.
            override fun cacheable(data: AppResult<T>?): Boolean = data?.isResultSuccess() == true
        })
        .buildCacheWithCacheResult(object : CacheType<AppResult<T>?>() {})
        .flowOn(Dispatchers.IO)
        .catch {
            // Having no cache is not reported as an error; other failures reach block with code 0.
            if (it !is NoCacheException) block(ResultData.error(AppException(0, it.message)))
        }
        .collect {
            val result = it.data
            if (result != null && result.isResultSuccess()) {
                block(ResultData.success(result.resultData, it.isFromCache))
            } else block(ResultData.error(AppException(result?.resultCode ?: -100,
                result?.resultMessage)))
        }
}
