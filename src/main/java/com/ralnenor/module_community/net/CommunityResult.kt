/*
 * Wraps a community server response (code, time, payload and message) and exposes it through the
 * BaseAppResult accessors. A response counts as successful only when code is 0.
 */
package com.ralnenor.module_community.net

import com.ralnenor.lib_network.base.BaseAppResult

import java.io.Serializable

data class CommunityResult<T>
    (val code: Int = -100, val time: Int, val data: T, val message: String) : BaseAppResult<T>(), Serializable {
    override fun isResultSuccess(): Boolean {
        return code == 0
    }

    override fun getResultMessage(): String? {
        return message
    }

    override fun getResultData(): T? {
        return data
    }

    override fun getResultCode(): Int {
        return code
    }


}
