/*
 * Invokes the callback with the result. The request code uses it to hand results to the save-cache
 * hook.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

fun notifyResult(callback: (AppResult<*>) -> Unit, result: AppResult<*>) {
    callback.invoke(result)
}
