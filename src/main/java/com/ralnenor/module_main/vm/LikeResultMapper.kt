/*
 * Maps any value to a success ResultData flagged true, as FollowRequest does for cached data.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object LikeResultMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(o: Any?): ResultData<Any?> {
        return ResultData.success(o, true)
    }
}
