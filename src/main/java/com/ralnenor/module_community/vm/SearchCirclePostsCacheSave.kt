/*
 * Passes a result, possibly null, unchanged to the given cache-saving callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

fun saveSearchCirclePosts(saveCache: (AppResult<*>?) -> Unit, result: AppResult<*>?) {
    saveCache(result)
}
