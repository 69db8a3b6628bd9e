/*
 * Hands a possibly null result straight to the given change callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

internal suspend fun notifyResult(mNotifyChange: (appResult: AppResult<*>?) -> Unit, appResult: AppResult<*>?) {
    mNotifyChange.invoke(appResult)
}
