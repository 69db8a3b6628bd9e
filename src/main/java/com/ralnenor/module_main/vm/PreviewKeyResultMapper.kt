/*
 * Turns any cached value, even null, into a successful ResultData, passing true as its second
 * argument.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object PreviewKeyResultMapper : Function<Any?, ResultData<*>?> {
    override fun apply(cacheData: Any?): ResultData<*> {
        return ResultData.success(cacheData, true)
    }
}
