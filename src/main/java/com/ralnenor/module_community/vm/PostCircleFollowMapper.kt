/*
 * Adapts cached values for Transformations.map, wrapping each input as a successful ResultData
 * with the flag set to true.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

/**
 * 将缓存数据包装为成功的ResultData
 */
internal object PostCircleFollowMapper : Function<Any?, ResultData<Any?>>  {
    override fun apply(input: Any?): ResultData<Any?> {
        return ResultData.success(input, true)
    }
}
