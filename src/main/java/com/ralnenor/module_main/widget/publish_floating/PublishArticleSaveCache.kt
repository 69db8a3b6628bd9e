/*
 * Runs the given save callback with the result on the IO dispatcher, suspending the caller until
 * it returns.
 */
package com.ralnenor.module_main.widget.publish_floating

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

suspend fun publishArticleSaveCache(callback: (result: AppResult<*>?) -> Unit, result: AppResult<*>?) {
    Dispatchers.IO {
        callback.invoke(result)
    }
}
