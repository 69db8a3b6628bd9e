/*
 * Maps any input, null included, to ResultData.success with its flag set to true.
 */
package com.ralnenor.module_main.view.comment

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

object CommentLikeResultMapper : Function<Any, ResultData<Any>> {
    override fun apply(input: Any?) = ResultData.success(input, true)
}
