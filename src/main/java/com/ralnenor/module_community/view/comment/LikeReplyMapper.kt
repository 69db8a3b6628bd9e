/*
 * Wraps any input, null included, in a success ResultData, and as an androidx Function it suits
 * Transformations.map.
 */
package com.ralnenor.module_community.view.comment

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

/**
 * 将缓存数据包装为成功结果
 */
object LikeReplyMapper : Function<Any?, ResultData<Any>> {
    override fun apply(input: Any?): ResultData<Any> {
        return ResultData.success(input, true)
    }
}
