/*
 * Wraps any value in a successful ResultData, passing true as the flag.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

internal val PublicPostVideoMapper =
    Function<Any?, ResultData<Any>> { data -> return@Function ResultData.success(data, true) }
