/*
 * Maps any input to a success ResultData with its flag set to true, for LiveData transformations.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

object LikePostResultMapper:Function<Any?,ResultData<Any?>>{
    override fun apply(input: Any?): ResultData<Any?> {
        return ResultData.success(input,true)
    }
}
