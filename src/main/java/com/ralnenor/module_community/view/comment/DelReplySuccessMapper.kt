package com.ralnenor.module_community.view.comment

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ResultData

// Wraps the raw delete-reply response in a successful ResultData.
object DelReplySuccessMapper : Function<AppResult<*>?, ResultData<Any?>> {
    /**
     * Always reports success, passing the response through unchanged, even when it is null;
     * callers must inspect the AppResult itself for a server-side failure.
     */
    override fun apply(input: AppResult<*>?): ResultData<Any?> = ResultData.success(input, true)
}
