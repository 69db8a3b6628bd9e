/*
 * Wraps any input, null included, as a successful ResultData by passing it to ResultData.success
 * with true.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object BindingTalkIdMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(input: Any?): ResultData<Any?> {
        return ResultData.success(input, true);
    }
}
