/*
 * Wraps any value in a successful ResultData flagged as coming from cache.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

internal val SuccessResultMapper: Function<Any?, ResultData<Any?>> = Function {
  ResultData.success(it, true)
}
