/*
 * Wraps any cached value as a successful ResultData flagged true, for use as a LiveData map
 * function.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

class PublishResultMapper : Function<Any?, ResultData<*>> {
    override fun apply(dataCache: Any?): ResultData<*> {
        return ResultData.success(dataCache, true)
    }
}
