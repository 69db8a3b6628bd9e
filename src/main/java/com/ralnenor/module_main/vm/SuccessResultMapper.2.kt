package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

/**
 * Wraps a cached payload as a success flagged true, marking it apart from network results, which
 * pass false.
 */
internal object SuccessResultMapper : Function<Any?, ResultData<Any>> {

    override fun apply(input: Any?): ResultData<Any> {
        return ResultData.success(input,true)
    }

}
