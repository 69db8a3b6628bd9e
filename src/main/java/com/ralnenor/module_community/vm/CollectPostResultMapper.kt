/*
 * Maps any input, null included, to a success ResultData whose second argument is true.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

internal object CollectPostResultMapper : Function<Any?, ResultData<*>> {
    override fun apply(input: Any?): ResultData<*> {
        return ResultData.success(input,true)
    }
}
