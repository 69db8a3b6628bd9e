/*
 * Binds the rxcache CacheType to AppResult bodies of any payload type.
 */
package com.ralnenor.lib_network.request

import com.ralnenor.lib_network.base.AppResult
import org.jaaksi.rxcache.type.CacheType

internal class RequestCacheType : CacheType<AppResult<*>>()
