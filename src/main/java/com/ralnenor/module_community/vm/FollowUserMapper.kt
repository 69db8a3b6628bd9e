/*
 * Maps any value to a ResultData success, passing true as the second flag.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

val FollowUserMapper: Function<Any?, ResultData<Any?>> = Function { any ->
    ResultData.success(any, true)
}
