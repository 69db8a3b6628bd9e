/*
 * Passes the receiver, possibly null, to the given save callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

inline fun AppResult<*>?.circleFollowsSaveCallback(saveCache: (AppResult<*>?) -> Unit) {
    saveCache(this)
}
