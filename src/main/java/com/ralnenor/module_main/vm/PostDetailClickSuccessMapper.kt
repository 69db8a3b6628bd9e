/*
 * Maps any input to a success ResultData flagged true, the same flag the delete request uses for
 * cached data.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

object PostDetailClickSuccessMapper : Function<Any?, ResultData<Any>?> {
    override fun apply(input: Any?): ResultData<Any>? = ResultData.success(input, true)
}
