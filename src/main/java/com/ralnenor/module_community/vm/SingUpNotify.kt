/*
 * Passes a sign-up result, which may be null, unchanged to the given callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

private fun notifySingUpResult(
    onResult : (AppResult<*>?) -> Unit,
    result: AppResult<*>?
) {
    onResult(result)
}
