/*
 * Invokes the given callback with the result, which may be null, from a suspend context.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * @description 回调类包装
 */
internal suspend fun postByUserCallback(callback: ((AppResult<*>?) -> Unit), result: AppResult<*>?) {
    callback.invoke(result)
}
