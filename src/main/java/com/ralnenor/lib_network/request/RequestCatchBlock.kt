/*
 * Passes any thrown error except NoCacheException to the owner's block as an error with code 0.
 */
package com.ralnenor.lib_network.request

import org.jaaksi.rxcache.exception.NoCacheException

internal class RequestCatchBlock(
    private val owner: SimpleCacheRequest
) {

    suspend fun handle(e: Throwable) {
        if (e !is NoCacheException) {
            owner.block.invoke(ResultData.error(AppException(0, e.message)))
        }
    }

}
