package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

/**
 * Maps a cached payload to a success state flagged as coming from the cache, for use with
 * Transformations.map.
 */
object SuccessResultMapper : Function<Any, ResultData<Any>> {
    override fun apply(input: Any?): ResultData<Any> {
        return ResultData.success(input, true)
    }
}
