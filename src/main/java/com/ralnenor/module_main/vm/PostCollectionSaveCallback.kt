/*
 * Hands the save result straight to the callback; a null result is passed through unchanged.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

internal suspend fun postCollectionSaveCallback(
  callback: (t: AppResult<*>?) -> Unit,
  result: AppResult<*>?
) {
  callback.invoke(result)
}
