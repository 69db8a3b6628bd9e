/*
 * Two identical LiveData mapping functions, each wrapping any input as ResultData.success with
 * true as the second argument.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

internal val CancelCollectSuccessMapper =
    kotlin.run { Function<Any?, ResultData<Any?>> { input -> ResultData.success(input, true) } }

internal val FollowUserSuccessMapper =
    kotlin.run { Function<Any?, ResultData<Any?>> { input -> ResultData.success(input, true) } }
