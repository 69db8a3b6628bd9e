/*
 * Wraps any input as a successful ResultData with its flag set to true, as simpleRequestData does
 * for cached entries.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object ResultDataMapper : Function<Any?, ResultData<Any>?> {
    override fun apply(input: Any?): ResultData<Any> {
        return ResultData.success(input, true)
    }
}
