/*
 * Hands a request result unchanged to the given cache-saving function.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

//把请求结果写入缓存
fun saveResultToCache(
    saveCache: (AppResult<*>) -> Unit,
    result: AppResult<*>
) {
    saveCache(result)
}
