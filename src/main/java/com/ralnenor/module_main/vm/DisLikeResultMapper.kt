/*
 * Maps any input, null included, into a ResultData success carrying that same input.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

internal object DisLikeResultMapper : Function<Any?, ResultData<Any?>> {

    override fun apply(input: Any?): ResultData<Any?> {
      return ResultData.success(input, true)
    }


}
