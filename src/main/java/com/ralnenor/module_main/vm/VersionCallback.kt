/*
 * Passes an optional result straight to the given callback, inlined at the call site.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

private inline fun runVersionCallback(callback: (appResult: AppResult<*>?)->Unit, appResult: AppResult<*>?) {
    callback(appResult)
}
