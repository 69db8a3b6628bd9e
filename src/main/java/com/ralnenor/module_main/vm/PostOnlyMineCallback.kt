/*
 * Passes the result to the callback unchanged, including a null result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

internal suspend fun VideoDetailViewModel.postOnlyMineCallback(
    callback: (AppResult<*>?) -> Unit,
    result: AppResult<*>?
) {
    callback(result)
}
