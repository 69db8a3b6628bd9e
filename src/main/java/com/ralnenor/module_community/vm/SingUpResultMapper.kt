/*
 * Maps any input, null included, to ResultData.success with true as its second argument, as an
 * androidx Function.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

/**
 * 报名的数据映射
 */
private object SingUpResultMapper : Function<Any?, ResultData<*>> {
    override fun apply(input: Any?): ResultData<*> {
        return ResultData.success(input, true)
    }
}
