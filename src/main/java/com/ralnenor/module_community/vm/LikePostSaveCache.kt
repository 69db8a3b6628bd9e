/*
 * Forwards a possibly null AppResult unchanged to the supplied cache-saving callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

private fun saveLikePostResult(saveCache: (AppResult<*>?) -> Unit, result: AppResult<*>?) {
    saveCache.invoke(result)
}
