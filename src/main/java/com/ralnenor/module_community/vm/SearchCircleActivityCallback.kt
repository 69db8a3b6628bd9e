/*
 * Passes a possibly null result straight to the given callback, unchanged.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

fun searchCircleActivityCallback(callback: (AppResult<*>?) -> Unit, result: AppResult<*>?) {
    callback(result)
}
