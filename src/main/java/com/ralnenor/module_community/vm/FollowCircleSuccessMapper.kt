/*
 * Maps any value to a success ResultData, with the second argument set to true.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object FollowCircleSuccessMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(o: Any?) = ResultData.success(o, true)
}
