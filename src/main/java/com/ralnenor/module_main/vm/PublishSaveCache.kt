/*
 * Passes a result unchanged to a supplied cache-saving callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

// 这里多一个传cache的动作
private suspend fun publishSaveCache(saveCache: (AppResult<*>?) -> Unit, result: AppResult<*>?) {
    saveCache.invoke(result)
}
