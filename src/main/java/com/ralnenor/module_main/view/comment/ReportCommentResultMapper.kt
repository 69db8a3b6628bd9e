/*
 * Wraps any value, including null, in a success ResultData with its second argument set to true.
 */
package com.ralnenor.module_main.view.comment

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

object ReportCommentResultMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(it: Any?): ResultData<Any?> {
        return ResultData.success(it, true)
    }
}
