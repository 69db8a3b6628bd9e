/*
 * Wraps any input, null included, through ResultData.success with the flag true, so it never
 * produces an error.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

/**
 * 处理设置为管理员的默认结果
 */
object SetManagerResultMapper : Function<Any, ResultData<Any>> {
    override fun apply(input: Any?): ResultData<Any> {
        return ResultData.success(input, true)
    }

}
