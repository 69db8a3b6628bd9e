/*
 * Passes a possibly null result, unchanged, straight to the given save callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.BaseAppResult

internal fun previewKeySaveCache(saveCache: (BaseAppResult<*>?) -> Unit, result: BaseAppResult<*>?) {
    saveCache(result)
}
