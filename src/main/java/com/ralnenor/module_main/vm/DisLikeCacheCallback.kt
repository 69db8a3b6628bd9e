/*
 * Forwards a possibly null AppResult unchanged to the given callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

internal fun invokeDisLikeCache(callback: (AppResult<*>?) -> Unit, result: AppResult<*>?) {
    callback.invoke(result)

}
