/*
 * Passes the possibly null result straight to the given callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

private suspend fun invokeRewardAuthCallback(callback: (AppResult<Any>?) -> Unit, result: AppResult<Any>?) {
    callback(result)
}
