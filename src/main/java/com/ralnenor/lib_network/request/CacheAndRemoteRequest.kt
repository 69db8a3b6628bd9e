/*
 * Lets a request object be invoked as a suspend function of a CoroutineScope, running its block
 * through an RxCache RequestApi keyed by cacheKey.
 */
package com.ralnenor.lib_network.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.jaaksi.rxcache.RequestApi
import org.jaaksi.rxcache.stategy.CacheStrategy

/**
 * Runs the request through the cache: cached data first, then the remote result, on the IO dispatcher.
 */
class CacheAndRemoteRequest(
        internal val dsl: Function1<*, *>,
        internal val cacheKey: String,
        internal val block: Function1<*, *>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the upstream, including the cache step, to IO, while catch and collect
        // stay on the caller's context; catch sees only upstream exceptions, so a failure inside
        // RequestCollector does not reach RequestCatchBlock.
        RequestApi(
                flow(
                        RequestFlowBlock(this)
                )
        )
                .cacheStrategy(CacheStrategy.CACHE_AND_REMOTE)
                .cacheKey(cacheKey)
                .cacheable(RequestCacheable())
                .buildCacheWithCacheResult(RequestCacheType())
                .flowOn(Dispatchers.IO)
                .catch(RequestCatchBlock(this))
                .collect(RequestCollector(this))
    }
}
