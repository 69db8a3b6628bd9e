/*
 * Hands the result unchanged to the given cache-saving callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * 替换图片请求后保存缓存
 */
suspend fun replaceImgSaveCache(onSave: ((AppResult<*>?) -> Unit), result: AppResult<*>?) {
    onSave.invoke(result)
}
