/*
 * Passes a possibly null result straight to the given callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

fun deliverThemeResult(callback: (result: AppResult<*>?) -> Unit, result: AppResult<*>?) {
    callback(result)
}
