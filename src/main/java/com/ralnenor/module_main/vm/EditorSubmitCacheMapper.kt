/*
 * Maps any input, including null, to a ResultData success whose second argument is true.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

internal object EditorSubmitCacheMapper : Function<Any, ResultData<Any>> {
    override fun apply(input: Any?): ResultData<Any> = 
            ResultData.success(input, true)
}
