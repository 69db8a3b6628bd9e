/*
 * Hands the given result unchanged to the supplied save callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

fun saveCancelLikeCache(
    save: (AppResult<*>) -> Unit,
    result: AppResult<*>
) {
    save.invoke(result)
}
