// Stand-in for RxCache (jaaksi, not the real library): nothing was cached under the key.
package org.jaaksi.rxcache.exception

class NoCacheException : Exception("no cache")
