package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

/**
 * A LiveData mapping function that wraps any input as a successful ResultData marked true,
 * matching the cache wrapping in loadPostRequest.
 */
object SaveVoteMapper : Function<Any?, ResultData<*>> {
    override fun apply(input: Any?): ResultData<*> {
        return ResultData.success(input, true)
    }
}
