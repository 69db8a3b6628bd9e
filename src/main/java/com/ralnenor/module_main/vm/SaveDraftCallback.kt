/*
 * Passes a draft-save result, possibly null, straight to the given callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

internal fun notifySaveDraftResult(onResult: (AppResult<*>?) -> Unit, result: AppResult<*>?) {
    onResult.invoke(result)
}
