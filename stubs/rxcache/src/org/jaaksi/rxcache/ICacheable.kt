// Stand-in for RxCache (jaaksi, not the real library): decides whether a result may be cached.
package org.jaaksi.rxcache

interface ICacheable<T> {
    fun cacheable(data: T): Boolean
}
