/*
 * Hands the given AppResult, which may be null, straight to callback and does nothing else.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

public  fun postCertInfoSaveCache(
  callback: (result: AppResult?) -> Unit,
  model: DDEachIdentificationViewModelPostCertInfoRequest,
  result: AppResult?,
) {
  callback(result)
}
