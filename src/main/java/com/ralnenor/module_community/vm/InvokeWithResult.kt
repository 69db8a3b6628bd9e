/*
 * Passes the nullable AppResult to the callback unchanged.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

internal fun invokeWithResult(
        callback: (AppResult<Any?>?) -> Unit,
        result: AppResult<Any?>?
) {
    callback.invoke(result)
}
