/*
 * Maps any value, null included, to a success ResultData flagged as coming from cache, wherever an
 * androidx Function is expected.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

/**
 * 将任意结果包装为成功态，并标记为来自缓存。
 */
object SubscribeSuccessMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(result: Any?): ResultData<Any?> {
        return ResultData.success(result, true)
    }
}
