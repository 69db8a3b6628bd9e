/*
 * Hands the vote result, which may be null, straight to the given callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

fun saveVoteCallback(callback: ((AppResult<*>?) -> Unit), result: AppResult<*>?) {
    callback.invoke(result)
}
