/*
 * Maps any value to a successful ResultData flagged true, the same flag the cache path uses.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

object ChangePhoneVerifyCaptchaMapper: Function<Any, ResultData<Any>> {
    override fun apply(t: Any): ResultData<Any> {
        return ResultData.success(t, true)
    }

}
