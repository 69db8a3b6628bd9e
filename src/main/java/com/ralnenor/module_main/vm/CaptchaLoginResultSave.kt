/*
 * Passes the possibly null result straight to the given save function.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

internal fun saveCaptchaLoginResult(save: (AppResult<*>?) -> Unit, result: AppResult<*>?) {
    save(result)
}
