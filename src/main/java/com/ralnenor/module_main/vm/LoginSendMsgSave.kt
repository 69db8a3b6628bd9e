/*
 * Passes a login result unchanged to the given save callback, which the login request calls on
 * Dispatchers.IO.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.LoginResult

internal fun loginSendMsgSave(block: (AppResult<LoginResult>?) -> Unit, result : AppResult<LoginResult>?){
    block(result)
}
