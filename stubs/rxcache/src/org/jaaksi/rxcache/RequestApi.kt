// Stand-in for RxCache (jaaksi, not the real library): caches the results of a request flow in memory for the
// process, keyed by cacheKey, so a cached value comes back as the very object (and type) that was stored.
package org.jaaksi.rxcache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.type.CacheType

class RequestApi<T>(private val source: Flow<T>) {
    private var strategy = CacheStrategy.CACHE_AND_REMOTE
    private var key: String = ""
    private var cacheable: ICacheable<T>? = null

    fun cacheStrategy(strategy: CacheStrategy) = apply { this.strategy = strategy }
    fun cacheKey(key: String) = apply { this.key = key }
    fun cacheable(cacheable: ICacheable<T>) = apply { this.cacheable = cacheable }

    /** Emits the cached value (when there is one), then the remote one, which is stored if cacheable. */
    @Suppress("UNUSED_PARAMETER")
    fun buildCacheWithCacheResult(type: CacheType<T>): Flow<CacheResult<T>> = flow {
        if (cache.containsKey(key)) {
            @Suppress("UNCHECKED_CAST")
            emit(CacheResult(cache[key] as T, true))
        }
        source.collect { value ->
            if (cacheable?.cacheable(value) != false) cache[key] = value
            emit(CacheResult(value, false))
        }
    }

    companion object {
        private val cache = java.util.Collections.synchronizedMap(HashMap<String, Any?>())

        /** Forgets every cached value (a new process). */
        fun clear() = cache.clear()
    }
}
