/*
 * Maps any input value, null included, into a success ResultData built with the flag true, for
 * LiveData mapping.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

/**
 * mapper
 */
object SuccessResultMapper : Function<Any?, ResultData<Any?>> {

    override fun apply(input: Any?): ResultData<Any?> {
        return ResultData.success(input, true)
    }
}
