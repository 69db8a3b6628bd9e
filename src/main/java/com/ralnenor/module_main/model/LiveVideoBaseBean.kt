/*
 * Adapts a response wrapper to BaseAppResult by returning its fields from the accessors; success
 * depends on state alone, not on code.
 */
package com.ralnenor.module_main.model

import com.ralnenor.lib_network.base.BaseAppResult

data class LiveVideoBaseBean<T>(
    val data: T,
    val message: String,
    val state: Boolean,
    val code: Int
) : BaseAppResult<T>() {
    override fun isResultSuccess() = state

    override fun getResultMessage() = message

    override fun getResultData() = data

    override fun getResultCode() = code
}
