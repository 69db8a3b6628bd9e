package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

internal object PostDetailShareResult : Function<Any?, ResultData<Any?>> {
    /**
     * Wraps any input, null included, as a successful result (isCache = true).
     */
    override fun apply(input: Any?): ResultData<Any?> {
        return ResultData.success(data = input, isCache = true)
    }

}
