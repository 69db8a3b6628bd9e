/*
 * Rxcache stores an AppResult only when isResultSuccess is true, so failed responses are not
 * cached.
 */
package com.ralnenor.lib_network.request

import com.ralnenor.lib_network.base.AppResult
import org.jaaksi.rxcache.ICacheable

internal class RequestCacheable : ICacheable<AppResult<*>> {

    override fun cacheable(data: AppResult<*>): Boolean {
        return data.isResultSuccess()
    }

}
