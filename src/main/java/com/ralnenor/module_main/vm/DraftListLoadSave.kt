package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * Hands the result to save unchanged, including null.
 */
fun draftListLoadSave(save: (appResult: AppResult<List<DraftBean>>?) -> Unit, result: AppResult<List<DraftBean>>?) {
    save.invoke(result)
}
