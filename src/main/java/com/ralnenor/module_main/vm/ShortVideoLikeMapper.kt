/*
 * Wraps any input as a successful ResultData, passing true as the second argument.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

private val likeMapper = object : Function<Any?, ResultData<Any?>> {
    override fun apply(input: Any?) = ResultData.success(input, true)
}
