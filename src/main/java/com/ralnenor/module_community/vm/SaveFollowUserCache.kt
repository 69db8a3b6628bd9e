package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * Passes the receiver, possibly null, straight to the caller's cache callback.
 */
suspend fun AppResult<*>?.followCircleSaveCache(cache: (AppResult<*>?) -> Unit) =
    cache.invoke(this)
