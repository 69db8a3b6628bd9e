package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

// Hands the transformed result to the save-cache callback
fun reasonsCallback(
    saveCache: (AppResult<*>) -> Unit,
    result: AppResult<*>
) {
    // Passes the result through unchanged; any failure in saveCache reaches the caller.
    saveCache(result)
}
