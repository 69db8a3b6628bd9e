// Stand-in for RxCache (jaaksi, not the real library): caches the results of a request flow on disk, as JSON
// files under the temp dir (the app's cache dir on Android), keyed by cacheKey.
package org.jaaksi.rxcache

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.jaaksi.rxcache.model.CacheResult
import org.jaaksi.rxcache.stategy.CacheStrategy
import org.jaaksi.rxcache.type.CacheType
import java.io.File

class RequestApi<T>(private val source: Flow<T>) {
    private var strategy = CacheStrategy.CACHE_AND_REMOTE
    private var key: String = ""
    private var cacheable: ICacheable<T>? = null

    fun cacheStrategy(strategy: CacheStrategy) = apply { this.strategy = strategy }
    fun cacheKey(key: String) = apply { this.key = key }
    fun cacheable(cacheable: ICacheable<T>) = apply { this.cacheable = cacheable }

    /** Emits the cached value (when there is one), then the remote one, which is stored if cacheable. */
    fun buildCacheWithCacheResult(type: CacheType<T>): Flow<CacheResult<T>> = flow {
        val file = File(dir, key.hashCode().toUInt().toString(16) + ".json")
        if (file.isFile) {
            @Suppress("UNCHECKED_CAST")
            val cached = gson.fromJson<Any>(file.readText(), type.type) as T
            emit(CacheResult(cached, true))
        }
        source.collect { value ->
            if (cacheable?.cacheable(value) != false) {
                file.parentFile?.mkdirs()
                file.writeText(gson.toJson(value))
            }
            emit(CacheResult(value, false))
        }
    }

    companion object {
        private val gson = Gson()
        var dir = File(System.getProperty("java.io.tmpdir"), "rxcache")
    }
}
