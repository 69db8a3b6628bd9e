/*
 * Wraps any input, including null, as a success ResultData with the true flag that
 * simpleRequestData also passes for cached values.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object TopicListByManuscriptIdMapper : Function<Any?, ResultData<*>> {
    override fun apply(input: Any?): ResultData<*> {
        return ResultData.success(input, true)
    }
}
