/*
 * A stateless singleton that wraps any value, null included, in a success ResultData.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

object PostDeleteResultMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(input: Any?): ResultData<Any?> {
        // No input yields a failure result here.
        return ResultData.success(input, true)
    }
}
