/*
 * Passes the result straight to the given save-cache callback, inlined.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

internal inline fun createPublicPostTextSaveCache(
    callback: (AppResult<Any>?) -> Unit,
    result: AppResult<Any>?
) = callback(result)
