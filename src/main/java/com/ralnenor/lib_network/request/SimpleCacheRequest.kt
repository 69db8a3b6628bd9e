/*
 * Runs a suspend request through RequestApi with the CACHE_AND_REMOTE strategy and reports each
 * value to a callback as ResultData. The inline function and SimpleCacheRequest follow the same
 * path: a one-element flow, cacheable only on success, upstream moved to Dispatchers.IO, then each
 * CacheResult mapped to success (carrying isFromCache) or error. So the callback can receive a
 * cached result and then a remote one. A NoCacheException is dropped, so a missing cache entry
 * reports nothing; any other upstream failure becomes an error with code 0.
 */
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

suspend inline fun <T> simpleCacheRequestBlock(
    crossinline dsl: suspend () -> AppResult<T>?,
    cacheKey: String,
    crossinline block: (ResultData<T>) -> Unit
) {
    RequestApi(flow { emit(dsl()) })
        .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
        .cacheKey(cacheKey)
        .cacheable(object : ICacheable<AppResult<T>?> {
            // A null result gives null == true, which is false, so neither null nor failed results
            // are stored.
            override fun cacheable(data: AppResult<T>?): Boolean = data?.isResultSuccess() == true
        })
        .buildCacheWithCacheResult(object : CacheType<AppResult<T>?>() {})
        .flowOn(Dispatchers.IO)
        .catch {
            // Flow.catch only sees upstream exceptions; anything thrown by block inside collect is
            // not caught here.
            if (it !is NoCacheException) block(ResultData.error(AppException(0, it.message)))
        }
        .collect {
            val result = it.data
            // A null result, or one that is not a success, becomes an error with code -100 and the
            // result's message, which may be null.
            if (result != null && result.isResultSuccess()) {
                block(ResultData.success(result.resultData, it.isFromCache))
            } else block(ResultData.error(AppException(result?.resultCode ?: -100,
                result?.resultMessage)))
        }
}

/**
 * flow请求体
 * @param cacheKey 缓存key
 * @param dsl 请求发起点
 * @param block 请求结果点
 */
internal class SimpleCacheRequest(
    val dsl: suspend () -> AppResult<*>,
    private val cacheKey: String,
    val block: ResultData<Any?>.() -> Unit
) {

    /**
     * 先读缓存再请求远端，并将结果回调给 block
     */
    suspend fun run() {
        RequestApi(
            flow {
                // Here dsl's type does not allow null, unlike the inline version, but the result
                // is still null-checked when collected.
                emit(dsl.invoke())
            }
        )
            .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
            .cacheKey(cacheKey)
            .cacheable(object : ICacheable<AppResult<*>> {
                override fun cacheable(data: AppResult<*>): Boolean {
                    return data.isResultSuccess()
                }
            })
            .buildCacheWithCacheResult(object : CacheType<AppResult<*>>() {})
            .flowOn(Dispatchers.IO)
            .catch { e ->
                if (e !is NoCacheException) {
                    block.invoke(ResultData.error(AppException(0, e.message)))
                }
            }.collect {
                val body = it.data
                if (body != null && body.isResultSuccess()) {
                    block.invoke(ResultData.success(body.resultData, it.isFromCache))
                } else {
                    block.invoke(ResultData.error(AppException(body?.resultCode ?: -100, body?.resultMessage)))
                }
            }
    }
}
