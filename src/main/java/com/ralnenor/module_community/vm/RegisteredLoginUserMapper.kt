/*
 * Mapping function that wraps any input, including null, in a successful ResultData with the flag
 * true.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

internal object RegisteredLoginUserMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(input: Any?): ResultData<Any?> {
        return ResultData.success<Any?>(input, true)
    }
}
