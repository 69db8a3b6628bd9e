/*
 * Wraps any input, null included, in a success ResultData with the flag set to true, as an
 * androidx Function usable with Transformations.map.
 */
package com.ralnenor.module_main.view.comment

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

/**
 * 把缓存中取出的数据转换为成功状态的ResultData，供UI更新状态
 */
object CommentListResultMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(input: Any?): ResultData<Any?> {
        return ResultData.success(input, true)
    }
}
