/*
 * Passes a loaded draft-list result, which may be null, unchanged to the given save callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.DraftModel

fun draftListLoadSave(save: (appResult: AppResult<List<DraftModel>>?) -> Unit, result: AppResult<List<DraftModel>>?) {
    save.invoke(result)
}
