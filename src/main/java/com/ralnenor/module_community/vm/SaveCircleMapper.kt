/*
 * Wraps any cached input as a success `ResultData`, for use with `Transformations.map`.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object SaveCircleMapper : Function<Any?, ResultData<Any?>> {
    /**
     * The input passes through unchanged as the data; the `true` flag is fixed for every call.
     */
    override fun apply(input: Any?): ResultData<Any?> {
        return ResultData.success(input, true)
    }
}
