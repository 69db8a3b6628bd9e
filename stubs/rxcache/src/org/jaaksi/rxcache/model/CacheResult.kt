// Stand-in for RxCache (jaaksi, not the real library): a value and whether it came from the cache.
package org.jaaksi.rxcache.model

class CacheResult<T>(val data: T?, val isFromCache: Boolean)
