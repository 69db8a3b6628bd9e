/*
 * Wraps any cached value in a successful ResultData with its flag set to true.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

object ResetCertificationCacheMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(res: Any?) = ResultData.success(res, true)
}
