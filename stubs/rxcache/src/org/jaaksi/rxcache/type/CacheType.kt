// Stand-in for RxCache (jaaksi, not the real library): a type token (subclass it) for reading a cached value back.
package org.jaaksi.rxcache.type

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class CacheType<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
