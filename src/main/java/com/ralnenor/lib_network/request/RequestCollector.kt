/*
 * Converts each cache result from the flow into a success or error result for the owner's block.
 */
package com.ralnenor.lib_network.request

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.flow.FlowCollector
import org.jaaksi.rxcache.model.CacheResult

internal class RequestCollector(
    private val owner: SimpleCacheRequest
) : FlowCollector<CacheResult<AppResult<*>>> {

    override suspend fun emit(value: CacheResult<AppResult<*>>) {
        val body = value.data
        if (body != null && body.isResultSuccess()) {
            owner.block.invoke(ResultData.success(body.resultData, value.isFromCache))
        } else {
            // A null body yields code -100 and a null message.
            owner.block.invoke(ResultData.error(AppException(body?.resultCode ?: -100, body?.resultMessage)))
        }
    }
}
