/*
 * Hands the result to the given cache-saving callback and returns what it returns.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

fun <T> cancelSignSaveCache(saveCache: (AppResult<T>?) -> Unit, result: AppResult<T>)= saveCache(result)
