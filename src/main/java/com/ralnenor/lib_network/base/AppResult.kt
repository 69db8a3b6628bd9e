/*
 * Wraps one server reply: code 0 counts as success, data is handed back unchanged, and the text
 * comes from msg or message.
 */
package com.ralnenor.lib_network.base

import java.io.Serializable

data class AppResult<T>(
    val code: Int = -100,
    val time: Int,
    val data: T,
    val msg: String,
    val message: String
) : BaseAppResult<T>(),Serializable {

    override fun isResultSuccess(): Boolean {
        return code == 0
    }

    override fun getResultMessage(): String? {
        if (msg.isEmpty() && message.isEmpty()) {
            return ""
        } else {
            // msg is preferred whenever it is non-empty, and message is used only as the fallback.
            return if (msg.isNotEmpty()) msg else message
        }
    }

    override fun getResultData(): T {
        return data
    }

    override fun getResultCode(): Int {
        return code
    }
}
