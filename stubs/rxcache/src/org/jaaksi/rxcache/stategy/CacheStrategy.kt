// Stand-in for RxCache (jaaksi, not the real library): the order of cache and remote.
package org.jaaksi.rxcache.stategy

enum class CacheStrategy { CACHE_AND_REMOTE }
