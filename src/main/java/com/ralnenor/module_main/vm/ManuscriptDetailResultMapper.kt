/*
 * Wraps any cached value, null included, in a successful ResultData, passing true as the second
 * argument.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object ManuscriptDetailResultMapper : Function<Any?, ResultData<*>?> {
    override fun apply(cacheData: Any?): ResultData<*> {
        return ResultData.success(cacheData, true)
    }
}
