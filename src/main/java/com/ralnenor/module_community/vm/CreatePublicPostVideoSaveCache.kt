/*
 * Passes a possibly null result straight to the given save-cache callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * 将结果交给缓存回调保存
 */
internal suspend fun createPublicPostVideoSaveCache(saveCache: (AppResult<Any?>?) -> Unit, result: AppResult<Any?>?) {
    return saveCache(result)
}
