/*
 * Maps any input into a successful ResultData that is flagged as coming from the cache.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

object ReasonsResultMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(input: Any?): ResultData<Any?> =
        ResultData.success(input, true)
}
