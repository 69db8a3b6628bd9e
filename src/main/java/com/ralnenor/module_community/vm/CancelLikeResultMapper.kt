/*
 * Wraps any input, null included, in a success result data, passing true as the second argument.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object CancelLikeResultMapper : Function<Any, ResultData<Any?>> {

    override fun apply(input: Any?): ResultData<Any?> {
        return ResultData.success<Any?>(input, true)
    }

}
