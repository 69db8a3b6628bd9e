/*
 * Passes the result, even if null, to the optional cache callback; a null callback does nothing.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

internal fun saveCommunityDetailCache(saveCache: ((AppResult<*>?) -> Unit)?, resultTransform: AppResult<*>?) {
	saveCache?.invoke(resultTransform)
}
