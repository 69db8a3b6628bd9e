/*
 * Hands the result straight to the supplied cache-saving callback, unchanged.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

suspend fun saveCategoryCache(saveCache: (result: AppResult<*>) -> Unit, result: AppResult<*>) {
    saveCache(result)
}
